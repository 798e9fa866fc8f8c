/*
 * Shows one message's title, date and body, loaded by id through MsgListPresenter, and lets the
 * user open the message's external link. onCreate binds the views, creates the presenter and
 * requests details only when the "messId" extra is positive. The presenter answers through
 * getDetails, which stores the entity in obj, fills the text views and shows the jump row only
 * when a link exists. onViewClicked reads obj later, so a click does nothing until details have
 * arrived.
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

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MsgListPresenter;
import com.fenlarix.volvo.client.modules.me.view.MsgView;
import com.jrfunclibrary.base.activity.BaseActivity;

import java.util.List;

public class SysMsgDetailActivity extends BaseActivity implements MsgView {

    @InjectView(R.id.msgtitle)
    TextView msgtitle;
    @InjectView(R.id.msgdate)
    TextView msgdate;
    @InjectView(R.id.content)
    TextView content;

    @InjectView(R.id.setJumpBtn)
    LinearLayout setJumpBtn;

    MsgEntity obj;

    MsgListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.inject(this);
        presenter = new MsgListPresenter(this);
        // An absent extra yields the default 0, so a missing or non-positive id sends no request
        // and the screen stays unfilled.
        int msgId=getIntent().getIntExtra("messId",0);
        if(msgId>0)
            presenter.loadDetailData(msgId);
    }

    @Override
    public void getMsgList(List<MsgEntity> lst) {

    }

    @Override
    public void getDetails(Object obj) {
        // The presenter must deliver a MsgEntity here. Its title must be non-null because it is
        // trimmed.
        this.obj=(MsgEntity)obj;
        msgtitle.setText(this.obj.getTitle().trim());
        msgdate.setText(this.obj.getSendDate());
        content.setText(this.obj.getContent());
        // Null and the empty string both hide the row, so a message whose link is "" shows no jump
        // option.
        if(this.obj.getOtherUrl()!=null&&!"".equals(this.obj.getOtherUrl())){
            setJumpBtn.setVisibility(View.VISIBLE);
        }else{
            setJumpBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void saveFinish(String msg) {

    }

    @OnClick(R.id.detailBtn)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.detailBtn) {
            // obj stays null until getDetails has run, so early clicks are ignored.
            if(obj!=null&&obj.getOtherUrl()!=null) {
                Uri uri = Uri.parse(obj.getOtherUrl());
                Intent intent = new Intent();
                // ACTION_VIEW with only a data URI lets the system choose whichever installed app
                // handles that URI's scheme.
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }
}
