/*
 * Shows the user's devices on two tabs, each backed by its own refreshing list, with a sliding
 * side menu of device groups that filters the first tab. Views come from the injector in
 * onCreateView. DevicePresenter supplies the group list through getDeviceGroup, and
 * MallPartPresent is handed this fragment as its view, with isInitPop storing whether the user has
 * devices. onResume, onClick and refreshData repeat the same tab switch: the checked radio button
 * decides which list gets the token and refreshes, which divider line shows and whether the menu
 * is visible. The menu strip is kept at 8% of screen width when closed and 12% when open.
 */
package com.fenlarix.volvo.client.modules.device.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.adapter.DeviceGroupAdapter;
import com.fenlarix.volvo.client.modules.device.listview.MyDeviceListView;
import com.fenlarix.volvo.client.modules.device.listview.OtherListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.PhoneLatLng;
import com.fenlarix.volvo.client.modules.device.presenter.DevicePresenter;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.device.view.DeviceView;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.view.SlidingMenu;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.model.PartPromo;
import com.fenlarix.volvo.client.modules.mall.present.MallPartPresent;
import com.fenlarix.volvo.client.modules.mall.view.IMallPartView;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.fragment.BaseFragment;
import com.jrfunclibrary.base.view.BaseView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment implements
        BaseView, DeviceView,DeviceGroupAdapter.getItem,IMallPartView {
    TemplateTitleBar bar;
    RadioButton mydevice;
    RadioButton authdevice;
    View myline;
    View otherline;
    SlidingMenu menu;
    MyDeviceListView mylv;
    LinearLayout menubtn;
    LinearLayout menn;
    OtherListView otherlv;
    LinearLayout mydevicelin;
    ListView grouplistview;
    LinearLayout content;

    DevicePresenter devicePresenter;
    /**
     * After getDeviceGroup, index 0 holds the synthetic "all" group and later indices follow the
     * presenter's order, matching the adapter positions that item receives.
     */
    List<PhoneDeviceGroup> groupList = new ArrayList<PhoneDeviceGroup>();
    MallPartPresent mallPartPresent;
    private boolean hasDevice = false;
    private GestureDetector gestureDetector;
    private int menuOpenState = 0; //0未打开   1打开

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_device, null);
        // Fills all thirteen view fields; every line below that uses them depends on this running
        // first.
        ButterKnife.inject(this, rootView);
        devicePresenter = new DevicePresenter(this);

        bar.setMoreImgAction2(R.drawable.equip_refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh is requested only when the token is not equal to the empty string;
                // otherwise a message is shown and nothing is sent.
                if (!"".equals(JrApp.getToken())) {
                    devicePresenter.refreshDevice(JrApp.getToken());
                } else {
                    showMessage("token失效，请重新登录");
                }
            }
        });
        bar.setMoreText1ContextAction("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DeviceAddActivity.class));
            }
        });
        // Opening hides menn and widens the strip from 8% to 12% of screen width; on a 1080-pixel
        // display that is 86 to 129 pixels, since the int cast truncates 86.4 and 129.6.
        menu.setmOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                menn.setVisibility(View.INVISIBLE);
                menuOpenState = 1;

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                ViewGroup.LayoutParams layoutParams = menu.getLayoutParams();
                layoutParams.width = (int) (width*0.12);
                menu.setLayoutParams(layoutParams);

            }
        });
        // Closing reverses the open listener: menn is shown again and the width returns to 8%.
        menu.setmCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                menn.setVisibility(View.VISIBLE);
                menuOpenState = 0;

                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                ViewGroup.LayoutParams layoutParams = menu.getLayoutParams();
                layoutParams.width = (int) (width * 0.08);
                menu.setLayoutParams(layoutParams);
            }
        });
        // Sets the initial closed width so it matches menuOpenState 0 before any open or close
        // event fires.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = menu.getLayoutParams();
        layoutParams.width = (int) (width * 0.08);
        menu.setLayoutParams(layoutParams);
        mallPartPresent = new MallPartPresent(this);
        mallPartPresent.checkHasDevice();
        return rootView;
    }

    /**
     * Flips the sliding menu between open and closed; the View argument is never read, so the
     * method fits a click-handler signature.
     */
    public void toggleMenu(View view){
        menu.toggle();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all injected view fields, so they are only usable between onCreateView and this
        // point.
        ButterKnife.reset(this);
    }

    /**
     * Handles the two tab ids; menubtn is also bound to this method and toggles the group menu.
     */
    public void onClick(View view) {
        // The authorized tab refreshes otherlv with the current token and hides the group menu,
        // since item filters only mylv.
        if (view.getId() == R.id.authdevice) {
            otherlv.putParam("token", MyApplication.token);
            otherlv.setRefreshing(true);
            mydevicelin.setVisibility(View.GONE);
            myline.setVisibility(View.GONE);
            otherline.setVisibility(View.VISIBLE);
            otherlv.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
        } else if (view.getId() == R.id.mydevice) {
            mylv.putParam("token", MyApplication.token);
            mylv.setRefreshing(true);
            mydevicelin.setVisibility(View.VISIBLE);
            myline.setVisibility(View.VISIBLE);
            otherline.setVisibility(View.GONE);
            otherlv.setVisibility(View.GONE);

            if (hasDevice) {
                menu.setVisibility(View.VISIBLE);
            } else {
                menu.setVisibility(View.VISIBLE);
            }
        } else if (view == menubtn) {
            menu.toggle();
        }
    }

    @Override
    public void onResume() {
        // With no token, neither list is loaded and any running refresh indicator is stopped.
        if (MyApplication.token != null) {


            // Restores whichever tab was checked; the my-device branch also reloads the group
            // list, and getDeviceGroup then puts the menu back to its closed state.
            if (authdevice.isChecked()) {
                otherlv.putParam("token", MyApplication.token);
                otherlv.setRefreshing(true);
                mydevicelin.setVisibility(View.GONE);
                myline.setVisibility(View.GONE);
                otherline.setVisibility(View.VISIBLE);
                otherlv.setVisibility(View.VISIBLE);
                menu.setVisibility(View.GONE);
            } else {
                mylv.putParam("token", MyApplication.token);
                mylv.setRefreshing(true);
                devicePresenter.getDeviceGroup(MyApplication.token);
                mydevicelin.setVisibility(View.VISIBLE);
                myline.setVisibility(View.VISIBLE);
                otherline.setVisibility(View.GONE);
                otherlv.setVisibility(View.GONE);

                if (hasDevice) {
                    menu.setVisibility(View.VISIBLE);
                } else {
                    menu.setVisibility(View.VISIBLE);
                }
            }

        } else {
            mylv.setRefreshing(false);
            otherlv.setRefreshing(false);
        }
        // The item listeners are installed again on each resume; position indexes straight into
        // the list's loaded data, and the id is cast to long for the eqId extra.
        mylv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),
                        DeviceDetailActivity.class);
                intent.putExtra("eqId", (long) mylv.getDatas().get(position).getEqId());
                startActivity(intent);
            }
        });
        otherlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),
                        DeviceDetailActivity.class);
                intent.putExtra("eqId", (long) otherlv.getDatas().get(position).getEqId());
                // Only the authorized list passes isShow with the value 1; the my-device path
                // leaves it out.
                intent.putExtra("isShow", 1);
                startActivity(intent);
            }
        });
        super.onResume();
    }


    @Override
    public void getDeviceGroup(List<PhoneDeviceGroup> result) {
        // Clearing first keeps repeated loads from stacking duplicate groups. For a result of two
        // groups, the list becomes [id 0, first, second], so adapter position 2 maps to the second
        // result group.
        groupList.clear();
        PhoneDeviceGroup group = new PhoneDeviceGroup();
        group.setGroupId(0);
        group.setGroupName("全部");
        groupList.add(group);
        groupList.addAll(result);
        // The adapter receives this fragment as its getItem callback, and item is the method this
        // class implements for it.
        DeviceGroupAdapter adapter = new DeviceGroupAdapter(getActivity(), groupList, this);
        grouplistview.setAdapter(adapter);

        // A new group list also resets the menu to closed: menn is shown, the state is 0 and the
        // width is 8%.
        menn.setVisibility(View.VISIBLE);
        menuOpenState = 0;

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = menu.getLayoutParams();
        layoutParams.width = (int) (width*0.08);
        menu.setLayoutParams(layoutParams);
    }

    @Override
    public void refreshData() {
        if (mydevice.isChecked()) {
            mylv.putParam("token", MyApplication.token);
            mylv.setRefreshing(true);
            mydevicelin.setVisibility(View.VISIBLE);
            myline.setVisibility(View.VISIBLE);
            otherline.setVisibility(View.GONE);
            otherlv.setVisibility(View.GONE);

            if (hasDevice) {
                menu.setVisibility(View.VISIBLE);
            } else {
                menu.setVisibility(View.VISIBLE);
            }
            devicePresenter.getDeviceGroup(MyApplication.token);

        } else {
            otherlv.putParam("token", MyApplication.token);
            otherlv.setRefreshing(true);
            mydevicelin.setVisibility(View.GONE);
            myline.setVisibility(View.GONE);
            otherline.setVisibility(View.VISIBLE);
            otherlv.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void item(int position) {
        mylv.setGroupid(groupList.get(position).getGroupId());
        mylv.setRefreshing(true);
    }

    /**
     * These IMallPartView callbacks are left empty; of that interface, this screen acts only on
     * isInitPop.
     */
    @Override
    public void initSearchType(List<DeviceType> result) {

    }

    @Override
    public void initSearchCat(List<MachineCat> result) {

    }

    @Override
    public void initPopDevice(List<PhoneDevice> result) {

    }

    @Override
    public void initPartBanner(PartPromo result) {

    }

    @Override
    public void isInitPop(boolean has) {
        this.hasDevice = has;
        if (has) {
            menu.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The DeviceView location callback is left empty on this screen.
     */
    @Override
    public void getLatLng(PhoneLatLng latLng) {

    }
}
