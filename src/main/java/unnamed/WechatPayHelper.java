package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayHelper {

    /**
     * Hands the order to the WeChat app. When WeChat cannot take it (not installed, or it refuses
     * the request), the callback gets onFailure with WeChat's general error code "-1".
     */
    public static void pay(Context context, String appId, WechatPayModel model, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = model.appid;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        request.packageValue = model.packageValue;
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        if (!api.isWXAppInstalled() || !api.sendReq(request)) {
            callback.onFailure(String.valueOf(BaseResp.ErrCode.ERR_COMM));
        }
    }
}
