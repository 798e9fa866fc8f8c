/*
 * Lists the authorization entries for one device and, when allowed, offers adding a new one.
 * onCreate hands the device id, the isShow flag and a DeviceAuditListPresent to
 * DeviceAuditListView. The list reloads on every resume and whenever the presenter calls
 * refreshAuditList. Coming back from DeviceAuditAddActivity runs onResume, so a newly added entry
 * is reloaded without extra wiring.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.DeviceAuditListView;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceAuditListPresent;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditListView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

public class DeviceAuditListActivity extends BaseActivity implements IDeviceAuditListView {
    TemplateTitleBar bar;
    DeviceAuditListView listviewDeviceAudit;
    long eqId;
    DeviceAuditListPresent deviceAuditListPresent;
    int isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_audit_list);
        ButterKnife.inject(this);
        // A missing eqId defaults to 0. A missing isShow defaults to 0, which enables the add
        // action.
        eqId = getIntent().getLongExtra("eqId", 0);
        isShow = getIntent().getIntExtra("isShow", 0);
        // These setters run in onCreate, before onResume's first refresh, so the list already has
        // its device id and presenter when loading starts.
        listviewDeviceAudit.setEqId(eqId);
        listviewDeviceAudit.setIsShow(isShow);
        deviceAuditListPresent = new DeviceAuditListPresent(this);
        listviewDeviceAudit.setDeviceAuditListPresent(deviceAuditListPresent);

        // Only isShow 0 adds the add action to the title bar; any other value leaves the bar
        // without it.
        if (isShow == 0) {
            bar.setMoreImgAction(R.drawable.more_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // eqId is checked at tap time; with 0 a message is shown instead of opening
                    // the add screen.
                    if (eqId > 0) {
                        Intent intent = new Intent(DeviceAuditListActivity.this, DeviceAuditAddActivity.class);
                        intent.putExtra("eqId", eqId);
                        startActivity(intent);
                    } else {
                        DeviceAuditListActivity.this.showMessage("未获取到设备ID");
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same arguments as refreshAuditList, so both paths reload the list the same way.
        listviewDeviceAudit.onRefresh(true, 1);
    }

    @Override
    public void refreshAuditList() {
        listviewDeviceAudit.onRefresh(true, 1);
    }
}
