/*
 * Lists promotional parts for a device the user picks, with a text search and a side panel that
 * filters by machine type and category. On view creation it binds views, builds a PromoPartPresent
 * around itself and asks for the device status and both filter lists, which come back through the
 * IPromoPartView callbacks. Submitting the device dialog sets selectdevice and the list's dealer
 * id. Search text and filter choices are pushed into PartPromoListView as goods name, type name
 * and category id before each refresh. Filter choices persist across panel openings in
 * typePosition, catPosition, typeName and catId.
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

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchMachineTypeAdapter;
import com.fenlarix.volvo.client.modules.mall.adapt.SearchServiceCatAdapter;
import com.fenlarix.volvo.client.modules.mall.listview.PartPromoListView;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.present.PromoPartPresent;
import com.fenlarix.volvo.client.modules.mall.view.IPromoPartView;
import com.jrfunclibrary.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PromoPartFragment extends BaseFragment implements IPromoPartView{

    /**
     * These view fields are set by the view injector in onCreateView and nulled by
     * ButterKnife.reset in onDestroyView, so they are only usable between those two calls.
     */
    EditText promoPartSearchText;
    LinearLayout promoPartSearchBtn;
    TextView promoPartDeviceName;
    PartPromoListView promoPartListView;
    LinearLayout promoPartListInfo;
    LinearLayout promoPartLinear1;
    TextView promoPartGoBindBtn;
    LinearLayout promoPartLinear2;
    TextView promoPartGoMallPart;
    LinearLayout promoPartLinear3;


    PromoPartPresent promoPartPresent;
    /**
     * Device chosen in the device dialog; null until a submit finds a selected row, and item taps
     * are ignored while it is null.
     */
    PhoneDevice selectdevice;
    /**
     * Holds the most recently built device dialog, replaced on each initDevice call and cancelled
     * in onDestroyView.
     */
    AlertDialog alertDialog;
    /**
     * True only after the last submit found a selected device; closing the dialog while it is
     * false empties the list.
     */
    boolean isSelectDevice = false;
    List<DeviceType> deviceTypes;
    List<MachineCat> machineCats;
    /**
     * Positions into the adapters' data lists, with -1 meaning no choice; they are restored as the
     * preselection each time the filter panel opens.
     */
    int typePosition = -1;
    int catPosition = -1;
    /**
     * Filter values sent to the list; catId is 0 and typeName is "" when no category or type is
     * chosen.
     */
    long catId = 0;
    String typeName = "";
    public PromoPartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_promo_part, container, false);
        // Injection must run before any of the view fields below are touched.
        ButterKnife.inject(this,view);
        // Each new view starts with the selection flag cleared; selectdevice itself is not reset
        // here.
        isSelectDevice = false ;
        // The presenter answers these three requests through isInitPop, initSearchType and
        // initSearchCat, and isInitPop(true) opens the device dialog.
        promoPartPresent = new PromoPartPresent(this);
        promoPartPresent.checkHasDevice();
        promoPartPresent.getSearchMachineType();
        promoPartPresent.getSearchMachineCat();
        // The list gets the presenter so it can load its own data when refreshed.
        promoPartListView.setPromoPartPresent(promoPartPresent);
        promoPartListView.setDivider(0,20);


        promoPartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Without a chosen device there is no eqId or dealerId for the page address, so
                // the tap does nothing.
                if (selectdevice == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // For example, goods id 12, eqId 3 and dealerId 7 give
                // "a/ec/goods/parts_view.html?token=<token>&id=12&eqId=3&dealerId=7".
                intent.putExtra("url","a/ec/goods/parts_view.html?token="+ MyApplication.token+"&id="+promoPartListView.getItem(i).getGoodsId()+"&eqId="+selectdevice.getEqId()+"&dealerId="+selectdevice.getDealerId());
                startActivity(intent);
            }
        });

        promoPartSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboard actions usually arrive with a null event, hence the null check
                // before reading the key code of a hardware Enter.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The panel's current type and category go with the typed text, so a text
                    // search keeps the active filters.
                    promoPartListView.setEqCatId(catId);
                    promoPartListView.setTypeName(typeName);
                    promoPartListView.setGoodsName(promoPartSearchText.getText().toString());
                    promoPartListView.setRefreshing(true);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the action so the editor does not also run its
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        promoPartGoBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is not checked in onActivityResult; only the result code decides
                // whether devices are re-checked.
                startActivityForResult(new Intent(getActivity(), DeviceAddActivity.class),1);
            }
        });
        return view;
    }
    /**
     * No-op: the device list passed by the presenter is not used by this fragment.
     */
    @Override
    public void initPopDevice(List<PhoneDevice> phoneDeviceList) {

    }
    /**
     * Called by the injector's debounced listeners for the go-mall-part text and the search
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promo_part_go_mall_part:
                // Passes result code 10103 back to whatever started the host activity, then closes
                // it.
                getActivity().setResult(10103);
                getActivity().finish();
                break;
            case R.id.promo_part_search_btn:
                // Both filter lists arrive separately through initSearchType and initSearchCat;
                // until both are set the panel cannot be built and a please-wait message is shown.
                if(deviceTypes!=null && machineCats!=null){
                    initSearchFloatWindow(deviceTypes,machineCats);
                }else{
                    showMessage("数据加载中，请稍后重试");
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Moving focus onto this layout takes it off the search field, and the keyboard is then
        // hidden, so it does not pop up on resume.
        promoPartLinear1.setFocusable(true);
        promoPartLinear1.setFocusableInTouchMode(true);
        promoPartLinear1.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());
        // The listener is reassigned on every resume; tapping the device name reopens the device
        // dialog.
        promoPartDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDevice();
            }
        });
    }

    @Override
    public void isInitPop(boolean isInitPop) {
        // True shows promoPartLinear1 and opens the device dialog straight away; false swaps to
        // promoPartLinear2.
        if(isInitPop){
            promoPartLinear1.setVisibility(View.VISIBLE);
            promoPartLinear2.setVisibility(View.GONE);
            initDevice();
        }else{
            promoPartLinear1.setVisibility(View.GONE);
            promoPartLinear2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initSearchType(List<DeviceType> deviceTypes) {
        // Stored only for the filter panel, which the search button opens once both lists are
        // present.
        this.deviceTypes = deviceTypes;
    }

    @Override
    public void initSearchCat(List<MachineCat> machineCats) {
        this.machineCats = machineCats;
    }

    @Override
    public void initHasData(boolean hasData) {
        // Switches between the parts list and the promoPartLinear3 placeholder.
        if(hasData){
            promoPartListView.setVisibility(View.VISIBLE);
            promoPartLinear3.setVisibility(View.GONE);
        }else{
            promoPartListView.setVisibility(View.GONE);
            promoPartLinear3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 5, including a cancel, leaves the screen as it was.
        if(resultCode == 5){
            promoPartPresent.checkHasDevice();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the device dialog is tracked here; the filter panel's dialog is local to
        // initSearchFloatWindow and is not cancelled.
        if(alertDialog!=null){
            alertDialog.cancel();
        }
        ButterKnife.reset(this);
    }

    /**
     * Builds a new dialog on every call, so each tap on the device name inflates a fresh layout
     * and list.
     */
    public void initDevice(){
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.selectdevicepage_layout,null);
        final SelectDeviceListView devicelistview = (SelectDeviceListView) view.findViewById(R.id.devicelistview);
        final Button subbtn = (Button) view.findViewById(R.id.subbtn); // 提交选择的设备
        ImageView clostbtn = (ImageView) view.findViewById(R.id.clostbtn);
        devicelistview.setRefreshing(false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialog =alertDialogBuilder.create();
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        // The dialog is shown before its window attributes are read and resized.
        alertDialog.show();
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp =alertDialog.getWindow().getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        // The dialog takes 70% of the screen width, truncated: 1080 px gives 756 px.
        lp.width = (int) (width * 0.7);
        alertDialog.getWindow().setAttributes(lp);
        clostbtn.setOnClickListener(new View.OnClickListener() { // 关闭按钮事件
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Closing without a submitted device empties the list so no parts appear for an
                // unknown dealer.
                if(!isSelectDevice){
                    promoPartListView.setDatas(new ArrayList<>());
                    promoPartListView.setRefreshing(false);
                }
            }
        });
        subbtn.setOnClickListener(new View.OnClickListener() { // 提交按钮
            @Override
            public void onClick(View view) {

                // The first selected row wins, and the loop returns right after applying it.
                for (PhoneDevice phoneDevice : devicelistview.dataList) {
                    if (phoneDevice.isSelect() && phoneDevice != null) {
                        selectdevice = phoneDevice;
                        // The dealer id is set before the refresh so the reload uses the new
                        // device's dealer.
                        promoPartListView.setDealerId(phoneDevice.getDealerId());
                        promoPartListView.setRefreshing(true);
                        promoPartDeviceName.setText(phoneDevice.getEqNickName());
                        isSelectDevice = true;
                        alertDialog.dismiss();
                        return;
                    }
                }
                // No row was selected, so the name, the list and the flag are all cleared.
                isSelectDevice = false;
                promoPartDeviceName.setText("");
                promoPartListView.setDatas(new ArrayList<>());
                promoPartListView.setRefreshing(false);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds the right-hand filter panel from the two lists, preselecting the saved positions;
     * choices take effect only when select is pressed.
     */
    public void initSearchFloatWindow(List<DeviceType> deviceTypes,List<MachineCat> machineCats){
        final AlertDialog.Builder localbuilder = new AlertDialog.Builder(getActivity(),R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_part,null);
        GridView recycler_search_part_type = (GridView) view.findViewById(R.id.recycler_search_part_type);
        GridView recycler_search_part_cat = (GridView) view.findViewById(R.id.recycler_search_part_cat);
        TextView recycler_search_part_reset = (TextView) view.findViewById(R.id.recycler_search_part_reset);
        TextView recycler_search_part_select = (TextView) view.findViewById(R.id.recycler_search_part_select);
        final SearchMachineTypeAdapter searchMachineTypeAdapter = new SearchMachineTypeAdapter(getActivity(),deviceTypes);
        searchMachineTypeAdapter.setTemp_position(typePosition);
        recycler_search_part_type.setAdapter(searchMachineTypeAdapter);
        final SearchServiceCatAdapter searchServiceCatAdapter = new SearchServiceCatAdapter(getActivity(),machineCats);
        searchServiceCatAdapter.setTemp_position(catPosition);
        recycler_search_part_cat.setAdapter(searchServiceCatAdapter);
        // The builder has no view; the content is set on the window after show, along with the
        // size and gravity.
        final Dialog dialog = localbuilder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Display localDisplay = getActivity().getWindowManager().getDefaultDisplay();
        layoutParams.gravity = Gravity.RIGHT;
        // Width is 80% of the screen rounded up (1080 px gives 864 px) and height is the screen
        // height minus 55 px, anchored to the right edge.
        layoutParams.width =(int) Math.ceil(localDisplay.getWidth() * 0.8);
        layoutParams.height =localDisplay.getHeight()-55;
        window.setAttributes( layoutParams);
        window.setContentView(view);
        dialog.setCancelable(true);
        recycler_search_part_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the highlights in the panel; saved positions and list filters
                // change only when select is pressed.
                searchMachineTypeAdapter.setTemp_position(-1);
                searchMachineTypeAdapter.notifyDataSetChanged();
                searchServiceCatAdapter.setTemp_position(-1);
                searchServiceCatAdapter.notifyDataSetChanged();
            }
        });
        recycler_search_part_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(searchMachineTypeAdapter!=null){
                    // Copying the adapters' positions makes the panel reopen with the same
                    // choices.
                    typePosition = searchMachineTypeAdapter.getTemp_position();
                }
                if(searchServiceCatAdapter!=null){
                    catPosition = searchServiceCatAdapter.getTemp_position();
                }

                if(typePosition!=-1){
                    // A saved position of 2, for example, takes the type name of the third
                    // DeviceType in the adapter's list.
                    typeName = ((DeviceType) searchMachineTypeAdapter.getDataList().get(searchMachineTypeAdapter.getTemp_position())).getTypeName();
                }else{
                    typeName = "";
                }
                // A position of -1 sends catId 0, and typeName "" for the type, so that filter is
                // dropped from the search.
                if(catPosition!=-1){
                    catId = ((MachineCat) searchServiceCatAdapter.getDataList().get(searchServiceCatAdapter.getTemp_position())).getCatId();
                }else{
                    catId =0;
                }
                // These are the same setters the keyboard search uses, so text and filters always
                // reach the list together before the refresh.
                promoPartListView.setTypeName(typeName);
                promoPartListView.setEqCatId(catId);
                promoPartListView.setGoodsName(promoPartSearchText.getText().toString());
                promoPartListView.setRefreshing(true);
            }
        });
    }
}
