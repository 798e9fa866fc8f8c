/*
 * Receives WeChat pay results and forwards each one as a JSON status to the app's web view through
 * the returnPayStatus bridge handler, then closes. onCreate and onNewIntent both pass the
 * launching intent to the WeChat API, which calls back onReq or onResp on this activity. onResp
 * maps the error code to a status text: one for success, one for a user cancel, and a shared
 * failure text for every other code. The web view is fetched from MyApplication at the moment each
 * result arrives; this activity does not hold it.
 */
package com.fenlarix.volvo.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.jsbridje.CallBackFunction;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private  String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created in onCreate. onNewIntent relies on it already existing, which holds because
     * onNewIntent only arrives after onCreate.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result before that result is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are only logged.
        Log.i("申请值===", req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast requires the app's Application class to be MyApplication.
        MyApplication application = (MyApplication) this.getApplication();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Map<String, String> sucessMap = new HashMap<String, String>();
                // Each branch sends a one-key JSON object of the form {"status": text}, built from
                // a single-entry map.
                sucessMap.put("status", "成功");
                JSONObject succObj = new JSONObject(sucessMap);
                // The page's reply to returnPayStatus is ignored.
                application.getWebview().callHandler("returnPayStatus", succObj.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                // Closes this result screen once the page has been told.
                finish();
                break;
            // A user cancel gets its own status text, distinct from the failure text.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Map<String, String> cancelMap = new HashMap<String, String>();
                cancelMap.put("status", "用户已经退出支付");
                JSONObject cancelObj = new JSONObject(cancelMap);
                application.getWebview().callHandler("returnPayStatus", cancelObj.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                finish();
                break;
            // Communication errors, denied auth and the default branch all send the same failure
            // text.
            case BaseResp.ErrCode.ERR_COMM:
                Map<String, String> errMap = new HashMap<String, String>();
                errMap.put("status", "失败");
                JSONObject errObj = new JSONObject(errMap);
                application.getWebview().callHandler("returnPayStatus", errObj.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Map<String, String> failMap = new HashMap<String, String>();
                failMap.put("status", "失败");
                JSONObject failObj = new JSONObject(failMap);
                application.getWebview().callHandler("returnPayStatus", failObj.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                finish();
                break;
            default:
                Map<String, String> defaultMap = new HashMap<String, String>();
                defaultMap.put("status", "失败");
                JSONObject defaultObj = new JSONObject(defaultMap);
                application.getWebview().callHandler("returnPayStatus", defaultObj.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                finish();
        }
    }
}
