/*
 * Lets the user compose a leave message from a title, content and a type chosen in a dialog, then
 * submits it. Tapping the type row asks the presenter for the types under code "CD000010". The
 * presenter's getMsgTypeList callback shows those types in a dialog, and picking one writes the
 * name to leavtypeName and the id into leaveMsg. Tapping submit checks the three fields, copies
 * title and content into leaveMsg and sends it with the app token. saveFinish then closes the
 * screen. leaveMsg is created once in onCreate, and a later type choice overwrites the earlier
 * type id.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.adapter.CommTypeAdapter;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.fenlarix.volvo.client.modules.me.presenter.LeavePresenter;
import com.fenlarix.volvo.client.modules.me.view.LeaveMsgView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class LeaveMsgAddActivity extends BaseActivity implements LeaveMsgView {

    TemplateTitleBar bar;
    TextView leavtypeName;
    LinearLayout typeLin;
    EditText leavtitle;
    LinearLayout titleLin;
    EditText leavcontent;
    TextView leavsubBtn;
    LinearLayout theForm;
    LeavePresenter leaveMsgPresenter;
    /**
     * Kept in a field so the item-click listener created in getMsgTypeList can dismiss it; each
     * call replaces it with a new dialog.
     */
    private AlertDialog typrdialog;
    PhoneLeaveMsg leaveMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_leavemsg_add);
        ButterKnife.inject(this);
        //强制隐藏键盘
        commHiddenKeyboard();
        leaveMsg = new PhoneLeaveMsg();
        leaveMsgPresenter = new LeavePresenter(this);
    }

    /**
     * Moves focus to the theForm container so neither EditText has it when the screen opens.
     * Making the container focusable in touch mode is what lets requestFocus succeed on a touch
     * device.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.typeLin:
                // Each tap fetches the type list again and opens a new dialog when the callback
                // arrives.
                leaveMsgPresenter.loadType("CD000010");
                break;
            case R.id.leavsub_btn:
                // The checks run in the order title, content, type and stop at the first empty
                // field with its own message. In this class leavtypeName gets text only from a
                // dialog choice, so an empty one means no type id has been set on leaveMsg.
                if (TextUtils.isEmpty(leavtitle.getText())) {
                    showMessage("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(leavcontent.getText())) {
                    showMessage("请填写内容");
                    return;
                }
                if (TextUtils.isEmpty(leavtypeName.getText())) {
                    showMessage("请选择类型");
                    return;
                }
                leaveMsg.setTitle(leavtitle.getText().toString());
                leaveMsg.setContent(leavcontent.getText().toString());
                // The type id is already on leaveMsg from the dialog, so only title and content
                // are copied here before the submit.
                leaveMsgPresenter.submitLeaveMsg(MyApplication.getToken(),leaveMsg);
                break;
        }
    }

    @Override
    public void getDetail(PhoneLeaveMsg msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void saveFinish(String result) {
        finish();
    }

    @Override
    public void getMsgTypeList(final List<PhoneComplainType> list) {
        // The dialog layout is inflated anew on each call; list is final so the item listener can
        // read it.
        final View v = View.inflate(this, R.layout.spinner_dialog, null);
        final ListView typeListView = (ListView) v.findViewById(R.id.lv_carids);
        CommTypeAdapter adapter = new CommTypeAdapter(this, list);
        typeListView.setAdapter(adapter);
        typrdialog = new AlertDialog.Builder(this).setView(v)
                .create();
        typrdialog.show();
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is looked up in the same list handed to CommTypeAdapter, and both the
                // shown name and the stored id come from that one entry.
                leavtypeName.setText(list.get(position).getCodeName());
                leaveMsg.setTypeId(list.get(position).getCodeId());
                typrdialog.dismiss();
            }
        });
    }
}
