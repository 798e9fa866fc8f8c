// Stand-in for the WeChat SDK (com.tencent.mm.sdk): there is no WeChat here. Every request is kept
// (getLastRequest); a payment is never made: the app's <package>.wxapi.WXPayEntryActivity is started
// with a failure (ERR_COMM), which handleIntent hands to onResp.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_standin_errcode";
    private static final String EXTRA_ERR_STR = "wxapi_standin_errstr";
    private static BaseReq lastRequest;

    /** Stand-in hook: the last request any IWXAPI sent, or null. */
    public static BaseReq getLastRequest() {
        return lastRequest;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * The appId and checkSignature arguments are ignored here, whereas the SDK's factory binds the
     * handle to the app id and can verify WeChat's signature.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Registers nothing and always reports success, whereas the SDK registers the app
                // id with WeChat.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                if (req instanceof PayReq) {
                    Intent result = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    result.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                    result.putExtra(EXTRA_ERR_STR, "no WeChat payment on this device");
                    if (!(context instanceof Activity)) {
                        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(result);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
