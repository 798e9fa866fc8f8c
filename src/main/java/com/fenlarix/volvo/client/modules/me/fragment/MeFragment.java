/*
 * Builds the "me" tab: inflates its layout, shows the member's name, points, avatar, sign-in state
 * and unread-message badge, and opens the matching screen or web page for each tapped entry. On
 * every resume it creates a MePresenter and asks it to load member details with the stored token.
 * The presenter answers through the MeView callbacks, and getDetails is the one that fills the
 * views and keeps the member object that the dial entry later needs. A sign-in tap goes to the
 * presenter; signInSuccess then shows a summary dialog and reloads the details so the button and
 * points refresh.
 */
package com.fenlarix.volvo.client.modules.me.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.ui.CertificationActivity;
import com.fenlarix.volvo.client.modules.me.ui.ComplainActivity;
import com.fenlarix.volvo.client.modules.me.ui.LeaveMsgListActivity;
import com.fenlarix.volvo.client.modules.me.ui.MyAddressActivity;
import com.fenlarix.volvo.client.modules.me.ui.SetActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgActivity;
import com.fenlarix.volvo.client.modules.me.ui.UserInfoActivity;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.fragment.BaseFragment;
import com.jruilibrary.widget.CircleImageView;
import com.youzan.androidsdk.YouzanSDK;

import java.util.List;

/**
 * <p/>个人中心UI
 */


public class MeFragment extends BaseFragment implements MeView {

    // Views are bound by MeFragment$$ViewInjector
    ImageView msgBtn;
    CircleImageView headimg;
    TextView mbrName;
    TextView mbrScore;
    TextView signBtn;
    LinearLayout topLin;
    LinearLayout scoreLin;
    LinearLayout myorderLin;
    LinearLayout orderhisLin;
    LinearLayout mycollectLin;
    LinearLayout userInfoLin;
    LinearLayout addrLin;
    LinearLayout certLin;
    LinearLayout complainLin;
    LinearLayout leaveMsgLin;
    LinearLayout callPhoneLin;
    LinearLayout exitLin;
    LinearLayout exitlogin;
    RelativeLayout activityMain;
    ImageView noreadIcon;

    /**
     * Created anew in onResume and again in signInSuccess; it is null until the first resume, so a
     * click reaching signIn earlier would fail.
     */
    MePresenter presenter;
    /**
     * Stays null until getDetails runs; the dial entry in onClick checks for this.
     */
    UserMbr obj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout_* attributes are not applied
        // against container.
        final View rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_me, null);
        ButterKnife.inject(this, rootView);
        // Drawable alpha runs from 0 to 255, so 99 leaves the sign-in background partly
        // transparent.
        signBtn.getBackground().setAlpha(99);
        return rootView;
    }

    /**
     * Package-private so the generated injector can call it; every clickable view shares this
     * handler.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.signBtn:
                presenter.signIn(MyApplication.token);
                break;
            case R.id.msgBtn:
                //系统消息
                Intent intentSign = new Intent(getActivity(),
                        SysMsgActivity.class);
                startActivity(intentSign);
                break;
            case R.id.headimg://用户信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.scoreLin://购物车
                Intent tocart = new Intent(getActivity(), WebActivity.class);
                // Web pages get a relative path with the session token appended as a query
                // parameter; WebActivity is handed only the url extra.
                tocart.putExtra("url", "a/ec/goods/goods_cart.html?token=" + MyApplication.token);
                startActivity(tocart);
                break;
            case R.id.myorderLin://我的订单
                Intent toOrderList = new Intent(getActivity(), WebActivity.class);
                toOrderList.putExtra("url", "a/member/order_list.html?token=" + MyApplication.token);
                startActivity(toOrderList);
                break;
            case R.id.orderhisLin:
                Intent toChargeOrderList = new Intent(getActivity(), WebActivity.class);
                toChargeOrderList.putExtra("url", "a/ec/equipment/order_overview.html?token=" + MyApplication.token);
                startActivity(toChargeOrderList);
                break;
            case R.id.mycollectLin://我的收藏
                Intent toCollectList = new Intent(getActivity(), WebActivity.class);
                toCollectList.putExtra("url", "a/member/collect_list1.html?token=" + MyApplication.token);
                startActivity(toCollectList);
                break;
            case R.id.user_info_lin://个人信息
                Intent toUserInfo = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(toUserInfo);
                break;
            case R.id.addrLin://地址管理
                Intent toAddr = new Intent(getActivity(), MyAddressActivity.class);
                startActivity(toAddr);
                break;
            case R.id.cert_lin://资质认证
                Intent toCertActi = new Intent(getActivity(), CertificationActivity.class);
                startActivity(toCertActi);
                break;
            case R.id.complainLin://投诉建议
                Intent toComplainActi = new Intent(getActivity(), ComplainActivity.class);
                startActivity(toComplainActi);
                break;
            case R.id.leaveMsgLin://留言列表
                Intent toLeaveMsgListActi = new Intent(getActivity(), LeaveMsgListActivity.class);
                startActivity(toLeaveMsgListActi);
                break;
            case R.id.mbrScore:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "a/member/point_list.html?token=" + MyApplication.token);
                startActivity(intent);
                break;
            case R.id.call_phone_lin:
                // Without loaded member details there is no number to dial, so the tap does
                // nothing.
                if (obj == null) {
                    break;
                }
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + obj.getConsoleTel()));
                startActivity(it);
                break;
            case R.id.exitLin:
                Intent toSetActi = new Intent(getActivity(), SetActivity.class);
                startActivity(toSetActi);
                break;
            case R.id.exitlogin://退出登录
                // The logout steps run only when the positive button of the confirmation dialog is
                // pressed; the negative button gets no listener.
                showAlertDialog("提示", "确定退出当前账号吗?", "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        YouzanSDK.userLogout(getActivity());
                        // The token becomes an empty string, not null, so the null check in
                        // onResume still lets a later load call through with "".
                        MyApplication.setToken("");
                        MyApplication.getInstance();
                        // Every activity in the application's list is finished before MainActivity
                        // is started, so the back stack holds none of the logged-in screens.
                        for (Activity activity : MyApplication.activityList) {
                            activity.finish();
                        }
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, "取消", null);
                break;
        }

    }

    /**
     * Fills the sign-in result dialog and shows it; called from signInSuccess.
     */
    public void initSign(PhoneSign phoneSign) {

        final View sign_rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.sign_in_layout, null);
        ImageView closebtn = (ImageView) sign_rootView.findViewById(R.id.closebtn);
        TextView signdays = (TextView) sign_rootView.findViewById(R.id.signdays);
        TextView score = (TextView) sign_rootView.findViewById(R.id.score);
        TextView signlong = (TextView) sign_rootView.findViewById(R.id.signlong);
        TextView extrascore = (TextView) sign_rootView.findViewById(R.id.extrascore);

        // The int casts drop any fractional part, so a value of 5.9 shows as "5"; sign days is
        // shown without a cast.
        signlong.setText((int) phoneSign.getSignDaysSetting() + "");
        extrascore.setText((int) phoneSign.getExtraSign() + "");

        signdays.setText(phoneSign.getSignDays() + "");
        score.setText((int) phoneSign.getPoints() + "");
        final AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity()).create();
        Window window = alertDialog.getWindow();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(sign_rootView);
        alertDialog.show();
        // The width is set after show(), once the dialog window has been set up: on a 1080 px wide
        // display it becomes (int)(1080 * 0.7) = 756 px.
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        layoutParams.width = (int) (point.x * 0.7);
        alertDialog.getWindow().setAttributes(layoutParams);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getDetails(Object entity) {
        // The presenter passes an Object, so anything other than a UserMbr throws a
        // ClassCastException here.
        obj = (UserMbr) entity;
        mbrName.setText(obj.getMbrName());
        mbrScore.setText(obj.getAvailPoint().toString());
        // The avatar URL is the configured base URL, a fixed storage path and the member's image
        // path; if loading fails, default_head is shown.
        Glide.with(getActivity()).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + obj.getMbrImgUrl()).error(R.drawable.default_head).into(headimg);
        // Only a value of exactly 1 counts as signed in today; any other value shows the sign-in
        // label.
        if (obj.getSignToday() == 1) {
            signBtn.setText("已签到");
        } else {
            signBtn.setText("签到");
        }
        // The unread indicator is hidden when the count is 0; any other count shows it.
        if(obj.getUnReadMsg()==0){
            noreadIcon.setVisibility(View.GONE);
        } else {
            noreadIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These MeView callbacks have no work to do on this screen and are left empty.
     */
    @Override
    public void exitLogin() {

    }

    @Override
    public void getVersion(VersionEntity obj) {

    }

    @Override
    public void returnPayId(int obj) {

    }

    @Override
    public void returnPayInfo(PayEntity obj) {

    }

    @Override
    public void saveFinish(String obj) {

    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the injector's reset.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        // Created before super.onResume, and only requested to load when a token is set, so a
        // missing token leaves the views unchanged.
        presenter = new MePresenter(this);
        if (MyApplication.getToken() != null) {
            presenter.loadDetailData(MyApplication.getToken());
        }
        super.onResume();
    }

    @Override
    public void getMbrAddrList(List<MyAddress> addressList) {

    }

    @Override
    public void signInSuccess(PhoneSign phoneSign) {
        initSign(phoneSign);
        // The details are reloaded after a successful sign-in so the sign-in label and points
        // shown match the server.
        presenter = new MePresenter(this);
        if (MyApplication.getToken() != null) {
            presenter.loadDetailData(MyApplication.getToken());
        }
    }

}
