/*
 * Shows one notice loaded by id and sends the detail button to a destination chosen by the
 * notice's type. onCreate requests details only for a positive "noticeId" extra. getDetails stores
 * the PhoneNotice in obj, fills the text views and, for type 3 only, shows or hides the jump row
 * by whether a URL exists. onViewClicked then branches on obj's type: type 3 opens the notice URL,
 * type 2 opens the mall questionnaire page when a token exists or the login screen when not, and
 * any other type opens SalesPromotionActivity. obj is null until details arrive, so earlier clicks
 * do nothing.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.me.presenter.MsgListPresenter;
import com.fenlarix.volvo.client.modules.me.view.MsgView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;

import java.util.List;

public class SysNoticeDetailActivity extends BaseActivity implements MsgView {

    @InjectView(R.id.msgtitle)
    TextView msgtitle;
    @InjectView(R.id.msgdate)
    TextView msgdate;
    @InjectView(R.id.content)
    TextView content;

    @InjectView(R.id.detailBtn)
    TextView detailBtn;
    @InjectView(R.id.setJumpBtn)
    LinearLayout setJumpBtn;

    PhoneNotice obj;

    MsgListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.inject(this);
        presenter = new MsgListPresenter(this);
        // A missing extra gives 0, which skips the request and leaves the screen empty.
        int noticeId=getIntent().getIntExtra("noticeId",0);
        if(noticeId>0)
            presenter.loadNoticeDetailData(noticeId);
    }

    @Override
    public void getMsgList(List<MsgEntity> lst) {

    }

    @Override
    public void getDetails(Object obj) {
        // The presenter must deliver a PhoneNotice here. Its title must be non-null because it is
        // trimmed.
        this.obj=(PhoneNotice)obj;
        msgtitle.setText(this.obj.getNoticeTitle().trim());
        msgdate.setText(this.obj.getCreateDate());
        content.setText(this.obj.getContent());
        // For any type other than 3 the jump row keeps whatever visibility the layout gave it.
        if(this.obj.getNoticeType()==3) {
            if (this.obj.getNoticeUrl() != null && !"".equals(this.obj.getNoticeUrl())) {
                setJumpBtn.setVisibility(View.VISIBLE);
            } else {
                setJumpBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void saveFinish(String msg) {

    }

    @OnClick(R.id.detailBtn)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.detailBtn) {
            // Branches are tested in order, 3, then 2, then everything else, so types such as 0 or
            // 1 fall through to the promotion screen.
            if(obj!=null&&obj.getNoticeType()==3) {
                Uri uri = Uri.parse(obj.getNoticeUrl());
                Intent intent = new Intent();
                // ACTION_VIEW with a data URI lets the system pick an app that handles the URL's
                // scheme.
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }else if(obj!=null&&obj.getNoticeType()==2){
                // Both a null and an empty token count as logged out and lead to the login screen
                // instead.
                if(MyApplication.token!=null&&!MyApplication.token.equals("")){
                    Intent intent=new Intent(this,WebActivity.class);
                    // The path and token query are appended straight onto the mall base URL, so
                    // that base must already end with a separator.
                    intent.putExtra("url", SystemConfig.getMallUrl()+"a/member/questionnaire_list.html?token="+MyApplication.token);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
            }else if(obj!=null){
                startActivity(new Intent(this,SalesPromotionActivity.class));
            }
        }
    }
}
