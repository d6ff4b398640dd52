package com.jalvotec.carbehalf.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 微信支付下单结果
 * </pre>
 */
public class PayResultWechatBean {

    /**
     * data holds the fields of the WeChat pay request, in the order WechatPayModel takes them.
     */
    public DataBean data;
    public boolean success;
    public String msg;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
