/*
 * Drives a form for filing a complaint about a piece of equipment. On create it asks
 * ComplainPresenter for complaint types, which come back through getComplainTypeList into a grid
 * whose taps call item. Tapping the device field asks HomePresenter for the user's devices;
 * getSelectDevice then opens a picker that fills the device, type, model, serial and address
 * fields. The dealer fields open dealer pickers that store ids. Submit checks three fields, builds
 * a PhoneComplain from those stored ids and texts, and sends it. saveFinish then shows the
 * server's message and closes the screen.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.DeviceCatListView;
import com.fenlarix.volvo.client.modules.device.listview.DeviceDealerListView;
import com.fenlarix.volvo.client.modules.device.listview.DeviceTypeListView;
import com.fenlarix.volvo.client.modules.home.model.PhoneAgreement;
import com.fenlarix.volvo.client.modules.home.model.PhoneBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;
import com.fenlarix.volvo.client.modules.home.model.PhoneRepairMsg;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;
import com.fenlarix.volvo.client.modules.home.presenter.HomePresenter;
import com.fenlarix.volvo.client.modules.home.view.HomeView;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.adapter.ComplainDeviceAdapter;
import com.fenlarix.volvo.client.modules.me.adapter.ComplainTypeAdapter;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.presenter.ComplainPresenter;
import com.fenlarix.volvo.client.modules.me.view.ComplainView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * item comes from ComplainTypeAdapter.getItem, and the presenters' results come from ComplainView
 * and HomeView. Several of the HomeView methods are left empty because this screen does not use
 * them.
 */
public class ComplainAddActivity extends BaseActivity implements ComplainTypeAdapter.getItem,ComplainView,HomeView{

    /**
     * These views are package-private so the generated injector in the same package can assign
     * them. They stay null until ButterKnife.inject runs.
     */
    TextView subBtn;
    LinearLayout imgLin;
    TemplateTitleBar bar;
    TextView typeName;
    NoScrollGridView typeGridView;
    TextView devicetype;
    TextView deviceno;
    TextView devceserial;
    EditText addr;
    TextView saledealerText;
    TextView servdealerText;
    EditText complainmsg;
    UploadImageView upLoadImage;
    TextView device;
    LinearLayout theForm;

    ComplainPresenter complainPresenter;
    /**
     * Replaced wholesale in getComplainTypeList. item indexes into it, so it must be the same list
     * the grid adapter shows.
     */
    List<PhoneComplainType> typelist = new ArrayList<PhoneComplainType>();
    /**
     * Set by the device picker or the type and model pickers and sent on submit. They have no
     * initializer, so they are 0 until something is chosen.
     */
    long eqTypeId;
    long eqCatId;
    /**
     * Remembers the vdisId of the last chosen type, so the type picker can tell whether the type
     * family changed and clear the model.
     */
    long eqTypeVdisId = 0;
    /**
     * Dealer ids start at 0 and are filled in only by initSelectDealerFloatWindow. If the user
     * never picks a dealer, 0 is sent.
     */
    long saleDealerId = 0;
    long servDealerId = 0;

    int provinceid = 0;
    int districtId = 0;
    int cityid = 0;

    PhoneComplain complain;
    /**
     * Set by item() from the chosen type's code id. It is narrowed to int when the complaint is
     * built.
     */
    long serviceTypeId = 0;

    HomePresenter homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_complain_add);
        // Must come after setContentView, because the injector looks the views up in the content
        // that was just set.
        ButterKnife.inject(this);

        // Gives focus to the form container so that no EditText takes focus on open and raises the
        // keyboard.
        commHiddenKeyboard();
        homePresenter = new HomePresenter(this);

        complainPresenter = new ComplainPresenter(this);
        // Passes a fixed code to the presenter; the matching types arrive later in
        // getComplainTypeList.
        complainPresenter.loadComplainType("CD000005");

    }
    /**
     * 隐藏软键盘
     */
    public void commHiddenKeyboard(){
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    /**
     * Single handler for every view the injector wired. Ids with no case here fall through the
     * switch and do nothing.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                // A fresh presenter replaces the one from onCreate on each submit attempt.
                complainPresenter = new ComplainPresenter(ComplainAddActivity.this);
                // Checks run in a fixed order: device, then site address, then complaint text. The
                // first empty one shows its prompt and nothing is sent.
                if(TextUtils.isEmpty(device.getText())){
                    showMessage("请选择设备");
                }
                else if(TextUtils.isEmpty(addr.getText())){
                    showMessage("请填写工地位置");
                }else if(TextUtils.isEmpty(complainmsg.getText())){
                    showMessage("请填写投诉相关信息");
                }
                else{
                    // Image paths are joined with commas. For example, paths a and b give "a,b,"
                    // and then "a,b" after the last character is cut. With no images, pictureUrl
                    // is never set.
                    String imgStr = "";
                    complain = new PhoneComplain();
                    complain.setServiceType((int) serviceTypeId);
                    complain.setEqTypeId(eqTypeId);
                    complain.setEqCatId(eqCatId);
                    complain.setEqVin(devceserial.getText().toString());
                    complain.setWorkAddress(addr.getText().toString());
                    complain.setSaleDeptId(saleDealerId);
                    complain.setServiceDeptId(servDealerId);
                    complain.setComplaintContent(complainmsg.getText().toString());

                    List<AttachmentModel> att = upLoadImage.getImageList();
                    if(att!=null&&att.size()>0){
                        for(AttachmentModel attach : att){
                            imgStr+=attach.getRealPath()+",";
                        }
                        // Runs only after at least one path plus a comma was appended, so the
                        // string always has a final character to remove.
                        imgStr = imgStr.substring(0,imgStr.length()-1);
                        complain.setPictureUrl(imgStr);
                    }

                    // Uses the app's stored token. The server reply comes back through saveFinish.
                    complainPresenter.submitComplain(MyApplication.getToken(),complain);
                }

                break;
            case R.id.saledealerText:
                initSelectDealerFloatWindow(1);
                break;
            case R.id.servdealerText:
                initSelectDealerFloatWindow(2);
                break;
            case R.id.imgLin:
                // Swaps the placeholder row for the upload widget. Nothing in this class shows
                // imgLin again, so the switch is one-way.
                imgLin.setVisibility(View.GONE);
                upLoadImage.setVisibility(View.VISIBLE);
                upLoadImage.addPictrues("");
                break;
            case R.id.device:
                // Without a login token the user is sent to LoginActivity and no device request is
                // made.
                if(MyApplication.token==null||MyApplication.token.equals("")){
                    startActivity(new Intent(ComplainAddActivity.this,LoginActivity.class));
                    return ;
                }
                // The device list returns through getSelectDevice.
                homePresenter.selectComplainDevice(MyApplication.token);
                break;
        }
    }


    /**
     * The adapter calls this with the tapped grid position. That position must be valid in
     * typelist, since the adapter was built over the same list.
     */
    @Override
    public void item(int position) {
        typeName.setText(typelist.get(position).getCodeName());
        serviceTypeId = typelist.get(position).getCodeId();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the upload widget receives the images picked in the activity it started.
        upLoadImage.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getComplainTypeList(List<PhoneComplainType> typelist) {
        this.typelist = typelist;
        // Passing this twice makes the activity both the context and the item() callback target.
        ComplainTypeAdapter adapter = new ComplainTypeAdapter(this,this.typelist,this);
        typeGridView.setAdapter(adapter);
    }

    /**
     * 选择设备类型
     */
    public void initSelectTypeFloatWindow() {

        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(
                this, R.style.Dialog
        );
        View view = LayoutInflater.from(this).inflate(R.layout.float_choice_type, null);
        final DeviceTypeListView deviceTypeListView = (DeviceTypeListView)view.findViewById(R.id.choice_type_list_view);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.choice_group_close_btn);
        TextView selectBtn = (TextView) view.findViewById(R.id.choice_group_select_btn);

        final Dialog dialog = mDialogBuilder.create();

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Fixed sizes in pixels, not scaled to the screen, applied to the window of the dialog
        // that is already showing.
        lp.width = 800;
        lp.height = 1100;       //设置宽高
        window.setAttributes(lp);

        // Replaces the window's whole content with the inflated layout, so the builder supplies
        // only the style.
        window.setContentView(view);

        // Back and outside taps do not close the dialog; only the close or select buttons do.
        dialog.setCancelable(false);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may still be loading, so selecting with no item at the current position
                // just shows a notice and keeps the dialog open.
                if (deviceTypeListView == null || deviceTypeListView.getItem(deviceTypeListView.getPosition()) == null) {
                    showMessage("数据正在加载");
                    return;
                }
                dialog.dismiss();
                devicetype.setText(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getTypeName());
                eqTypeId = (int)deviceTypeListView.getItem(deviceTypeListView.getPosition()).getEqTypeId();
                // getVdisId returns a String and is parsed as a long; a non-numeric value would
                // throw NumberFormatException. If the family changes, for example from 3 to 5,
                // eqCatId goes back to 0 and the model label is reset, because the old model
                // belongs to the other family.
                if(Long.parseLong(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getVdisId())!=eqTypeVdisId){
                    eqTypeVdisId = Long.parseLong(deviceTypeListView.getItem(deviceTypeListView.getPosition()).getVdisId());
                    eqCatId = 0;
                    deviceno.setText("请选择型号");
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 选择型号
     */
    public void initSelectCatFloatWindow(long vdisId) {

        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(
                this, R.style.Dialog
        );
        View view = LayoutInflater.from(this).inflate(R.layout.float_choice_cat, null);
        final DeviceCatListView deviceCatListView = (DeviceCatListView)view.findViewById(R.id.choice_cat_list_view);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.choice_group_close_btn);
        TextView selectBtn = (TextView) view.findViewById(R.id.choice_group_select_btn);

        final Dialog dialog = mDialogBuilder.create();

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.width = 800;
        lp.height = 1100;       //设置宽高
        window.setAttributes(lp);

        window.setContentView(view);

        dialog.setCancelable(false);

        // Limits the model list to the type family chosen in the type picker.
        deviceCatListView.setEqTypeVdisId(vdisId);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceCatListView == null || deviceCatListView.getItem(deviceCatListView.getPosition()) == null) {
                    showMessage("数据正在加载");
                    return;
                }
                dialog.dismiss();
                deviceno.setText(deviceCatListView.getItem(deviceCatListView.getPosition()).getCatName());
                eqCatId = deviceCatListView.getItem(deviceCatListView.getPosition()).getEqCatId();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 选择经销商
     */
    public void initSelectDealerFloatWindow(final int type) {

        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(
                this, R.style.Dialog
        );
        View view = LayoutInflater.from(this).inflate(R.layout.float_choice_dealer, null);
        final DeviceDealerListView dealerListView = (DeviceDealerListView)view.findViewById(R.id.choice_type_list_view);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.choice_group_close_btn);
        TextView selectBtn = (TextView) view.findViewById(R.id.choice_group_select_btn);

        final Dialog dialog = mDialogBuilder.create();

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.width = 800;
        lp.height = 1100;       //设置宽高
        window.setAttributes(lp);

        window.setContentView(view);

        dialog.setCancelable(false);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealerListView == null || dealerListView.getItem(dealerListView.getPosition()) == null) {
                    showMessage("数据正在加载");
                    return;
                }
                dialog.dismiss();
                // onClick passes 1 for the sale dealer field and 2 for the service dealer field.
                // Any value other than 1 writes the service dealer.
                if(type==1){
                    saledealerText.setText(dealerListView.getItem(dealerListView.getPosition()).getDealerName());
                    saleDealerId = dealerListView.getItem(dealerListView.getPosition()).getDealerId();
                }else{
                    servdealerText.setText(dealerListView.getItem(dealerListView.getPosition()).getDealerName());
                    servDealerId = dealerListView.getItem(dealerListView.getPosition()).getDealerId();
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Shows the user's bound devices in a dialog whose width is 70% of the screen width, for
     * example 756 px on a 1080 px wide display.
     */
    public void initDevice(List<PhoneDevice> list){

        LayoutInflater inflater = LayoutInflater.from(ComplainAddActivity.this);
        View contentLin = inflater.inflate(R.layout.selectdevicepagecom_layout, null);
        ListView devicelistview = (ListView)contentLin.findViewById(R.id.devicelistview);
        final ComplainDeviceAdapter adapter = new ComplainDeviceAdapter(ComplainAddActivity.this,list);
        devicelistview.setAdapter(adapter);
        Button subbtnButton = (Button)contentLin.findViewById(R.id.subbtn);
        ImageView clostbtnImageView = (ImageView)contentLin.findViewById(R.id.clostbtn);
        final android.support.v7.app.AlertDialog alertDialog =new android.support.v7.app.AlertDialog.Builder(
                ComplainAddActivity.this).create();
        // A transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(contentLin);
        alertDialog.show();
        WindowManager windowManager = alertDialog.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        layoutParams.width = (int)(point.x*0.7);
        alertDialog.getWindow().setAttributes(layoutParams); // 设置生效

        clostbtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        subbtnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every device flagged as selected is copied in turn, so if several are flagged
                // the last one wins. If none is flagged, the fields stay as they were and the
                // dialog still closes.
                for(PhoneDevice ss : adapter.getList()){
                    if(ss.isSelect()){
                        device.setText(ss.getEqNickName());
                        devicetype.setText(ss.getTypeName());
                        deviceno.setText(ss.getCatName());
                        devceserial.setText(ss.getEqVin());
                        addr.setText(ss.getEqAddress());
                        // Only the type and model ids are taken from the device. eqTypeVdisId and
                        // the dealer ids stay unchanged.
                        eqTypeId = ss.getEqTypeId();
                        eqCatId = ss.getEqCatId();
                    }
                }
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void saveFinish(String str) {
        showMessage(str);
        finish();
    }

    @Override
    public void getAdvanceImg(String imgUrl) {

    }

    @Override
    public void getComplainDetail(PhoneComplain progressComplain) {

    }

    @Override
    public void getDeviceTypeCode(PhoneComplainType type) {

    }

    @Override
    public void getHomeBanner(PhoneBanner banner) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg msg) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> list) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> list) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> list) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> list) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> list) {
        // A null or empty list shows an alert asking the user to bind a device first. Otherwise
        // the device picker opens.
        if(list!=null&&list.size()>0){
            initDevice(list);
        }else{
            showAlertDialogone("温馨提示","请先绑定设备","好",null);
        }
    }

    @Override
    public void getAgreement(PhoneAgreement mg) {

    }
}
