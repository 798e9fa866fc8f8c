/*
 * Shows a list of mall parts filtered by the user's chosen device and by a search form, and acts
 * as the view for two presenters. onCreateView binds the views, creates MallPartPresent and
 * HomePresenter, checks whether the user has a device and preloads machine types and categories.
 * The presenter answers through isInitPop, initSearchType, initSearchCat and initPartBanner. The
 * device is chosen in a dialog built by initDevice, and the side search panel keeps its type and
 * category positions between openings. Before each list refresh, the category id, type name, goods
 * text and dealer id are pushed into the list view, and tapping an item opens a web page for
 * logged-in users.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.RefreshableView;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.home.model.PhoneAgreement;
import com.fenlarix.volvo.client.modules.home.model.PhoneBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;
import com.fenlarix.volvo.client.modules.home.model.PhoneRepairMsg;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;
import com.fenlarix.volvo.client.modules.home.presenter.HomePresenter;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.home.view.HomeView;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTypeAdapter;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchServiceCatAdapter;
import com.fenlarix.volvo.client.modules.mall.listview.PartListView;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.model.PartPromo;
import com.fenlarix.volvo.client.modules.mall.present.MallPartPresent;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.mall.view.IMallPartView;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择零件界面 （商城界面用车型品牌选择）
 */
public class PartListFragment2 extends BaseFragment implements IMallPartView, HomeView, RefreshableView.RefreshListener {


    EditText shopPartSearchText;
    LinearLayout shopPartSearchBtn;
    TextView mallPartDeviceName;
    ImageView mallPartBanner;
    PartListView mallPartListView;
    LinearLayout mallPartLinear1;
    LinearLayout mallPartNoDevicePicLinear;
    TextView mallPartGoBindBtn;
    LinearLayout mallPartLinear2;

    /**
     * Holds only the latest device-picker dialog. Each call to initDevice replaces it, and
     * onDestroyView cancels whichever dialog it points to.
     */
    AlertDialog alertDialog;
    /**
     * The device confirmed in the picker. Its dealer id filters the list, and its eq and dealer
     * ids go into the goods page URL. It stays null until the first confirmation.
     */
    PhoneDevice device;

    MallPartPresent mallPartPresent;
    HomePresenter homePresenter;

    /**
     * Set true only when the picker's confirm button finds a ticked device. While it is false, the
     * close button empties the list and hides the banner.
     */
    boolean isSelectDevice = false;
    /**
     * -1 means nothing is chosen. These are positions in the search adapters' lists, kept so that
     * reopening the panel shows the previous choice; catId 0 and an empty typeName are the values
     * sent when nothing is chosen.
     */
    int typePosition = -1;
    int catPosition = -1;
    long catId = 0l;
    String typeName = "";
    /**
     * Mobile number sent with the click-tracking call. It keeps its previous value when no member
     * user is loaded.
     */
    String phone = "";

    /**
     * Both stay null until the presenter delivers them, and the search button refuses to open the
     * panel until both are set.
     */
    List<MachineCat> machineCats;
    List<DeviceType> deviceTypes;

    public PartListFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_part_list2, container, false);
        // Injection must happen before any field below is used.
        ButterKnife.inject(this, rootView);

        // Reset with every new view, so the picker's close button treats the device as not chosen
        // until it is confirmed again.
        isSelectDevice = false;

        mallPartPresent = new MallPartPresent(this);
        homePresenter = new HomePresenter(this);

        // The answer arrives in isInitPop, which either shows the device area and opens the picker
        // or shows the no-device area.
        mallPartPresent.checkHasDevice();

        // Results land in initSearchType and initSearchCat. The search panel cannot open until
        // both have arrived.
        mallPartPresent.getSearchMachineType();
        mallPartPresent.getSearchMachineCat();

        mallPartListView.setDivider(0, 20);

        shopPartSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // For IME actions keyEvent can be null, so it is checked before its key code is
                // read. Either the send action or the Enter key runs the search with the stored
                // type and category plus the typed text.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mallPartListView.setEqCatId(catId);
                    mallPartListView.setTypeName(typeName);
                    mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                    mallPartListView.setRefreshing(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // 隐藏键盘
                        inputMethodManager.hideSoftInputFromWindow(getActivity()
                                .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the action so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });

        // Opens the add-device screen. Its result returns through onActivityResult, where result
        // code 5 triggers a recheck for devices.
        mallPartGoBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DeviceAddActivity.class);
                startActivityForResult(intent, 1);
            }
        });


        mallPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A null or empty token counts as logged out and sends the user to the login
                // screen instead.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {

                    if (MyApplication.getMbrUser() != null) {
                        phone = MyApplication.getMbrUser().getMbrMobile();
                    }

                    // Records the click under "mall" with the phone number and goods name before
                    // the page opens.
                    homePresenter.setPoint("mall", phone, mallPartListView.getItem(position).getGoodsName());

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    if (device != null) {
                        // The relative URL carries the token, goods id, and the device's eq and
                        // dealer ids, so it is built only once a device has been confirmed.
                        intent.putExtra("url", "a/ec/goods/parts_view.html?token=" + MyApplication.token + "&id=" + mallPartListView.getItem(position).getGoodsId() + "&eqId=" + device.getEqId() + "&dealerId=" + device.getDealerId());
                    }
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });


        return rootView;
    }

    @Override
    public void onRefresh(RefreshableView refreshableView) {
        // Reloads the machine types and refreshes the list view; categories are not reloaded here.
        mallPartPresent.getSearchMachineType();
        mallPartListView.onRefresh(true, 1);
    }

    /**
     * Shared click target for the banner and the search button, which the injector binds. It
     * dispatches on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_part_banner:
                Intent intent = new Intent(getActivity(), SalesPromotionActivity.class);
                intent.putExtra("part", 1);
                startActivity(intent);
                break;
            case R.id.shop_part_search_btn:
                // Both lists come from presenter callbacks. Opening the panel earlier would give
                // the adapters null lists.
                if (deviceTypes == null || machineCats == null) {
                    showMessage("数据加载中，请稍后重试");
                } else {
                    initSearchFloatWindow(deviceTypes, machineCats);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus onto the container and hides the keyboard, so the search field is not
        // focused when the screen comes back.
        mallPartLinear1.setFocusable(true);
        mallPartLinear1.setFocusableInTouchMode(true);
        mallPartLinear1.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());

        // Set again on every resume. Tapping the device name reopens the device picker.
        mallPartDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDevice();
            }
        });
    }

    @Override
    public void initPartBanner(final PartPromo partPromo) {
        // A null promo or an empty image path hides the banner. Otherwise the path is appended to
        // the server's file prefix and loaded, and a default drawable shows on error or for a null
        // model.
        if (partPromo == null || "".equals(partPromo.getPromoImgUrl())) {
            mallPartBanner.setVisibility(View.GONE);
        } else {
            mallPartBanner.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/" + partPromo.getPromoImgUrl())
                    .error(R.drawable.head_moren)
                    .fallback(R.drawable.head_moren)
                    .into(mallPartBanner);
        }


    }

    @Override
    public void initPopDevice(List<PhoneDevice> deviceList) {

    }

    @Override
    public void isInitPop(boolean isInitPop) {
        // true shows the device area and opens the picker at once; false shows the no-device area
        // with its bind button.
        if (isInitPop) {
            mallPartLinear1.setVisibility(View.VISIBLE);
            mallPartLinear2.setVisibility(View.GONE);
            initDevice();
        } else {
            mallPartLinear1.setVisibility(View.GONE);
            mallPartLinear2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initSearchType(List<DeviceType> machineTypeList) {
        deviceTypes = machineTypeList;
    }

    @Override
    public void initSearchCat(List<MachineCat> machineCatList) {
        machineCats = machineCatList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the result code, not the request code, so result 5 from any started activity
        // triggers a device recheck and any other result is ignored.
        switch (resultCode) {
            case 5:
                mallPartPresent.checkHasDevice();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the picker before the views are reset, so an open dialog does not outlive the
        // views its listeners change.
        if (null != alertDialog) {
            alertDialog.cancel();
        }
        ButterKnife.reset(this);
    }

    /**
     * 初始化设备选择框
     */
    public void initDevice() {
        // Builds a new picker on every call. It is inflated with a null parent because the dialog
        // supplies its own container.
        View alertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.selectdevicepage_layout, null);
        final SelectDeviceListView devicelistview = (SelectDeviceListView) alertDialogView.findViewById(R.id.devicelistview);
        final Button subbtn = (Button) alertDialogView.findViewById(R.id.subbtn);
        final ImageView clostbtn = (ImageView) alertDialogView.findViewById(R.id.clostbtn);
        devicelistview.setRefreshing(false);

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(alertDialogView);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }


        // Sized after show(), with the width set to 70% of the display; for example, a 1080 px
        // display gives 756.
        WindowManager wind = alertDialog.getWindow().getWindowManager();

        Display display = wind.getDefaultDisplay();

        WindowManager.LayoutParams layout = alertDialog.getWindow().getAttributes();

        Point size = new Point();
        //使用非过时的api
        display.getSize(size);
        //设置dialog宽度
        layout.width = (int) (size.x * 0.7);
        alertDialog.getWindow().setAttributes(layout);


        clostbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Closing with no confirmed device empties the list and hides the banner. After a
                // confirmed pick, closing leaves the screen unchanged.
                if (!isSelectDevice) {
                    //当设备为空的时候需要隐藏图片
                    mallPartBanner.setVisibility(View.GONE);
                    mallPartListView.setDatas(new ArrayList<>());
                    mallPartListView.setRefreshing(false);
                }
            }
        });
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean bl = false;
                // Takes the first ticked device in the picker's list and stores it in the fragment
                // field.
                for (PhoneDevice device : devicelistview.dataList) {
                    if (device.isSelect() && device != null) {
                        bl = true;
                        PartListFragment2.this.device = device;
                        break;
                    }
                }
                if (bl) {
                    // device here is the fragment field set inside the loop, because the loop
                    // variable is out of scope. Its dealer id filters the list before the refresh.
                    mallPartListView.setDealerId(device.getDealerId());
                    mallPartListView.setRefreshing(true);
                    mallPartDeviceName.setText(device.getEqNickName());
                    // The banner result comes back through initPartBanner.
                    mallPartPresent.getPartPromo(JrApp.getToken());
                    isSelectDevice = true;
                    alertDialog.dismiss();
                } else {
                    //当设备为空的时候需要隐藏图片
                    mallPartBanner.setVisibility(View.GONE);
                    // With nothing ticked, the name, list and banner are cleared, but the
                    // previously stored device field is kept.
                    mallPartDeviceName.setText("");
                    mallPartListView.setDatas(new ArrayList<>());
                    mallPartListView.setRefreshing(false);
                    alertDialog.dismiss();
                }
            }
        });

    }


    /**
     * HomeView callbacks the fragment must implement. This class only calls setPoint on
     * HomePresenter, so these stay empty.
     */
    @Override
    public void getHomeBanner(PhoneBanner phoneBanner) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> deviceList) {


    }

    @Override
    public void getAdvanceImg(String imgpath) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg repairMsg) {

    }

    @Override
    public void getAgreement(PhoneAgreement phoneAgreement) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> phoneMallList) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> trainList) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> phoneNotices) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> newsList) {

    }

    /*
    * 查询浮动窗口
    * */
    public void initSearchFloatWindow(List<DeviceType> typeList, List<MachineCat> catList) {
        // Side panel with a type grid and a category grid, each seeded with the last chosen
        // position so earlier choices appear preselected.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_part, null);
        GridView recycler_search_part_type = (GridView) layout.findViewById(R.id.recycler_search_part_type);
        GridView recycler_search_part_cat = (GridView) layout.findViewById(R.id.recycler_search_part_cat);
        TextView recycler_search_part_reset = (TextView) layout.findViewById(R.id.recycler_search_part_reset);
        TextView recycler_search_part_select = (TextView) layout.findViewById(R.id.recycler_search_part_select);

        final SearchMachineTypeAdapter adapter = new SearchMachineTypeAdapter(getActivity(), typeList);
        adapter.setTemp_position(typePosition);
        recycler_search_part_type.setAdapter(adapter);

        final SearchServiceCatAdapter catAdapter = new SearchServiceCatAdapter(getActivity(), catList);
        catAdapter.setTemp_position(catPosition);
        recycler_search_part_cat.setAdapter(catAdapter);

        final Dialog mDialog = dialog.create();
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.gravity = Gravity.RIGHT;//对话框靠右显示
        // Width is 80% of the display rounded up, so 1080 gives 864 and 1081 gives 865 (864.8
        // rounded up); height is the display height minus 55 px.
        lp.width = (int) Math.ceil(d.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        lp.height = d.getHeight() - 55;

        window.setAttributes(lp);
        // Called after show(), this replaces the dialog's built-in content with the panel.
        window.setContentView(layout);
        mDialog.setCancelable(true);

        recycler_search_part_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the grids' current choices. The stored positions and filters change
                // only when select is pressed.
                adapter.setTemp_position(-1);
                adapter.notifyDataSetChanged();

                catAdapter.setTemp_position(-1);
                catAdapter.notifyDataSetChanged();
            }
        });

        recycler_search_part_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (adapter != null) {
                    typePosition = adapter.getTemp_position();
                }

                if (catAdapter != null) {
                    catPosition = catAdapter.getTemp_position();
                }
                // Reads the names back from the adapters: type position 2 gives typeName from item
                // 2. A position of -1 resets typeName to "" and catId to 0.
                if (typePosition != -1) {
                    typeName = adapter.getDataList().get(adapter.getTemp_position()).getTypeName();
                } else {
                    typeName = "";
                }

                if (catPosition != -1) {
                    catId = catAdapter.getDataList().get(catAdapter.getTemp_position()).getCatId();
                } else {
                    catId = 0l;
                }
                // The search text is applied as well, so pressing select also reruns any query
                // typed in the field.
                mallPartListView.setTypeName(typeName);
                mallPartListView.setEqCatId(catId);
                mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                mallPartListView.setRefreshing(true);
            }
        });
    }

}
