/*
 * Carries the seven strings that WechatPayHelper.pay copies one by one into a PayReq before
 * sending it to WeChat.
 */
package unnamed;

/**
 * The signed prepay order the server returns for WeChat Pay, field for field.
 */
public class WechatPayModel {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    /**
     * All seven parameters are Strings, so a swapped argument still compiles; pass them in field
     * order.
     */
    public WechatPayModel(String appid, String partnerid, String prepayid, String packageValue,
                          String noncestr, String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageValue = packageValue;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
