/*
 * Shows a machine shop screen made of two parts: a horizontal strip of recommended machines filled
 * by MallMachinePresent through initShopBanner, and a MachineListView that loads its own items
 * once given filters and told to refresh. The user narrows both parts with the search box or with
 * a right-side filter dialog opened by the search button; either path applies the same three
 * filters, typeId, tunId and the search text. The filter selections persist in fields across
 * dialog openings, so reopening the dialog shows the last applied choice. HomePresenter is used
 * only to record a "mall" point when a list item is opened, and every HomeView callback here is
 * empty.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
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

public class MachineOldListFragment extends BaseFragment implements IMallMachineView, HomeView {
    EditText shopMachineSearchText;
    LinearLayout shopMachineSearchBtn;
    RecyclerView shopGoodsCommendRecycler;
    MachineListView shopGoodsListView;
    LinearLayout mallMachineLinear;
    PullToRefreshScrollView scroll;
    LinearLayoutManager linearLayoutManager;
    NewArrivalsAdapter adapter;
    MallMachinePresent mallMachinePresent;
    List<DeviceType> deviceTypes;
    List<MachineTun> machineTuns;
    /**
     * Positions in deviceTypes chosen in the dialog; the dialog adapter receives this set, and it
     * is replaced by the adapter's set only when Select is pressed.
     */
    Set<Integer> typePosition = new HashSet<>();
    /**
     * Index in machineTuns of the chosen entry, with -1 meaning none is chosen.
     */
    int tunPosition = -1;
    HomePresenter homePresenter;
    /**
     * tunId 0 and typeId "" are the "no filter" pair, the same values the first banner request
     * sends.
     */
    long tunId = 0;
    String typeId = "";
    /**
     * Set only when a member user exists, so it keeps its last value, or "", otherwise.
     */
    String phone = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_machine_list_old, null);
        // Must run before any bound field is used below, since it fills them from the inflated
        // view.
        ButterKnife.inject(this, view);
        homePresenter = new HomePresenter(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopGoodsCommendRecycler.setLayoutManager(linearLayoutManager);
        shopGoodsCommendRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mallMachinePresent = new MallMachinePresent(this);
        // The first strip load passes false for refresh, which makes initShopBanner build the
        // adapter instead of reusing one.
        mallMachinePresent.getShopBanner(0, "", false, shopMachineSearchText.getText().toString());
        // The type and tun lists arrive later through initSearchType and initSearchTun; until both
        // have arrived, the filter button only shows a message.
        mallMachinePresent.getSearchMachineType();
        mallMachinePresent.getSearchMachineTun();
        shopGoodsListView.setDivider(0, 30);
        shopMachineSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft keyboard search action can arrive with a null event, hence the null check
                // before reading the key code; the Enter key covers hardware keyboards.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mallMachinePresent.getShopBanner(tunId, typeId, true, shopMachineSearchText.getText()
                            .toString());
                    shopGoodsListView.setEqTypeId(typeId);
                    shopGoodsListView.setTunId(tunId);
                    shopGoodsListView.setGoodsName(shopMachineSearchText.getText().toString());
                    // Returning true consumes the action, so the keyboard does not handle it
                    // again.
                    shopGoodsListView.setRefreshing(true);
                    return true;
                }
                return false;
            }
        });
        shopGoodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-null, non-empty token counts as logged in; otherwise the user is sent to
                // LoginActivity and nothing is recorded.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {
                    if (MyApplication.getMbrUser() != null) {
                        phone = MyApplication.getMbrUser().getMbrMobile();
                    }
                    homePresenter.setPoint("mall", phone, shopGoodsListView.getItem(position).getGoodsName());
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The path is relative, and the token and goods id are appended as query
                    // parameters.
                    intent.putExtra("url", "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=" +
                            shopGoodsListView.getItem(position).getGoodsId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> view) {
                // A pull on the scroll view reloads only the recommended strip, with no type or
                // tun filter but with the current search text; the list below keeps its own
                // filters.
                mallMachinePresent.getShopBanner(0, "", true, shopMachineSearchText.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Making the container focusable and requesting focus pulls focus off the search box, so
        // the keyboard, hidden on the next line, does not reopen.
        mallMachineLinear.setFocusable(true);
        mallMachineLinear.setFocusableInTouchMode(true);
        mallMachineLinear.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());
        // Every time the fragment returns to the foreground, the list reloads with whatever
        // filters it already holds.
        shopGoodsListView.setRefreshing(true);
    }

    @Override
    public void initShopBanner(List<EquipShopMachine> equipShopMachines, boolean is_refresh) {
        // Ends the pull-to-refresh spinner on every result, including an empty one.
        scroll.onRefreshComplete();
        if (equipShopMachines.size() > 0) {
            shopGoodsCommendRecycler.setVisibility(View.VISIBLE);
            // The adapter is reused only on a refresh after one exists; the first load, or any
            // call with is_refresh false, builds a new adapter and attaches it.
            if (is_refresh && adapter != null) {
                adapter.setList(equipShopMachines);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new NewArrivalsAdapter(getActivity(), equipShopMachines, new NewArrivalsAdapter.CallBack() {
                    @Override
                    public void getHeight(int height) {
                        ViewGroup.LayoutParams params = shopGoodsCommendRecycler.getLayoutParams();
                        // The adapter reports the height its items need, and the strip is resized
                        // to it through its layout params.
                        params.height = height;
                        shopGoodsCommendRecycler.setLayoutParams(params);
                    }

                    @Override
                    public void ItemClick(int position) {
                        if (MyApplication.token != null && !MyApplication.token.equals("")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=" +
                                    equipShopMachines.get(position).getGoodsId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
                shopGoodsCommendRecycler.setAdapter(adapter);
            }
        } else {
            // An empty result hides the strip entirely instead of showing an empty row.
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

    /**
     * Bound to the search button by the view injector.
     */
    public void onViewClicked() {
        // Both lists must have arrived, because the dialog builds its two grids from them.
        if (deviceTypes == null || machineTuns == null) {
            showMessage("数据加载中，请稍后重试");
            return;
        }
        initSearchFloatWindow(deviceTypes, machineTuns);
    }

    public void initSearchFloatWindow(List<DeviceType> deviceTypes, List<MachineTun> machineTuns) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_machine, null);
        //获取xml中定义的控件
        GridView recyclerSearchMachineType = (GridView) view.findViewById(R.id.recycler_search_machine_type);
        GridView recyclerSearchMachineTonne = (GridView) view.findViewById(R.id.recycler_search_machine_tonne);
        TextView recyclerSearchMachineReset = (TextView) view.findViewById(R.id.recycler_search_machine_reset);
        TextView recyclerSearchMachineSelect = (TextView) view.findViewById(R.id.recycler_search_machine_select);
        //添加数据

        final SearchMachineTypeMultiSelectAdapter searchMachineTypeMultiSelectAdapter = new
                SearchMachineTypeMultiSelectAdapter(getActivity(), deviceTypes);
        // The adapter is seeded with the last applied selections, so reopening the dialog shows
        // them checked.
        searchMachineTypeMultiSelectAdapter.setPositionSet(typePosition);
        recyclerSearchMachineType.setAdapter(searchMachineTypeMultiSelectAdapter);
        final SearchMachineTuneAdapter searchMachineTuneAdapter = new SearchMachineTuneAdapter
                (getActivity(), machineTuns);
        searchMachineTuneAdapter.setTemp_position(tunPosition);
        recyclerSearchMachineTonne.setAdapter(searchMachineTuneAdapter);
        //获得dialog的window窗口
        final Dialog dialog = builder.create();
        // The dialog is shown before its window attributes are changed and its content view is
        // set.
        dialog.show();
        Window window = dialog.getWindow();
        //设置dialog的宽高
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //获取屏幕的尺寸
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        layoutParams.gravity = Gravity.RIGHT;
        // For example, a screen 1080 wide gives ceil(864.0) = 864, and a height of 1920 gives
        // 1865; gravity RIGHT places the dialog against the right edge.
        layoutParams.width = (int) Math.ceil(defaultDisplay.getWidth() * 0.8);
        layoutParams.height = defaultDisplay.getHeight() - 55;
        window.setAttributes(layoutParams);
        window.setContentView(view);
        dialog.setCancelable(true);
        recyclerSearchMachineReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the adapters' selections; the fragment's fields change only
                // when Select is pressed, so closing the dialog after Reset leaves the applied
                // filters as they were.
                searchMachineTypeMultiSelectAdapter.setPositionSet(new HashSet<Integer>());
                searchMachineTypeMultiSelectAdapter.notifyDataSetChanged();
                searchMachineTuneAdapter.setTemp_position(-1);
                searchMachineTuneAdapter.notifyDataSetChanged();
            }
        });
        recyclerSearchMachineSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (searchMachineTypeMultiSelectAdapter != null) {
                    // From here on, the field refers to the adapter's set, which the next opening
                    // of the dialog is given again.
                    typePosition = searchMachineTypeMultiSelectAdapter.getPositionSet();
                }
                if (searchMachineTuneAdapter != null) {
                    tunPosition = searchMachineTuneAdapter.getTemp_position();
                }
                if (typePosition.size() > 0) {
                    typeId = "";
                    for (int i : typePosition) {
                        typeId += searchMachineTypeMultiSelectAdapter.getDataList().get(i).getEqTypeId() + ",";
                    }
                    // The loop leaves a trailing comma, which is cut here; for example, chosen
                    // types with ids 5 and 9 give "5,9," and then "5,9", joined in set iteration
                    // order rather than the order they were tapped.
                    typeId = typeId.substring(0, typeId.length() - 1);
                } else {
                    typeId = "";
                }
                if (tunPosition != -1) {
                    // The chosen index is mapped to that entry's code id; with no choice, the 0 on
                    // the other branch means no tonnage filter.
                    tunId = searchMachineTuneAdapter.getDataList().get(searchMachineTuneAdapter.getTemp_position()).getCodeId();
                } else {
                    tunId = 0;
                }
                // The same filters go to both the recommended strip and the list, so the two stay
                // in step.
                mallMachinePresent.getShopBanner(tunId, typeId, true, shopMachineSearchText.getText().toString());
                shopGoodsListView.setEqTypeId(typeId);
                shopGoodsListView.setTunId(tunId);
                shopGoodsListView.setGoodsName(shopMachineSearchText.getText().toString());
                shopGoodsListView.setRefreshing(true);
            }
        });
    }

    /**
     * The HomeView callbacks below are empty because this screen only uses HomePresenter.setPoint.
     */
    @Override
    public void getHomeTrainList(List<PhoneTrain> trainList) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> mallList) {

    }

    @Override
    public void getHomeBanner(PhoneBanner banner) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> notices) {

    }

    @Override
    public void getAdvanceImg(String img) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg repairMsg) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> newses) {

    }

    @Override
    public void getAgreement(PhoneAgreement agreement) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> devices) {

    }

    /**
     * The reset clears the injected view fields after the superclass has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
