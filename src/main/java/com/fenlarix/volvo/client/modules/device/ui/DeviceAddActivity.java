/*
 * Gathers what is needed to bind a device into one DeviceBind: role, type, model, serial number,
 * optional nickname and group, nameplate and other photos, and a remark. It hands that object to
 * DeviceAddPresent for submission. The role, type, model and group pickers each open a
 * non-cancelable dialog sized to the screen. Each writes the chosen id into deviceBind and the
 * chosen label into the matching TextView. The type must be picked before the model, because the
 * model picker needs eqTypeVdisId. Submission also needs the member info that the presenter
 * delivers through initUser. The presenter ends the screen through closeActivity.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.ChoiceGroupListView;
import com.fenlarix.volvo.client.modules.device.listview.DeviceCatListView;
import com.fenlarix.volvo.client.modules.device.listview.DeviceTypeListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceBind;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceAddPresent;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAddView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;
import com.jrfunclibrary.model.AttachmentModel;

public class DeviceAddActivity extends BaseActivity implements IDeviceAddView {

    TextView subBtn;
    TextView deviceAddSelectRole;
    TextView deviceAddSelectType;
    TextView deviceAddSelectCat;
    EditText deviceAddNickName;
    TextView deviceAddSelectGroup;
    UploadImageView upLoadImage;
    UploadImageView upLoadImage2;
    TextView addDeviceBrandPicUrl;
    TextView addDeviceImagesUrl;
    EditText deviceAddDeviceVin;
    LinearLayout deviceAddLayoutNick;
    View deviceAddViewNick;
    LinearLayout deviceAddLayoutGroup;
    EditText remark;

    /**
     * The one request object that the pickers and the submit handler fill in. A checkType,
     * eqTypeId or eqCatId of 0 means "not chosen yet", and submit rejects it.
     */
    DeviceBind deviceBind;

    DeviceAddPresent deviceAddPresent;

    /**
     * These match roleIdTemp, which is the checked radio button's position plus one. The three
     * buttons in float_choice_role therefore map to master, admin and driver in that order.
     */
    static final int CODE_ROLE_MASTER = 1;
    static final int CODE_ROLE_ADMIN = 2;
    static final int CODE_ROLE_DRIVER = 3;

    /**
     * Stays null until the presenter calls initUser. Submit refuses to send while it is null.
     */
    UserMbr userMbr;

    /**
     * The vdis id of the currently chosen type, 0 until a type is picked. It is passed to the
     * model list, and it is compared when a type is chosen again to decide whether the chosen
     * model must be cleared.
     */
    long eqTypeVdisId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the application's activity list, which this class does not
        // manage.
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_add);
        // Must come before any use of the view fields below, which are null until the injector
        // fills them.
        ButterKnife.inject(this);
        deviceBind = new DeviceBind();

        // The nickname and group rows start hidden. The role picker shows them only for the master
        // or admin role.
        deviceAddLayoutNick.setVisibility(View.GONE);
        deviceAddViewNick.setVisibility(View.GONE);
        deviceAddLayoutGroup.setVisibility(View.GONE);
        deviceAddPresent = new DeviceAddPresent(this);

        // Only the second upload view gets explicit codes here. Both upload views later receive
        // every activity result in onActivityResult.
        upLoadImage2.setResultCode(59007,59009);

        // An empty token shows a message and never asks for member info, so userMbr stays null and
        // submit stops at the user-info check. A null token does not match "" and still goes to
        // the request.
        if ("".equals(JrApp.getToken())) {
            showMessage("token获取失败");
        } else {
            deviceAddPresent.getMemberInfo(JrApp.getToken());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 角色选择窗口中当前选中的角色ID
     */
    int roleIdTemp = 0;

    /**
     * Click handler for the five views wired by the injector, told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order: role, type, model, serial number, nameplate photo, then
            // user. The first failure shows a message and returns without submitting. Fields set
            // before that point, such as the serial number and nickname, stay written into
            // deviceBind.
            case R.id.sub_btn:
                if(deviceBind.getCheckType(  ) == 0){
                    showMessage("请选择角色");
                    return;
                }
                if(deviceBind.getEqTypeId() == 0){
                    showMessage("请选择设备类型");
                    return;
                }
                if(deviceBind.getEqCatId() == 0){
                    showMessage("请选择设备型号");
                    return;
                }
                String deviceVin = "";
                if (!"".equals(deviceAddDeviceVin.getText().toString())) {
                    deviceVin = deviceAddDeviceVin.getText().toString();
                }else{
                    showMessage("请输入设备序列号");
                    return;
                }

                deviceBind.setEqVin(deviceAddDeviceVin.getText().toString());

                // An empty nickname clears the nickname in deviceBind.
                if (!"".equals(deviceAddNickName.getText().toString())) {
                    deviceBind.setEqNickName(deviceAddNickName.getText().toString());
                } else {
                    deviceBind.setEqNickName(null);
                }

                String brandPic = "";

                // Joins the real paths of the nameplate images with commas. For example, paths a
                // and b give "a,b,".
                for (AttachmentModel m : upLoadImage.getImageList()) {
                    brandPic = brandPic + m.getRealPath() + ",";
                }

                // No images leaves the string empty, so at least one nameplate photo is required.
                if("".equals(brandPic)){
                    showMessage("请添加铭牌照片");
                    return;
                }else{
                    // Drops the trailing comma, turning "a,b," into "a,b".
                    brandPic = brandPic.substring(0, brandPic.length() - 1);
                    deviceBind.setEqBrandUrl(brandPic);
                }

                String images = "";

                for (AttachmentModel m : upLoadImage2.getImageList()) {
                    images = images + m.getRealPath() + ",";
                }
                // The other photos are optional. With none, an empty string is stored instead of
                // calling substring on an empty string.
                deviceBind.setEqImgsUrl(images.isEmpty() ? "" : images.substring(0, images.length() - 1));

                if(userMbr == null){
                    showMessage("用户信息获取失败");
                    return;
                }

                // The member id must be positive, so a member object with id 0 is rejected like a
                // missing one.
                if(userMbr.getMbrId()>0){
                    deviceBind.setMbrId(userMbr.getMbrId());
                }else{
                    showMessage("用户信息获取失败");
                    return;
                }

                deviceBind.setRemark(remark.getText().toString());

                // Reads the token again at submit time rather than reusing the one from onCreate.
                deviceAddPresent.subDeviceBind(JrApp.getToken(),deviceBind);

                break;
            case R.id.device_add_select_role:

                initSelectRoleFloatWindow();

                break;
            case R.id.device_add_select_type:

                initSelectTypeFloatWindow();

                break;
            case R.id.device_add_select_cat:
                // Both the type id and its vdis id must be set, so the model list always has a
                // type to load against.
                if(deviceBind.getEqTypeId() != 0 && eqTypeVdisId != 0){
                    initSelectCatFloatWindow(eqTypeVdisId);
                }else{
                    showMessage("请先选择设备类型");
                    return;
                }

                break;
            case R.id.device_add_select_group:
                initSelectGroupFloatWindow();
                break;
        }
    }

    @Override
    public void closeActivity() {
        // This IDeviceAddView callback hands result code 5 to the starting activity before
        // finishing.
        setResult(5);
        finish();
    }

    @Override
    public void initUser(UserMbr user) {
        // Stores the member info requested in onCreate. Submit reads its mbrId.
        userMbr = user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 2 reopens the group picker. The new-group button below leaves through
        // startActivityForResult, so this lets the user pick again after returning from group
        // creation.
        if(resultCode == 2){
            initSelectGroupFloatWindow();
        }

        // Every result, whatever its code, is forwarded to both upload views. This happens after
        // the group check, so one result can both reopen the picker and reach the upload views.
        upLoadImage.onActivityResult(requestCode, resultCode, data);
        upLoadImage2.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化选择角色浮动窗口
     */
    public void initSelectRoleFloatWindow() {

        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceAddActivity.this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(DeviceAddActivity.this);
        View choiceRoleLayout = inflater.inflate(R.layout.float_choice_role, null);
        final RadioGroup choiceRoleRadioGroup = (RadioGroup) choiceRoleLayout.findViewById(R.id.choice_role_radio_group);
        ImageView choiceRoleCloseBtn = (ImageView) choiceRoleLayout.findViewById(R.id.choice_role_close_btn);
        TextView choiceRoleSelectBtn = (TextView) choiceRoleLayout.findViewById(R.id.choice_role_select_btn);
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display display = DeviceAddActivity.this.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // The dialog takes 70% of the screen width and 55% of its height. On a 1080×1920 display
        // that gives 756×1056.
        lp.width = (int) (outSize.x * 0.7);
        lp.height = (int) (outSize.y * 0.55);
        window.setAttributes(lp);
        window.setContentView(choiceRoleLayout);
        // Back presses no longer dismiss the dialog, so it closes only through its close or select
        // button.
        dialog.setCancelable(false);

        // The listener is attached only after this check, so it does not fire for the initial
        // choice. That is why roleIdTemp is set to 1 by hand to match the first button.
        choiceRoleRadioGroup.check(R.id.choice_role_radio_tbn1);
        roleIdTemp = 1;
        choiceRoleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked button's position into a role code. For example, the third
                // button has index 2, which gives 3, the driver role.
                roleIdTemp = choiceRoleRadioGroup.indexOfChild(group.findViewById(checkedId))+1;
            }
        });

        choiceRoleSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only the select button writes the role. Closing the dialog leaves the earlier
                // checkType unchanged.
                deviceBind.setCheckType(roleIdTemp);

                switch (deviceBind.getCheckType()){
                    case CODE_ROLE_MASTER:
                        deviceAddSelectRole.setText("机主");
                        deviceAddLayoutNick.setVisibility(View.VISIBLE);
                        deviceAddViewNick.setVisibility(View.VISIBLE);
                        deviceAddLayoutGroup.setVisibility(View.VISIBLE);
                        break;
                    case CODE_ROLE_ADMIN:
                        deviceAddSelectRole.setText("设备管理员");
                        deviceAddLayoutNick.setVisibility(View.VISIBLE);
                        deviceAddViewNick.setVisibility(View.VISIBLE);
                        deviceAddLayoutGroup.setVisibility(View.VISIBLE);
                        break;
                    case CODE_ROLE_DRIVER:
                        deviceAddSelectRole.setText("操作手");
                        // The nickname and group already entered are cleared along with the
                        // hidden rows.
                        deviceBind.setEqGroupId(0);
                        deviceAddNickName.setText("");
                        deviceAddSelectGroup.setText("");
                        deviceAddLayoutNick.setVisibility(View.GONE);
                        deviceAddViewNick.setVisibility(View.GONE);
                        deviceAddLayoutGroup.setVisibility(View.GONE);
                        break;
                }

            }
        });

        choiceRoleCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 初始化选择分组浮动窗口
     */
    public void initSelectGroupFloatWindow() {


        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceAddActivity.this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(DeviceAddActivity.this);
        View choiceGroupLayout = inflater.inflate(R.layout.float_choice_group, null);
        final ChoiceGroupListView choiceGroupListView = (ChoiceGroupListView) choiceGroupLayout.findViewById(R.id.choice_group_list_view);
        ImageView choiceGroupCloseBtn = (ImageView) choiceGroupLayout.findViewById(R.id.choice_group_close_btn);
        TextView choiceGroupNewGroupBtn = (TextView) choiceGroupLayout.findViewById(R.id.choice_group_new_group_btn);
        TextView choiceGroupSelectBtn = (TextView) choiceGroupLayout.findViewById(R.id.choice_group_select_btn);
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display display = DeviceAddActivity.this.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        lp.width = (int) (outSize.x * 0.7);
        lp.height = (int) (outSize.y * 0.55);
        window.setAttributes(lp);
        window.setContentView(choiceGroupLayout);
        dialog.setCancelable(false);


        choiceGroupSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getItem returns null while the list has not loaded, or when nothing is at the
                // position. The dialog then stays open with a loading message.
                if (choiceGroupListView == null || choiceGroupListView.getItem(choiceGroupListView.getPosition()) == null) {
                    showMessage("数据正在加载");
                } else {

                    dialog.dismiss();
                    // Stores the group id for the request and shows the group name in the
                    // selector.
                    deviceBind.setEqGroupId(choiceGroupListView.getItem(choiceGroupListView.getPosition()).getGroupId());

                    deviceAddSelectGroup.setText(choiceGroupListView.getItem(choiceGroupListView.getPosition()).getGroupName());
                }

            }
        });

        choiceGroupNewGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the picker and opens group creation with request code 5. onActivityResult
                // reopens the picker when result code 2 comes back.
                dialog.dismiss();
                Intent intent = new Intent(DeviceAddActivity.this, DeviceGroupInfoAddActivity.class);
                startActivityForResult(intent, 5);
            }
        });

        choiceGroupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化选择类型浮动窗口
     */
    public void initSelectTypeFloatWindow() {


        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceAddActivity.this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(DeviceAddActivity.this);
        View choiceTypeLayout = inflater.inflate(R.layout.float_choice_type, null);
        final DeviceTypeListView deviceTypeListView = (DeviceTypeListView) choiceTypeLayout.findViewById(R.id.choice_type_list_view);
        // The type layout reuses the choice_group ids for its close and select buttons, so they
        // are looked up by those ids.
        ImageView choiceCatCloseBtn = (ImageView) choiceTypeLayout.findViewById(R.id.choice_group_close_btn);
        TextView choiceCatSelectBtn = (TextView) choiceTypeLayout.findViewById(R.id.choice_group_select_btn);
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display display = DeviceAddActivity.this.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        lp.width = (int) (outSize.x * 0.7);
        lp.height = (int) (outSize.y * 0.55);
        window.setAttributes(lp);
        window.setContentView(choiceTypeLayout);
        dialog.setCancelable(false);

        choiceCatSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceTypeListView == null || deviceTypeListView.getItem(deviceTypeListView.getPosition()) == null) {
                    showMessage("数据正在加载");
                } else {

                    dialog.dismiss();
                    deviceAddSelectType.setText(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getTypeName());

                    // The type id is written on every selection, even when the same type is chosen
                    // again.
                    deviceBind.setEqTypeId(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getEqTypeId());

                    // getVdisId returns a string, so it is parsed to a long before comparing. If
                    // it matches the stored vdis id, the chosen model is kept. Otherwise the model
                    // id is reset to 0 and its label to the prompt, and submit then asks for a
                    // model again.
                    if(Long.parseLong(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getVdisId()) != eqTypeVdisId){

                        eqTypeVdisId = Long.parseLong(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getVdisId());
                        deviceBind.setEqCatId(0);
                        deviceAddSelectCat.setText("请选择型号");
                    }
                }
            }
        });

        choiceCatCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 初始化选择型号浮动窗口
     */
    public void initSelectCatFloatWindow(long vdisId) {


        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceAddActivity.this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(DeviceAddActivity.this);
        View choiceCatLayout = inflater.inflate(R.layout.float_choice_cat, null);
        final DeviceCatListView deviceCatListView = (DeviceCatListView) choiceCatLayout.findViewById(R.id.choice_cat_list_view);
        ImageView choiceCatCloseBtn = (ImageView) choiceCatLayout.findViewById(R.id.choice_group_close_btn);
        TextView choiceCatSelectBtn = (TextView) choiceCatLayout.findViewById(R.id.choice_group_select_btn);
        final Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display display = DeviceAddActivity.this.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        lp.width = (int) (outSize.x * 0.7);
        lp.height = (int) (outSize.y * 0.55);
        window.setAttributes(lp);
        window.setContentView(choiceCatLayout);
        dialog.setCancelable(false);

        // Hands the list the vdis id of the selected type, taken from eqTypeVdisId when the click
        // handler opens this dialog.
        deviceCatListView.setEqTypeVdisId(vdisId);

        choiceCatSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceCatListView == null || deviceCatListView.getItem(deviceCatListView.getPosition()) == null) {
                    showMessage("数据正在加载");

                } else {
                    dialog.dismiss();

                    deviceAddSelectCat.setText(deviceCatListView.getItem(deviceCatListView.getPosition()).getCatName());

                    // Sets the model id that submit checks against 0, so choosing a model clears
                    // that check.
                    deviceBind.setEqCatId(deviceCatListView.getItem(deviceCatListView.getPosition()).getEqCatId());


                }
            }
        });

        choiceCatCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
