/*
 * Runs the machine shop screen: a horizontal strip of recommended goods, a goods list filtered by
 * machine type, tonnage and name, and a filter dialog that slides in from the right. onCreateView
 * injects the views and creates both presenters. It then asks MallMachinePresent for the
 * recommended goods, the type list and the tonnage list. Those answers come back through
 * initShopBanner, initSearchType and initSearchTun. The keyboard search action and the dialog's
 * confirm button push the same filter (tunId, typeId, search text) to both the presenter and the
 * list view, then trigger a list refresh. Pull-to-refresh reloads only the recommended strip.
 * Tapping any item opens login when no token is held.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.RefreshableView;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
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
import com.fenlarix.volvo.client.modules.mall.adapt.NewArrivalsAdapter;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTuneAdapter;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTypeMultiSelectAdapter;
import com.fenlarix.volvo.client.modules.mall.listview.MachineListView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.fenlarix.volvo.client.modules.mall.present.MallMachinePresent;
import com.fenlarix.volvo.client.modules.mall.view.IMallMachineView;
import com.fenlarix.volvo.client.modules.utils.SpacesItemDecoration;
import com.jrfunclibrary.base.fragment.BaseFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * HomeView lets the fragment be handed to HomePresenter. In this class, that presenter's only call
 * is setPoint, so the HomeView callbacks below stay empty.
 */
public class MachineListFragment extends BaseFragment implements IMallMachineView, HomeView, RefreshableView.RefreshListener {


    /**
     * These fields are filled by ButterKnife.inject in onCreateView and nulled in onDestroyView.
     * They are null outside that span.
     */
    @InjectView(R.id.shop_machine_search_text)
    EditText shopMachineSearchText;
    @InjectView(R.id.shop_machine_search_btn)
    LinearLayout shopMachineSearchBtn;
    @InjectView(R.id.shop_goods_commend_recycler)
    RecyclerView shopGoodsCommendRecycler;
    @InjectView(R.id.shop_goods_list_view)
    MachineListView shopGoodsListView;
    @InjectView(R.id.mall_machine_linear)
    RefreshableView mallMachineLinear;
    LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is kept so a later refresh can swap its list rather than build a new adapter.
     */
    NewArrivalsAdapter adapter;
    MallMachinePresent mallMachinePresent;//获取首页主播及搜索条件数组
    /**
     * Stays null until the presenter's callback arrives. onViewClicked refuses to open the filter
     * dialog until both lists are set.
     */
    List<DeviceType> deviceTypes;//搜索条件类型
    List<MachineTun> machineTuns;//搜索条件吨位
    /**
     * Holds indices into the type list for the committed selection. It is handed to the dialog's
     * adapter so that reopening the dialog shows the earlier choices.
     */
    Set<Integer> typePosition = new HashSet<>();//包装Type选择
    /**
     * -1 means no tonnage is selected, and it maps to tunId 0.
     */
    int tunPosition = -1;//吨位选择
    /**
     * tunId 0 and typeId "" mean "no filter". typeId otherwise holds comma-joined type ids.
     */
    long tunId = 0;
    String typeId = "";
    HomePresenter homePresenter;
    /**
     * Keeps its last value across taps: if no member user is available, the previous phone (or "")
     * is sent.
     */
    String phone="";

    public MachineListFragment() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_machine_list, null);
        ButterKnife.inject(this, rootView);
        homePresenter=new HomePresenter(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        shopGoodsCommendRecycler.setLayoutManager(linearLayoutManager);
        shopGoodsCommendRecycler.addItemDecoration(new SpacesItemDecoration(30));//设置间隔
        mallMachinePresent = new MallMachinePresent(this);
        // The first load passes no filters and isRefresh false, so initShopBanner builds a fresh
        // adapter.
        mallMachinePresent.getShopBanner(0, "", false, shopMachineSearchText.getText().toString());
        mallMachinePresent.getSearchMachineType();
        mallMachinePresent.getSearchMachineTun();
        shopGoodsListView.setDivider(0, 30);
        mallMachineLinear.setRefreshListener(this);
        shopMachineSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, hence the null check before reading
                // the key code. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // This is the same four-step filter push as the dialog confirm below, and the
                    // two places must stay in step.
                    mallMachinePresent.getShopBanner(tunId, typeId, true, shopMachineSearchText.getText().toString());
                    shopGoodsListView.setEqTypeId(typeId);
                    shopGoodsListView.setTunId(tunId);
                    shopGoodsListView.setGoodsName(shopMachineSearchText.getText().toString());
                    shopGoodsListView.setRefreshing(true);
                    return true;
                }
                return false;
            }
        });
        shopGoodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null or empty token counts as logged out. In that case the login screen opens
                // and no tracking point is sent.
                if (MyApplication.token == null || MyApplication.token.equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (MyApplication.getMbrUser() != null) {
                        phone = MyApplication.getMbrUser().getMbrMobile();
                    }
                    // A "mall" tracking point with the phone and goods name is recorded before the
                    // detail page opens.
                    homePresenter.setPoint("mall",phone,shopGoodsListView.getItem(i).getGoodsName());
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The page path carries the current token and the tapped goods id as query
                    // parameters.
                    intent.putExtra("url", "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=" + shopGoodsListView.getItem(i).getGoodsId());
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moving focus onto the refreshable container takes it away from the search box, so the
        // keyboard can then be hidden. The goods list is reloaded on every resume.
        mallMachineLinear.setFocusable(true);
        mallMachineLinear.setFocusableInTouchMode(true);
        mallMachineLinear.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());
        shopGoodsListView.setRefreshing(true);
    }

    @Override
    public void initShopBanner(final List<EquipShopMachine> equipShopMachines, boolean isRefresh) {
        // The pull indicator is stopped first, so it ends even when the result is empty.
        mallMachineLinear.finishRefresh();
        if (equipShopMachines.size() > 0) {
            shopGoodsCommendRecycler.setVisibility(View.VISIBLE);
            // The list is swapped in only when refreshing and an adapter already exists. A first
            // load, or a refresh after an earlier empty result left no adapter, builds a new one.
            if (isRefresh && adapter != null) {
                adapter.setList(equipShopMachines);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new NewArrivalsAdapter(getActivity(), equipShopMachines, new NewArrivalsAdapter.CallBack() {
                    @Override
                    public void getHeight(int headerHeight) {
                        // The adapter reports the height its items need, and the strip is resized
                        // to it.
                        ViewGroup.LayoutParams layoutParams = shopGoodsCommendRecycler.getLayoutParams();
                        layoutParams.height = headerHeight;
                        shopGoodsCommendRecycler.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void ItemClick(int position) {
                        if (MyApplication.token == null || MyApplication.token.equals("")) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=" + equipShopMachines.get(position).getGoodsId());
                            startActivity(intent);
                        }
                    }
                });
                shopGoodsCommendRecycler.setAdapter(adapter);
            }
        } else {
            // An empty result hides the strip but keeps any existing adapter for the next refresh.
            shopGoodsCommendRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void initSearchType(List<DeviceType> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    @Override
    public void initSearchTun(List<MachineTun> machineTuns) {
        this.machineTuns = machineTuns;
    }

    @OnClick(R.id.shop_machine_search_btn)
    public void onViewClicked() {
        // Until both filter lists have arrived, a "loading, please retry" message is shown instead
        // of the dialog.
        if (deviceTypes == null || machineTuns == null) {
            showMessage("数据加载中，请稍后重试");
        } else {
            initSearchFloatWindow(deviceTypes, machineTuns);
        }
    }

    /**
     * Builds the filter dialog. Its adapters are seeded with the committed type set and tonnage
     * position.
     */
    public void initSearchFloatWindow(List<DeviceType> deviceTypeList, List<MachineTun> machineTunList) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_machine, null);
        GridView recycler_search_machine_type = (GridView) view.findViewById(R.id.recycler_search_machine_type);
        GridView recycler_search_machine_tonne = (GridView) view.findViewById(R.id.recycler_search_machine_tonne);
        TextView recycler_search_machine_reset = (TextView) view.findViewById(R.id.recycler_search_machine_reset);
        TextView recycler_search_machine_select = (TextView) view.findViewById(R.id.recycler_search_machine_select);

        final SearchMachineTypeMultiSelectAdapter searchMachineTypeMultiSelectAdapter = new SearchMachineTypeMultiSelectAdapter(getActivity(), deviceTypeList);
        searchMachineTypeMultiSelectAdapter.setPositionSet(typePosition);
        recycler_search_machine_type.setAdapter(searchMachineTypeMultiSelectAdapter);


        final SearchMachineTuneAdapter searchMachineTuneAdapter = new SearchMachineTuneAdapter(getActivity(), machineTunList);
        searchMachineTuneAdapter.setTemp_position(tunPosition);
        recycler_search_machine_tonne.setAdapter(searchMachineTuneAdapter);


        // show() runs first so the AlertDialog has created its window. The attributes and the
        // custom content view are then applied to that window, replacing the default content.
        final Dialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.gravity = Gravity.RIGHT; // 改变的是dialog框在屏幕中的位置而不是大小
        // For example, a screen 1080 px wide and 1920 px high gives a width of ceil(864.0) = 864
        // and a height of 1865. Gravity.RIGHT pins the panel to the right edge.
        lp.width = (int) Math.ceil(d.getWidth() * 0.8);//宽度为屏幕宽的80%
        lp.height = d.getHeight() - 55;

        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(view);
        dialog.setCancelable(true);

        recycler_search_machine_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the adapters' selection. The committed typePosition,
                // tunPosition, typeId and tunId are untouched until confirm is pressed, so
                // dismissing the dialog keeps the old filter.
                searchMachineTypeMultiSelectAdapter.setPositionSet(new HashSet<Integer>());
                searchMachineTypeMultiSelectAdapter.notifyDataSetChanged();
                searchMachineTuneAdapter.setTemp_position(-1);
                searchMachineTuneAdapter.notifyDataSetChanged();
            }
        });
        recycler_search_machine_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (searchMachineTypeMultiSelectAdapter != null) {
                    // The adapters' current selection becomes the committed selection.
                    typePosition = searchMachineTypeMultiSelectAdapter.getPositionSet();
                }
                if (searchMachineTuneAdapter != null) {
                    tunPosition = searchMachineTuneAdapter.getTemp_position();
                }
                if (typePosition.size() > 0) {
                    typeId = "";
                    // Selected indices {0, 2} with type ids 5 and 9 give "5,9,". The substring
                    // then drops the trailing comma, leaving "5,9". The id order follows the
                    // HashSet's iteration order.
                    for (int index : typePosition) {
                        typeId += searchMachineTypeMultiSelectAdapter.getDataList().get(index).getEqTypeId() + ",";
                    }
                    typeId = typeId.substring(0, typeId.length() - 1);
                } else {
                    typeId = "";
                }

                if (tunPosition != -1) {
                    // The code id is looked up through the adapter's position, which equals
                    // tunPosition.
                    tunId = searchMachineTuneAdapter.getDataList().get(searchMachineTuneAdapter.getTemp_position()).getCodeId();
                } else {
                    tunId = 0;
                }
                // The filter push here matches the keyboard search path above.
                mallMachinePresent.getShopBanner(tunId, typeId, true, shopMachineSearchText.getText().toString());
                shopGoodsListView.setEqTypeId(typeId);
                shopGoodsListView.setTunId(tunId);
                shopGoodsListView.setGoodsName(shopMachineSearchText.getText().toString());
                shopGoodsListView.setRefreshing(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are released here, so none may be used after this point.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh(RefreshableView view) {
        // This reloads only the recommended strip, with no filters, while the list view keeps its
        // own filter. isRefresh is true, so an existing adapter just receives the new list.
        mallMachinePresent.getShopBanner(0, "", true, shopMachineSearchText.getText().toString());
    }

    /**
     * The HomeView callbacks from here to the end of the class have empty bodies on this screen.
     */
    @Override
    public void getHomeBanner(PhoneBanner phoneBanner) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> phoneNews) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> phoneTrains) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg phoneRepairMsg) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> devices) {

    }

    @Override
    public void getAgreement(PhoneAgreement agreement) {

    }

    /**
     * 首页专区数据
     * @param mallList
     */
    @Override
    public void getHomeMallList(List<PhoneMall> mallList) {

    }

    /***
     * 首页通知数据
     * @param noticeList
     */
    @Override
    public void getHomeNotice(List<PhoneNotice> noticeList) {

    }

    /***
     * 获取首页弹出广告图片
     * @param advanceImg
     */

    @Override
    public void getAdvanceImg(String advanceImg) {

    }
}
