/*
 * Lists the user's leave messages in a LeaveMsgListView and opens the add and detail screens from
 * it. onCreate inflates the layout, binds the views, creates a MePresenter, and wires the title
 * bar action and the item clicks. onResume and sendCodeSucc both put the list into its refreshing
 * state. Of the MeView callbacks, only sendCodeSucc does anything here.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.listview.LeaveMsgListView;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class LeaveMsgListActivity extends BaseActivity implements MeView{
    MePresenter mePresenter;
    TemplateTitleBar bar;
    LeaveMsgListView leaveListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavemsg);
        // Binding must follow setContentView, because the bar and the list are looked up in the
        // layout it inflates; the listeners below would otherwise be set on null fields.
        ButterKnife.inject(this);
        mePresenter = new MePresenter(this);
        //头部点击事件
        bar.setMoreText1ContextAction("新增", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LeaveMsgListActivity.this,LeaveMsgAddActivity.class));
            }
        });
        leaveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(LeaveMsgListActivity.this,LeaveMsgDetailActivity.class);
                // The detail screen receives only the feedbackId of the tapped item, which is read
                // from the list view by position i.
                intent.putExtra("feedbackId", leaveListView.getItem(i).getFeedbackId());
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the add or detail screen started above also
        // sets the list refreshing again.
        leaveListView.setRefreshing(true);
    }

    @Override
    public void sendCodeSucc() {
        leaveListView.setRefreshing(true);
    }

    @Override
    public void getVersion(VersionEntity versionEn) {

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
