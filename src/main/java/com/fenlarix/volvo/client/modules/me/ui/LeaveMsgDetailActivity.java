/*
 * Shows one leave message and, when it has one, its reply. onCreate reads feedbackId from the
 * intent and asks the presenter for that message. getDetail fills the title, content and date, and
 * hides the type line when there is no type name. It hides the whole reply block when there is no
 * reply text; otherwise it fills the replier's name, text and date and loads their head image. The
 * other LeaveMsgView callbacks do nothing here.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.fenlarix.volvo.client.modules.me.presenter.LeavePresenter;
import com.fenlarix.volvo.client.modules.me.view.LeaveMsgView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class LeaveMsgDetailActivity extends BaseActivity implements LeaveMsgView{
    TemplateTitleBar bar;
    TextView leatitle;
    TextView leatype;
    TextView leacreatedate;
    TextView leacontent;
    CircleImageView replyUserImg;
    TextView replyUserName;
    TextView replyContent;
    LinearLayout theForm;
    TextView replyDate;
    LinearLayout replyLin;
    LeavePresenter  presenter;
    long feedbackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_leavemsg_view);
        ButterKnife.inject(this);
        presenter = new LeavePresenter(this);
        // getLongExtra gives 0 when the intent has no "feedbackId" extra, and that 0 is still
        // requested from the presenter.
        feedbackId = getIntent().getLongExtra("feedbackId",0);
        presenter.getLeaveMsgDetail(feedbackId);
    }

    @Override
    public void getDetail(PhoneLeaveMsg msg) {
        // A null message leaves every view exactly as the layout defines it.
        if(msg!=null)
        {
            leatitle.setText(msg.getTitle());
            leacontent.setText(msg.getContent());
            leacreatedate.setText(msg.getCreateDate());
            // A null or empty type name hides leatype with GONE, so the line also takes no space.
            if(msg.getTypeName()!=null && !msg.getTypeName().equals(""))
                leatype.setText(msg.getTypeName());
            else
                leatype.setVisibility(View.GONE);
            // Only the reply text decides whether the reply block is shown; the name, date and
            // image are filled only in that case.
            if(msg.getReplyMsg()!=null && !msg.getReplyMsg().equals(""))
            {
                replyUserName.setText(msg.getUserName());
                replyContent.setText(msg.getReplyMsg());
                replyDate.setText(msg.getReplyDate());
                // The image address is the configured base URL plus a fixed storage path plus
                // headImg. error swaps in default_head when the load fails.
                Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/" + msg.getHeadImg()).error(R.drawable.default_head).into(replyUserImg);
            }
            else
                replyLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveFinish(String result) {

    }

    @Override
    public void getMsgTypeList(List<PhoneComplainType> list) {

    }
}
