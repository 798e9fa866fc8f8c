/*
 * Shows the user's complaints in a pull-to-refresh list that reloads each time the screen resumes.
 * A title-bar action opens the add screen, a tap opens the detail screen with that complaint's id,
 * and a confirmed long press asks MePresenter to delete the complaint. The presenter reports back
 * through MeView callbacks, and only sendCodeSucc acts, by starting another refresh.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.listview.ComplainListView;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class ComplainActivity extends BaseActivity implements MeView{

    TemplateTitleBar bar;
    ComplainListView  complainListView;

    MePresenter mePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Must run after setContentView so the injector can find bar and complainListView; both
        // fields stay null until this call.
        ButterKnife.inject(this);
        mePresenter =new MePresenter(this);
        bar.setMoreText1ContextAction("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComplainActivity.this,ComplainAddActivity.class));
            }
        });
        complainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent = new Intent(ComplainActivity.this,ComplainDetailActivity.class);
               // The detail screen receives the id under the "complainId" extra key, read from the
               // list item at the tapped position.
               intent.putExtra("complainId",complainListView.getItem(position).getComplaintId());
               startActivity(intent);
            }
        });
        complainListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                showAlertDialog("提示","确定删除此投诉?","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is declared final in the enclosing method so this confirm
                        // handler can read it and delete the complaint that was long-pressed.
                        mePresenter.delComplain(complainListView.getItem(position).getComplaintId());
                    }
                },"取消",null);
                // Returning true consumes the long press, so the ordinary item click does not also
                // open the detail screen.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume also reloads the list after returning from the add or detail
        // screens.
        complainListView.setRefreshing(true);
    }

    /**
     * Each MeView callback from here to getVersion, returnPayInfo and returnPayId is left empty;
     * this screen acts only on sendCodeSucc.
     */
    @Override
    public void signInSuccess(PhoneSign data) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> list) {

    }

    @Override
    public void saveFinish(String code) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void getVersion(VersionEntity data) {

    }

    @Override
    public void returnPayInfo(PayEntity data) {

    }

    @Override
    public void returnPayId(int payId) {

    }

    @Override
    public void sendCodeSucc() {
        // Starts a fresh load of the list, the same way onResume does.
        complainListView.setRefreshing(true);
    }
}
