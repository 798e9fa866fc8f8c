/*
 * Shows a list of notices and opens the detail screen for the one tapped. onCreate binds the views
 * and sets an item listener that takes the tapped row's notice id from the list view and passes it
 * as the "noticeId" extra, which SysNoticeDetailActivity reads to load that notice. The MsgView
 * callbacks are empty here, and this activity creates no presenter of its own.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.listview.SysNoticeListView;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.me.view.MsgView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class SysNoticeActivity extends BaseActivity implements MsgView {

    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.addr_recycler)
    SysNoticeListView addrRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_notice);
        ButterKnife.inject(this);
        addrRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SysNoticeActivity.this,SysNoticeDetailActivity.class);
                // getItem(position) returns the entry shown at the tapped row; the detail screen
                // sends no request for an id of 0 or less.
                intent.putExtra("noticeId",addrRecycler.getItem(position).getNoticeId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMsgList(List<MsgEntity> lst) {

    }

    @Override
    public void saveFinish(String msg) {

    }
}
