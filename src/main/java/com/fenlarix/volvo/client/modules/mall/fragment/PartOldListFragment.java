/*
 * Shows a parts list tied to one of the user's devices, with a promo banner, a text search and a
 * slide-in filter by machine type and part category. onCreateView asks MallPartPresent whether a
 * device exists and loads the types and categories; the answers return through isInitPop,
 * initSearchType and initSearchCat. Confirming a device in the picker built by initDevice sets the
 * list's dealer, refreshes it and requests the promo that initPartBanner shows. The keyboard
 * search and the filter dialog both push typeName, catId and the search text into the list view
 * before refreshing, and the chosen filter is kept in fields between dialog openings.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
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
 * HomeView is implemented so a HomePresenter can be built on this fragment for setPoint; all of
 * its callbacks here are empty.
 */
public class PartOldListFragment extends BaseFragment implements IMallPartView, HomeView {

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
    @InjectView(R.id.mall_part_no_device_pic_linear)
    LinearLayout mallPartNoDevicePicLinear;
    @InjectView(R.id.scroll)
    PullToRefreshScrollView scroll;

    MallPartPresent mallPartPresent;
    /**
     * Both lists stay null until their presenter callbacks run, and the search button checks both
     * before opening the filter dialog.
     */
    List<DeviceType> deviceTypes;
    List<MachineCat> machineCats;
    /**
     * A new picker replaces this on every initDevice call, so onDestroyView can only cancel the
     * most recent one.
     */
    AlertDialog alertDialog;
    Dialog searchDialog;
    /**
     * Turns true once a device is confirmed; closing the picker with its X clears the list only
     * while this is still false.
     */
    boolean isSelectDevice = false;
    /**
     * Last confirmed device; item clicks put its eqId and dealerId into the detail page URL.
     */
    PhoneDevice device;
    HomePresenter homePresenter;

    /**
     * -1 means nothing chosen; these positions seed the adapters so the next filter dialog shows
     * the previous choice highlighted.
     */
    int typePosition = -1;//当前选中的type
    int catPosition = -1;//当前选中的配件分类
    /**
     * catId 0 and an empty typeName mean no category or type filter; every search sends these to
     * the list view.
     */
    long catId = 0;
    String typeName = "";

    /**
     * Stays empty when no member user exists, and otherwise keeps the mobile number read on the
     * last item click.
     */
    String phone = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_part_list_old, container, false);

        // Must run before any of the injected fields below are used.
        ButterKnife.inject(this, view);

        isSelectDevice = false;

        mallPartPresent = new MallPartPresent(this);

        homePresenter = new HomePresenter(this);

        // Results come back asynchronously through isInitPop, initSearchType and initSearchCat.
        mallPartPresent.checkHasDevice();
        mallPartPresent.getSearchMachineType();
        mallPartPresent.getSearchMachineCat();

        mallPartListView.setDivider(0, 20);

        shopPartSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {


                // Accepts the keyboard's send action or a hardware Enter; keyEvent is null for
                // plain IME actions, hence its null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Reapplies the current filter values so a text search keeps the type and
                    // category chosen in the filter dialog.
                    mallPartListView.setEqCatId(catId);

                    mallPartListView.setTypeName(typeName);

                    mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                    mallPartListView.setRefreshing(true);
                    // 隐藏软件盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Returning true consumes the action; any other action returns false and gets
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        mallPartGoBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 1 is sent, but onActivityResult reacts to resultCode 5 regardless
                // of request code.
                startActivityForResult(new Intent(getActivity(), DeviceAddActivity.class), 1);

            }
        });

        mallPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // A non-null, non-empty token counts as logged in; otherwise the tap opens the
                // login screen.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {

                    if (MyApplication.getMbrUser() != null) {

                        phone = MyApplication.getMbrUser().getMbrMobile();

                    }

                    homePresenter.setPoint("mall", phone, mallPartListView.getItem(position).getGoodsName() );

                    Intent intent = new Intent(getActivity(), WebActivity.class);

                    // Without a confirmed device no url extra is added. Example: goods 7, eqId 3
                    // and dealerId 9 give
                    // a/ec/goods/parts_view.html?token=<token>&id=7&eqId=3&dealerId=9.
                    if (device != null) {
                        intent.putExtra("url", "a/ec/goods/parts_view" +
                                ".html?token=" + MyApplication.token + "&id=" +
                                mallPartListView.getItem(position).getGoodsId() + "&eqId=" + device.getEqId() + "&dealerId=" + device.getDealerId());
                    }
                    startActivity(intent);


                } else {

                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }

            }
        });

        // Pull-to-refresh only reloads machine types; initSearchType ends the spinner when they
        // arrive.
        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

                mallPartPresent.getSearchMachineType();

            }
        });

        return view;
    }

    @OnClick({R.id.shop_part_search_btn, R.id.mall_part_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_part_search_btn:
                // Both lists must be loaded; otherwise a "data loading, try again later" message
                // is shown instead.
                if (deviceTypes != null && machineCats != null) {

                    initSearchFloatWindow(deviceTypes, machineCats);

                } else {

                    showMessage("数据加载中，请稍后重试");

                }
                break;
            case R.id.mall_part_banner:

                Intent intent = new Intent(getActivity(), SalesPromotionActivity.class);
                // The extra "part" set to 1 is passed to SalesPromotionActivity.
                intent.putExtra("part", 1);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void getSelectDevice(List<PhoneDevice> phoneDeviceList) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Giving focus to this layout takes it away from the search EditText, so the keyboard does
        // not pop up on resume.
        mallPartLinear1.setFocusable(true);
        mallPartLinear1.setFocusableInTouchMode(true);
        mallPartLinear1.requestFocus();

        DeviceDetailActivity.hideKeyboard(getActivity());

        // Set on each resume; tapping the device name rebuilds and opens the picker.
        mallPartDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initDevice();

            }
        });
    }

    @Override
    public void initPartBanner(PartPromo data) {

        // A null promo or an empty image path hides the banner; otherwise the path is appended to
        // the base URL and head_moren is shown on error or a null model.
        if (data == null || "".equals(data.getPromoImgUrl())) {

            mallPartBanner.setVisibility(View.GONE);

        } else {

            mallPartBanner.setVisibility(View.VISIBLE);

            Glide.with(getActivity())
                    .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + data.getPromoImgUrl())
                    .error(R.drawable.head_moren)
                    .fallback(R.drawable.head_moren)
                    .into(mallPartBanner);
        }
    }

    @Override
    public void isInitPop(boolean has) {

        // With a device, the list area is shown and the picker opens at once; without one, the
        // second layout with the bind button is shown instead.
        if (has) {

            mallPartLinear1.setVisibility(View.VISIBLE);
            mallPartLinear2.setVisibility(View.GONE);

            initDevice();

        } else {

            mallPartLinear1.setVisibility(View.GONE);
            mallPartLinear2.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void initPopDevice(List<PhoneDevice> device) {

    }

    @Override
    public void initSearchType(List<DeviceType> deviceTypes) {

        this.deviceTypes = deviceTypes;

        // Ends the pull-to-refresh begun by the scroll view.
        scroll.onRefreshComplete();
    }

    @Override
    public void initSearchCat(List<MachineCat> machineCats) {

        this.machineCats = machineCats;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 5 re-runs the device check, which goes back through isInitPop.
        if (resultCode == 5) {
            mallPartPresent.checkHasDevice();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The device picker and the filter dialog are both closed here.
        if (alertDialog != null) {
            alertDialog.cancel();
        }
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        // Runs after the dialogs are closed and nulls every injected view field.
        ButterKnife.reset(this);
    }

    /**
     * Builds a new device picker on each call, with no reuse of an earlier dialog.
     */
    public void initDevice() {

        final View selectDeviceView = LayoutInflater.from(getActivity()).inflate(R.layout.selectdevicepage_layout, null, false);

        final SelectDeviceListView devicelistview = (SelectDeviceListView) selectDeviceView.findViewById(R.id.devicelistview);
        Button subbtn = (Button) selectDeviceView.findViewById(R.id.subbtn);
        final ImageView clostbtn = (ImageView) selectDeviceView.findViewById(R.id.clostbtn);

        devicelistview.setRefreshing(false);

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(selectDeviceView);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        Display d = alertDialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // The size is read after show. Example: a display 1080 px wide gives a dialog width of
        // 756.
        p.width = (int) (size.x * 0.7); // 宽度设置为屏幕的0.7
        alertDialog.getWindow().setAttributes(p);

        clostbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

                // Closing before any device was ever confirmed empties the banner and list; after
                // one was, the earlier selection stays.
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

                // The first entry marked selected wins; return skips the clearing that follows the
                // loop.
                for (PhoneDevice d : devicelistview.dataList) {
                    if (d.isSelect()) {

                        if (d != null) {

                            device = d;
                            mallPartListView.setDealerId(d.getDealerId());
                            mallPartListView.setRefreshing(true);
                            mallPartDeviceName.setText(d.getEqNickName());

                            // The promo result comes back through initPartBanner.
                            mallPartPresent.getPartPromo(JrApp.getToken());
                            isSelectDevice = true;

                            alertDialog.dismiss();

                            return;
                        }
                    }
                }

                // Reached only when no entry is selected: the name, banner and list are all
                // cleared.
                mallPartBanner.setVisibility(View.GONE);
                mallPartDeviceName.setText("");
                mallPartListView.setDatas(new ArrayList<>());
                mallPartListView.setRefreshing(false);

                alertDialog.dismiss();

            }
        });

    }

    /**
     * Creates fresh adapters each time, seeded with the saved positions; nothing is applied until
     * the select button is pressed.
     */
    public void initSearchFloatWindow(List<DeviceType> types, List<MachineCat> cats) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);

        View selectDeviceView = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_part, null, false);

        GridView recycler_search_part_type = (GridView) selectDeviceView.findViewById(R.id.recycler_search_part_type);

        GridView recyclerSearchPartCat = (GridView) selectDeviceView.findViewById(R.id.recycler_search_part_cat);

        TextView recyclerSearchPartReset = (TextView) selectDeviceView.findViewById(R.id.recycler_search_part_reset);
        TextView recyclerSearchPartSelect = (TextView) selectDeviceView.findViewById(R.id.recycler_search_part_select);

        final SearchMachineTypeAdapter searchMachineTypeAdapter = new SearchMachineTypeAdapter(getActivity(), types);
        searchMachineTypeAdapter.setTemp_position(typePosition);

        recycler_search_part_type.setAdapter(searchMachineTypeAdapter);

        final SearchServiceCatAdapter searchServiceCatAdapter = new SearchServiceCatAdapter(getActivity(), cats);
        searchServiceCatAdapter.setTemp_position(catPosition);

        recyclerSearchPartCat.setAdapter(searchServiceCatAdapter);

        final Dialog alertDialog01 = builder.create();
        // Kept in a field so onDestroyView can dismiss it.
        searchDialog = alertDialog01;

        alertDialog01.show();

        Window window = alertDialog01.getWindow();
        WindowManager.LayoutParams lp = alertDialog01.getWindow().getAttributes();

        WindowManager wm = getActivity().getWindowManager();
        Display d = wm.getDefaultDisplay();
        // 窗口的宽和高
        lp.gravity = Gravity.RIGHT;
        // Example: on a 1080 by 1920 display the dialog is 864 wide and 1865 high, anchored at the
        // right edge.
        lp.width = (int) Math.ceil(d.getWidth() * 0.8);
        lp.height = d.getHeight() - 55;
        window.setAttributes(lp);

        window.setContentView(selectDeviceView);

        alertDialog01.setCancelable(true);

        recyclerSearchPartReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset clears only the adapters' highlights; saved positions and list filters
                // change only when select is pressed.
                searchMachineTypeAdapter.setTemp_position(-1);
                searchMachineTypeAdapter.notifyDataSetChanged();

                searchServiceCatAdapter.setTemp_position(-1);
                searchServiceCatAdapter.notifyDataSetChanged();

            }
        });

        recyclerSearchPartSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog01.dismiss();

                if (searchMachineTypeAdapter != null) {
                    // Copying the adapter positions into fields makes the choice survive into the
                    // next dialog.
                    typePosition = searchMachineTypeAdapter.getTemp_position();
                }

                if (searchServiceCatAdapter != null) {
                    catPosition = searchServiceCatAdapter.getTemp_position();
                }

                // -1 maps to an empty typeName and catId 0, removing that filter. Example: the
                // category at position 2 yields the catId of the third list item.
                if (typePosition != -1) {

                    typeName = searchMachineTypeAdapter.getDataList().get(searchMachineTypeAdapter.getTemp_position()).getTypeName();

                } else {

                    typeName = "";
                }

                if (catPosition != -1) {

                    catId = searchServiceCatAdapter.getDataList().get(searchServiceCatAdapter.getTemp_position()).getCatId();

                } else {

                    catId = 0;
                }

                // The same four list settings as the keyboard search, so either path leaves the
                // list with the same filter.
                mallPartListView.setTypeName(typeName);
                mallPartListView.setEqCatId(catId);
                mallPartListView.setGoodsName(shopPartSearchText.getText().toString());
                mallPartListView.setRefreshing(true);

            }
        });

    }

    /**
     * This and the remaining HomeView callbacks do nothing here.
     */
    @Override
    public void getHomeBanner(PhoneBanner data) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> data) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg data) {

    }

    @Override
    public void getAgreement(PhoneAgreement data) {

    }

    @Override
    public void getAdvanceImg(String data) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> data) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> data) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> phoneNotices) {

    }
}
