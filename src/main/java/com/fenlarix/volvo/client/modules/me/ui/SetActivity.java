/*
 * Runs the settings screen. It shows the installed version name, opens UpdateMobileActivity,
 * UpdatePwdActivity, AccountCloseActivity and three agreement pages, and checks for a newer app
 * version. Clicks from the bound rows all arrive at onClick, which switches on the view id. The
 * version check goes through MePresenter, and getVersion compares the server's version number with
 * the local one using compareVersion. When the server version is strictly higher, initVersion
 * shows a dialog whose upgrade button calls update with a download URL. The other MeView callbacks
 * are empty.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.ui.AgreementNoBtnActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class SetActivity extends BaseActivity implements MeView{
    MePresenter mePresenter;
    TemplateTitleBar bar;
    LinearLayout checknewversion;
    LinearLayout policy;
    LinearLayout regisLin;
    LinearLayout buyLin;
    TextView versionname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        String verName = getVerName(this);
        // versionname must already be bound at this point, so this line has to stay after
        // ButterKnife.inject.
        versionname.setText(verName);
    }
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.checknewversion:
                // Nothing is shown here; the up-to-date message and the update dialog are produced
                // in getVersion.
                mePresenter.getVersionInfo();
                break;
            case R.id.up_mobile_lin:
                intent = new Intent(this,UpdateMobileActivity.class);
                startActivity(intent);
                break;
            case R.id.up_pwd_lin:
                intent = new Intent(this,UpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.close_lin:
                intent = new Intent(this,AccountCloseActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                Intent intent2 = new Intent(this,AgreementNoBtnActivity.class);
                // All three agreement rows open the same AgreementNoBtnActivity and differ only in
                // agreeType: 1 for regisLin, 2 for policy and 3 for buyLin.
                intent2.putExtra("agreeType",2);
                startActivity(intent2);
                break;
            case R.id.regisLin:
                Intent intent3 = new Intent(this,AgreementNoBtnActivity.class);
                intent3.putExtra("agreeType",1);
                startActivity(intent3);
                break;
            case R.id.buyLin:
                Intent intent4 = new Intent(this,AgreementNoBtnActivity.class);
                intent4.putExtra("agreeType",3);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void getVersion(VersionEntity versionEn) {
        //获取新的版本号
        if(versionEn!=null) {
            // This is reached only for a non-null entity; a null one leaves the screen unchanged.
            String verName = getVerName(this);
            // Both versions are compared number by number across their dotted parts, and null or
            // empty strings count as 0. For example, local "2.9" and server "2.10" give 9 < 10, so
            // the update dialog opens.
            //服务器版本
            // Equal versions count as current. Only a strictly higher server version prompts an
            // update.
            if(compareVersion(versionEn.getVersionNo(), verName) <= 0){
                showMessage("当前已是最新版本");
            }else{
                //需要更新
                initVersion(versionEn);
            }
        }
    }
    /**
     * Returns -1, 0 or 1 by comparing each dotted part as a whole number, padding the shorter
     * version with empty parts. Parts are compared by digit count first and then by characters.
     * This matches numeric order for any length without parsing, so nothing can overflow. For
     * example, "1.0" and "1" come out equal, because "0" strips to "" just like the missing part.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = versionPart(i < pa.length ? pa[i] : "");
            String y = versionPart(i < pb.length ? pb[i] : "");
            // Once leading zeros are stripped, more digits means a larger number. For example,
            // "100" beats "99" on length alone, before compareTo is reached.
            if (x.length() != y.length()) return x.length() < y.length() ? -1 : 1;
            int c = x.compareTo(y);
            if (c != 0) return c < 0 ? -1 : 1;
        }
        return 0;
    }
    private static String versionPart(String s) {
        // Drops every non-digit and then any leading zeros. So "v03" becomes "3", while "0" and
        // "beta" both become the empty string, which counts as zero.
        return s.replaceAll("\\D", "").replaceFirst("^0+", "");
    }
    public void initVersion(final VersionEntity en){
        //版本更新弹窗
        View bankView = LayoutInflater.from(this).inflate(R.layout.version_layout, null);
        Button sjBtn = (Button)bankView.findViewById(R.id.sjbtn);//升级
        Button closeBtn1 = (Button)bankView.findViewById(R.id.shbtn);
        ImageView closeImg = (ImageView)bankView.findViewById(R.id.closeBtn);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(bankView);
        // The dialog is cancelable, so the back key also dismisses it, in addition to the close
        // image and shbtn.
        dialog.setCancelable(true);
        dialog.show();

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        closeBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sjBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog closes first. update then receives a URL made of the configured base
                // URL, the fixed BASE-SERVE/sys/oss/local/ path and the entity's url, together
                // with the version number and file size.
                update("版本更新", SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + en.getUrl(), en.getVersionNo(), en.getFileSize(),false);
            }
        });
    }
    @Override
    public void signInSuccess(PhoneSign sign) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void saveFinish(String msgflag) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> addrlist) {

    }

    @Override
    public void returnPayId(int payId) {

    }

    @Override
    public void returnPayInfo(PayEntity pay) {

    }
}
