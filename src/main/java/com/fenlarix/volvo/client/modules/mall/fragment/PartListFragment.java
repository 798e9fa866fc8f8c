/*
 * Shows a parts list filtered by the user's chosen device, a machine type, a machine category and
 * typed goods text. onCreateView binds the views and starts three presenter requests: whether the
 * user has a device, the machine types, and the categories. Their answers arrive through
 * isInitPop, initSearchType and initSearchCat. Confirming a device in the picker built by
 * initDevice sets the list's dealer id, refreshes the list and asks for the promotion banner,
 * which initPartBanner then shows or hides. The filter fields persist across openings of the
 * filter panel and are pushed into mallPartListView with the search text on every search. Tapping
 * an item records a "mall" point through homePresenter, then opens a web page when a token exists
 * and the login screen otherwise.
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
import butterknife.InjectView;
import butterknife.OnClick;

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

public class PartListFragment extends BaseFragment implements IMallPartView, HomeView, RefreshableView.RefreshListener {

    @InjectView(R.id.shop_part_search_text)
    EditText shopPartSearchText;
    @InjectView(R.id.shop_part_search_btn)
    LinearLayout shopPartSearchBtn;
    @InjectView(R.id.mall_part_device_name)
    TextView mallPartDeviceName;
    @InjectView(R.id.mall_part_banner)
    ImageView mallPartBanner;
    @InjectView(R.id.mall_part_list_view)
    PartListView mallPartListView;
    @InjectView(R.id.mall_part_linear1)
    LinearLayout mallPartLinear1;
    @InjectView(R.id.mall_part_go_bind_btn)
    TextView mallPartGoBindBtn;
    @InjectView(R.id.mall_part_linear2)
    LinearLayout mallPartLinear2;
    @InjectView(R.id.mall_machine_linear)
    RefreshableView mallMachineLinear;
    @InjectView(R.id.mall_part_no_device_pic_linear)
    LinearLayout mallPartNoDevicePicLinear;

    /**
     * Both lists stay null until initSearchType and initSearchCat deliver them, and onViewClicked
     * will not open the filter panel while either one is null.
     */
    List<DeviceType> deviceTypes;
    List<MachineCat> machineCats;
    MallPartPresent mallPartPresent;

    /**
     * Becomes true once a device is confirmed in the picker. While it is false, closing the picker
     * empties the list and hides the banner.
     */
    boolean isSelectDevice = false;

    /**
     * Holds the most recent device picker. Each initDevice call replaces it, and onDestroyView
     * cancels it.
     */
    AlertDialog alertDialog;//select device

    /**
     * A value of -1 means no choice, and the two positions index the grids of the filter panel.
     * The matching no-filter values sent to the list are typeName "" and catId 0.
     */
    int typePosition = -1;
    int catPosition = -1;
    long catId = 0;
    String typeName = "";

    /**
     * Set when a device is confirmed. Item clicks add the url extra only when this is non-null.
     */
    PhoneDevice device;

    HomePresenter homePresenter;
    /**
     * Takes the logged-in user's mobile on each item click and stays "" while getMbrUser returns
     * null.
     */
    String phone = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_part_list, container, false);
        ButterKnife.inject(this, view);

        // The view can be recreated on the same fragment instance, so a new view starts with no
        // confirmed device.
        isSelectDevice = false;

        mallPartPresent = new MallPartPresent(this);
        homePresenter = new HomePresenter(this);

        mallPartPresent.checkHasDevice();
        mallPartPresent.getSearchMachineType();
        mallPartPresent.getSearchMachineCat();

        mallPartListView.setDivider(0, 20);
        mallMachineLinear.setRefreshListener(this);
        shopPartSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Either the IME send action or a hardware Enter starts a search. keyEvent is null
                // for plain IME actions, hence the null check. Returning true consumes the event.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The search reuses the type and category last confirmed in the filter panel,
                    // so a keyboard search keeps those choices and adds the current text.
                    mallPartListView.setEqCatId(catId);
                    mallPartListView.setTypeName(typeName);
                    mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                    mallPartListView.setRefreshing(true);

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        mallPartGoBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is passed here, but onActivityResult only looks at resultCode 5
                // and never checks the request code.
                startActivityForResult(new Intent(getActivity(), DeviceAddActivity.class), 1);
            }
        });
        mallPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Being logged in is judged by a token that is both non-null and non-empty.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {
                    if (MyApplication.getMbrUser() != null) {
                        phone = MyApplication.getMbrUser().getMbrMobile();
                    }
                    homePresenter.setPoint("mall", phone,mallPartListView.getItem(i).getGoodsName());
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    if (device!=null)
                        intent.putExtra("url", "a/ec/goods/parts_view.html?token=" + MyApplication.token + "&id=" + mallPartListView.getItem(i).getGoodsId() +"&eqId="+device.getEqId()+"&dealerId="+device.getDealerId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the picker keeps its window from outliving the fragment's view. After reset
        // the bound fields are null, so nothing running later may rely on them.
        if (alertDialog != null) {
            alertDialog.cancel();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moving focus to this layout keeps the search field from taking focus and raising the
        // keyboard on return.
        mallPartLinear1.setFocusable(true);
        mallPartLinear1.setFocusableInTouchMode(true);
        mallPartLinear1.requestFocus();

        DeviceDetailActivity.hideKeyboard(getActivity());

        // The listener is set again on every resume, replacing the previous one. A tap on the
        // device name reopens the picker.
        mallPartDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDevice();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5) {
            //绑如果绑定设备成功，直接去判断是否有设备即可
            mallPartPresent.checkHasDevice();
        }
    }

    /**
     * Builds the right-anchored filter panel. Each grid's tentative choice is seeded from the
     * confirmed typePosition and catPosition, so the panel reopens showing the last applied picks.
     * Nothing changes the search until Select is pressed.
     */
    public void initSearchFloatWindow(List<DeviceType> machineType, List<MachineCat> machineCat) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_part, null);

        GridView machineTypeGrid = (GridView) v.findViewById(R.id.recycler_search_part_type);
        GridView machineCatGrid = (GridView) v.findViewById(R.id.recycler_search_part_cat);

        TextView mallSearchPartReset = (TextView) v.findViewById(R.id.recycler_search_part_reset);
        TextView mallSearchPartSelect = (TextView) v.findViewById(R.id.recycler_search_part_select);

        final SearchMachineTypeAdapter searchMachineType = new SearchMachineTypeAdapter(getActivity(), machineType);
        searchMachineType.setTemp_position(typePosition);
        machineTypeGrid.setAdapter(searchMachineType);

        final SearchServiceCatAdapter searchServiceCatAdapter = new SearchServiceCatAdapter(getActivity(), machineCat);
        searchServiceCatAdapter.setTemp_position(catPosition);
        machineCatGrid.setAdapter(searchServiceCatAdapter);

        final Dialog alert = builder.create();
        // The dialog is shown first, and then its window is resized and given the panel as
        // content, replacing the dialog's own layout.
        alert.show();
        Window window = alert.getWindow();
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();

        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        lp.gravity = Gravity.RIGHT;
        // The width is 80% of the screen rounded up and the height is the full height less 55
        // pixels. On a 1080×1920 display this gives 864×1865.
        lp.width = (int) Math.ceil(d.getWidth() * 0.8);
        lp.height = d.getHeight() - 55;
        window.setAttributes(lp);
        window.setContentView(v);
        alert.setCancelable(true);

        mallSearchPartReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the tentative choices inside the adapters. The applied filter
                // stays as it was until Select is pressed.
                searchMachineType.setTemp_position(-1);
                searchMachineType.notifyDataSetChanged();
                searchServiceCatAdapter.setTemp_position(-1);
                searchServiceCatAdapter.notifyDataSetChanged();
            }
        });
        mallSearchPartSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select copies the tentative positions into the fields and derives typeName and
                // catId from the items at those positions, with -1 mapping to "" and 0. For
                // example, picking the category at position 2 whose catId is 15 gives catPosition
                // 2 and catId 15, while Reset followed by Select gives catId 0.
                alert.dismiss();
                if (searchMachineType != null) {
                    typePosition = searchMachineType.getTemp_position();
                }
                if (searchServiceCatAdapter != null) {
                    catPosition = searchServiceCatAdapter.getTemp_position();
                }

                if (typePosition != -1) {
                    typeName = ((DeviceType) searchMachineType.getDataList().get(searchMachineType.getTemp_position())).getTypeName();
                }else {
                    typeName = "";
                }

                if (catPosition != -1) {
                    catId = ((MachineCat) searchServiceCatAdapter.getDataList().get(searchServiceCatAdapter.getTemp_position())).getCatId();
                }else {
                    catId = 0;
                }
                // The list receives the new filter together with the current search text and then
                // refreshes.
                mallPartListView.setTypeName(typeName);
                mallPartListView.setEqCatId(catId);
                mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                mallPartListView.setRefreshing(true);
            }
        });
    }

    @OnClick({R.id.mall_part_banner, R.id.shop_part_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_part_banner:
                Intent intent = new Intent(getActivity(), SalesPromotionActivity.class);
                // The extra "part" = 1 is passed to the promotion screen.
                intent.putExtra("part", 1);
                startActivity(intent);
                break;
            case R.id.shop_part_search_btn:
                // The panel needs both lists, so a tap before they arrive only shows a wait
                // message.
                if (deviceTypes != null && machineCats != null) {
                    initSearchFloatWindow(deviceTypes, machineCats);
                } else {
                    showMessage("数据加载中，请稍后重试");
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshableView view) {
        mallPartPresent.getSearchMachineType();
        mallPartListView.onRefresh(true, 1);
    }

    @Override
    public void getSelectDevice(List<PhoneDevice> phoneDevices) {

    }

    @Override
    public void isInitPop(boolean hasDevice) {
        if (hasDevice) {//有设备
            mallPartLinear1.setVisibility(View.VISIBLE);
            mallPartLinear2.setVisibility(View.GONE);
            initDevice();
        } else {//还未有设备
            mallPartLinear1.setVisibility(View.GONE);
            mallPartLinear2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The HomeView callbacks in this class have empty bodies. homePresenter is used here only
     * through setPoint.
     */
    @Override
    public void getHomeBanner(PhoneBanner phoneBanner) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> phoneMalls) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg phoneRepairMsg) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> phoneTrains) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> phoneNews) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> phoneNotices) {

    }

    @Override
    public void initPopDevice(List<PhoneDevice> phoneDevices) {

    }


    @Override
    public void initSearchType(List<DeviceType> deviceTypeDatas) {
        deviceTypes = deviceTypeDatas;
        mallMachineLinear.finishRefresh();
    }

    @Override
    public void initSearchCat(List<MachineCat> machineCatDatas) {
        machineCats = machineCatDatas;
    }

    @Override
    public void getAdvanceImg(String str) {

    }

    @Override
    public void initPartBanner(PartPromo partPromo) {

        // The banner is shown only for a non-null promo with a non-empty image path. Its address
        // is the base url plus BASE-SERVE/sys/oss/local/ plus that path, and head_moren is shown
        // if loading fails.
        if (partPromo != null && !"".equals(partPromo.getPromoImgUrl())) {
            mallPartBanner.setVisibility(View.VISIBLE);
            Glide.with(this.getActivity())
                    .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + partPromo.getPromoImgUrl())
                    .error(R.drawable.head_moren)
                    .fallback(R.drawable.head_moren)
                    .into(this.mallPartBanner);
        } else {
            mallPartBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAgreement(PhoneAgreement phoneAgreement) {

    }

    /**
     * Each call inflates a new picker dialog with a transparent background and sizes it to 70% of
     * the screen width, so 1080 pixels gives 756.
     */
    public void initDevice() {
        View datePickerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.selectdevicepage_layout, null);

        final SelectDeviceListView devicelistview = (SelectDeviceListView) datePickerView.findViewById(R.id.devicelistview);
        Button subbtn = (Button) datePickerView.findViewById(R.id.subbtn);
        final ImageView closeBtn=(ImageView)datePickerView.findViewById(R.id.clostbtn);

        devicelistview.setRefreshing(false);

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(datePickerView);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = (int) (size.x * 0.7); // 宽度
        alertDialog.getWindow().setAttributes(lp);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without any confirmed device hides the banner and empties the list. Once
                // a device has been confirmed, closing leaves the list alone.
                alertDialog.dismiss();
                if (!isSelectDevice) {
                    mallPartBanner.setVisibility(View.GONE);
                    mallPartListView.setDatas(new ArrayList<>());
                    mallPartListView.setRefreshing(false);
                }
            }
        });

        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first device in the picker's data flagged isSelect wins. Its dealer id
                // drives the list refresh, its nickname is shown, and the promotion banner is
                // requested with the token from JrApp.
                for (PhoneDevice phoneDevice : devicelistview.dataList) {
                    if (phoneDevice.isSelect()) {
                        if (phoneDevice != null) {
                            device = phoneDevice;
                            mallPartListView.setDealerId(phoneDevice.getDealerId());
                            mallPartListView.setRefreshing(true);
                            mallPartDeviceName.setText(phoneDevice.getEqNickName());
                            mallPartPresent.getPartPromo(JrApp.getToken());
                            isSelectDevice = true;
                            alertDialog.dismiss();
                            return;
                        }
                    }
                }
                // no device selected: clear the part list
                mallPartBanner.setVisibility(View.GONE);
                // When no device is flagged, the name, banner and list are cleared even if a
                // device was confirmed earlier, while device and isSelectDevice keep their old
                // values.
                mallPartDeviceName.setText("");
                mallPartListView.setDatas(new ArrayList<>());
                mallPartListView.setRefreshing(false);
                alertDialog.dismiss();
            }
        });
    }

}
