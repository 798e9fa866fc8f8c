/*
 * Shows a searchable list of promotional machines with a side dialog that filters by machine type
 * (several may be chosen) and by tonnage (one may be chosen). onCreateView binds the views,
 * creates the presenter and asks it for the type and tonnage lists; these are stored when the
 * presenter calls initSearchType and initSearchTun. The filter button opens the dialog only once
 * both lists are present. Both the keyboard search action and the dialog's confirm button push the
 * current typeId, tunId and search text into the list view and start a refresh. typePosition and
 * tunPosition keep the confirmed choices between openings of the dialog.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTuneAdapter;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTypeMultiSelectAdapter;
import com.fenlarix.volvo.client.modules.mall.listview.MachinePromoListView;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.fenlarix.volvo.client.modules.mall.present.PromoMachinePresent;
import com.fenlarix.volvo.client.modules.mall.view.IPromoMachineView;
import com.jrfunclibrary.base.fragment.BaseFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 特价机
 */
public class PromoMachineFragment extends BaseFragment implements IPromoMachineView {

    /**
     * View fields are filled by the view injector in onCreateView and set back to null in
     * onDestroyView.
     */
    EditText promoMachineSearchText;
    LinearLayout promoMachineSearchBtn;
    MachinePromoListView promoMachineListView;
    LinearLayout promoMachineLinear;
    TextView promoMachineGoMallMachine;
    LinearLayout promoMachineLinear2;
    /**
     * Both lists stay null until the presenter delivers them, and onViewClicked checks for that
     * before opening the filter.
     */
    List<DeviceType> deviceTypes;
    List<MachineTun> machineTuns;
    /**
     * Positions in deviceTypes that were confirmed in the dialog, used to pre-select them the next
     * time it opens.
     */
    Set<Integer> typePosition = new HashSet<>();
    /**
     * -1 means no tonnage is selected.
     */
    int tunPosition = -1;
    /**
     * 0 is sent to the list view when no tonnage is selected.
     */
    long tunId = 0;
    /**
     * Comma-joined type ids such as "5,9"; an empty string means no type filter.
     */
    String typeId = "";
    PromoMachinePresent promoMachinePresent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_promo_machine, null);
        ButterKnife.inject(this, view);
        promoMachinePresent = new PromoMachinePresent(this);
        promoMachinePresent.getSearchMachineType();
        promoMachinePresent.getSearchMachineTun();
        promoMachineListView.setDivider(0, 20);
        promoMachineListView.setPromoMachinePresent(promoMachinePresent);
        promoMachineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty token sends the user to login instead of the goods page.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // Relative page address carrying the token and the goods id of the tapped row.
                    intent.putExtra("url", "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=" + promoMachineListView.getItem(position).getGoodsId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        promoMachineSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 根据actionId和event判断是否点击搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Uses the filter last confirmed in the dialog, not any unconfirmed choices.
                    promoMachineListView.setEqTypeId(typeId);
                    promoMachineListView.setTunId(tunId);
                    promoMachineListView.setGoodsName(promoMachineSearchText.getText().toString());
                    promoMachineListView.setRefreshing(true);
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Returning true marks the action as handled.
                    return true;
                }

                return false;
            }
        });


        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Moving focus onto the container keeps the search box from taking focus and raising the
        // keyboard when the screen resumes.
        promoMachineLinear.setFocusable(true);
        promoMachineLinear.setFocusableInTouchMode(true);
        promoMachineLinear.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());
    }

    @Override
    public void initSearchType(List<DeviceType> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    @Override
    public void initSearchTun(List<MachineTun> machineTuns) {
        this.machineTuns = machineTuns;
    }

    @Override
    public void initHasData(boolean hasData) {
        // Switches between the list and the empty-state layout.
        if (hasData) {
            promoMachineListView.setVisibility(View.VISIBLE);
            promoMachineLinear2.setVisibility(View.GONE);
        } else {
            promoMachineListView.setVisibility(View.GONE);
            promoMachineLinear2.setVisibility(View.VISIBLE);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promo_machine_go_mall_machine:
                // Hands result code 10101 to the activity that started this one, then closes this
                // activity.
                getActivity().setResult(10101);
                getActivity().finish();
                break;
            case R.id.promo_machine_search_btn:
                // The dialog needs both lists, so a tap made before both have loaded only shows a
                // wait message.
                if (deviceTypes != null && machineTuns != null)
                    initSearchFloatWindow(deviceTypes, machineTuns);
                else
                    showMessage("数据加载中，请稍后重试");
                break;
        }
    }


    public void initSearchFloatWindow(List<DeviceType> list, List<MachineTun> machineTuns) {
        AlertDialog.Builder builder_search = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View viewSearch = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_machine, null);
        GridView recyclerType = (GridView) viewSearch.findViewById(R.id.recycler_search_machine_type);
        GridView recyclerTune = (GridView) viewSearch.findViewById(R.id.recycler_search_machine_tonne);
        TextView resetTxt = (TextView) viewSearch.findViewById(R.id.recycler_search_machine_reset);
        TextView selectTxt = (TextView) viewSearch.findViewById(R.id.recycler_search_machine_select);
        //设置adapter
        final SearchMachineTypeMultiSelectAdapter searchMachineTypeAdapter = new SearchMachineTypeMultiSelectAdapter(getActivity(), list);
        // Pre-selects the types confirmed last time.
        searchMachineTypeAdapter.setPositionSet(typePosition);
        recyclerType.setAdapter(searchMachineTypeAdapter);

        final SearchMachineTuneAdapter searchMachineTuneAdapter = new SearchMachineTuneAdapter(getActivity(), machineTuns);
        searchMachineTuneAdapter.setTemp_position(tunPosition);
        recyclerTune.setAdapter(searchMachineTuneAdapter);

        final Dialog searchDialog = builder_search.create();
        searchDialog.show();
        Window window_search = searchDialog.getWindow();
        WindowManager.LayoutParams wl = searchDialog.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        wl.gravity = Gravity.RIGHT;//显示的位置控制
        // Width is 80% of the display rounded up (1080 px gives 864). Height is the display height
        // minus 55 px. Right gravity places the dialog along the right edge.
        wl.width = (int) Math.ceil(display.getWidth() * 0.8);//设置窗口显示的宽度
        wl.height = display.getHeight() - 55;//设置窗口显示的高度
        window_search.setAttributes(wl);
        window_search.setContentView(viewSearch);
        searchDialog.setCancelable(true);

        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the adapters. The fragment's fields change only on confirm, so
                // closing the dialog after a reset keeps the old filter.
                searchMachineTypeAdapter.setPositionSet(new HashSet<Integer>());
                searchMachineTypeAdapter.notifyDataSetChanged();
                searchMachineTuneAdapter.setTemp_position(-1);
                searchMachineTuneAdapter.notifyDataSetChanged();
            }
        });

        selectTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapters' selections are copied into the fields only after the dialog is
                // dismissed.
                searchDialog.dismiss();
                if (searchMachineTypeAdapter != null)
                    typePosition = searchMachineTypeAdapter.getPositionSet();
                if (searchMachineTuneAdapter != null)
                    tunPosition = searchMachineTuneAdapter.getTemp_position();

                // Positions {0, 2} whose items have ids 5 and 9 build "5,9,", and the substring
                // removes the trailing comma to give "5,9". HashSet iteration order is
                // unspecified, so the order of the ids can vary.
                if (typePosition.size() > 0) {
                    typeId = "";
                    for (int position : typePosition) {
                        typeId += searchMachineTypeAdapter.getDataList().get(position).getEqTypeId() + ",";
                    }
                    typeId = typeId.substring(0, typeId.length() - 1);
                } else {
                    typeId = "";
                }
                if (tunPosition != -1) {
                    // Stores the code id of the chosen tonnage entry, not its position.
                    tunId = searchMachineTuneAdapter.getDataList().get(searchMachineTuneAdapter.getTemp_position()).getCodeId();
                } else {
                    tunId = 0;
                }
                // These are the same four calls the keyboard search makes, so both paths apply the
                // filter and text the same way.
                promoMachineListView.setEqTypeId(typeId);
                promoMachineListView.setTunId(tunId);
                promoMachineListView.setGoodsName(promoMachineSearchText.getText().toString());
                promoMachineListView.setRefreshing(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        ButterKnife.reset(this);
    }
}
