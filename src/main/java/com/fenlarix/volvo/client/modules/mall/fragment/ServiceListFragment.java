/*
 * Shows a searchable list of mall service goods and a side filter dialog for category and price
 * range. onCreateView binds the views, creates both presenters and asks MallServicePresent for the
 * category list. That list comes back through initSearchCat and is kept in machineCats until the
 * search button opens the filter dialog. Both the keyboard search action and the dialog's confirm
 * button copy filter state into ServListView and call setRefreshing(true) to reload it. Filter
 * choices are kept in fields so they carry over between dialog openings. Tapping an item either
 * sends the user to login, or records a point and opens the goods page in WebActivity.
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
import com.fenlarix.volvo.client.modules.mall.adapt.SearchServiceCatAdapter;
import com.fenlarix.volvo.client.modules.mall.listview.ServListView;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.present.MallServicePresent;
import com.fenlarix.volvo.client.modules.mall.view.IMallServiceView;
import com.fenlarix.volvo.client.modules.utils.NumberCheckUtils;
import com.jrfunclibrary.base.fragment.BaseFragment;

import java.util.List;

public class ServiceListFragment extends BaseFragment implements IMallServiceView, HomeView {


    // Views are bound by ServiceListFragment$$ViewInjector
    EditText shopServiceSearchText;
    LinearLayout shopServiceSearchBtn;
    ServListView mallServiceList;
    LinearLayout mallServiceLinear;
    MallServicePresent mallServicePresent;


    /**
     * Null until initSearchCat delivers the categories. onViewClicked checks it to decide whether
     * the dialog can open.
     */
    List<MachineCat> machineCats;

    /**
     * Index of the confirmed category in the adapter's list, with -1 meaning no category. It is
     * handed to the adapter so the dialog reopens with the previous pick.
     */
    int catPosition = -1;
    /**
     * A price of 0 means no bound. It is what an empty field stores, and the dialog leaves the
     * field blank when it sees 0.
     */
    double minPrice = 0;
    double maxPrice = 0;
    /**
     * 0 stands for no category filter and is set whenever catPosition is -1.
     */
    long catId = 0;
    /**
     * Sent with the tracking point and stays empty when no member user is available.
     */
    String phone="";
    HomePresenter homePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_list, container, false);
        // Must run right after inflating, since every later line here uses the bound views.
        ButterKnife.inject(this, v);
        mallServicePresent = new MallServicePresent(this);
        homePresenter=new HomePresenter(this);
        // Starts the category request early so machineCats is usually ready by the time the search
        // button is tapped.
        mallServicePresent.getSearchMachineType();
        mallServiceList.setDivider(0,20);
        shopServiceSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event. The event can be null
                // for IME actions, hence the null check. Returning false leaves other keys to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Keyboard search applies the stored catId and the typed name but does not
                    // touch the price bounds, which stay as the dialog last set them.
                    mallServiceList.setEqCatId(catId);
                    mallServiceList.setGoodsName(shopServiceSearchText.getText().toString());
                    mallServiceList.setRefreshing(true);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        mallServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null or empty token counts as logged out, so the user is sent to login and no
                // page opens.
                if (MyApplication.token == null || MyApplication.token.equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if(MyApplication.getMbrUser()!=null){
                        phone=MyApplication.getMbrUser().getMbrMobile();
                    }
                    // Records the tap under "mall" with the goods name before opening its page.
                    homePresenter.setPoint("mall", phone, mallServiceList.getItem(i).getGoodsName());
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The path has no scheme or host. WebActivity receives it with the session
                    // token and goods id as query parameters.
                    intent.putExtra("url", "a/ec/goods/service_view.html?token="+MyApplication.token+"&id="+mallServiceList.getItem(i).getGoodsId());
                    startActivity(intent);
                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Making the container focusable and giving it focus pulls focus off the search box, which
        // together with hiding the keyboard keeps the keyboard closed on return.
        mallServiceLinear.setFocusable(true);
        mallServiceLinear.setFocusableInTouchMode(true);
        mallServiceLinear.requestFocus();
        DeviceDetailActivity.hideKeyboard(getActivity());
    }

    @Override
    public void initSearchCat(List<MachineCat> searchListData) {
        // Only stored here; the dialog is built from it when the search button is tapped.
        machineCats = searchListData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields to match the inject call in onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Bound to the search button's click. Before the categories arrive, it only shows a wait
     * message.
     */
    public void onViewClicked() {
        if (machineCats != null) {
            initSearchFloatWindow(machineCats);
        } else {
            showMessage("数据加载中，请稍后重试");
        }
    }

    /**
     * The dialog is rebuilt on each opening, so its inputs start from the stored fields rather
     * than from the last dialog's text.
     */
    public void initSearchFloatWindow(List<MachineCat> catModel) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.float_mall_search_service, null);
        final GridView recycler_search_service_type = (GridView) view.findViewById(R.id.recycler_search_service_type);
        final EditText min_price = (EditText) view.findViewById(R.id.mall_service_search_min_price);
        final EditText max_price = (EditText) view.findViewById(R.id.mall_service_search_max_price);

        TextView recycler_search_reset = (TextView) view.findViewById(R.id.recycler_search_service_reset);
        TextView recycler_search_select = (TextView) view.findViewById(R.id.recycler_search_service_select);
        // Example: after confirming with min 50 and max empty, minPrice is 50.0 and maxPrice is 0,
        // so reopening shows 50.0 in the min field and leaves max blank.
        if (minPrice != 0) {
            min_price.setText(minPrice+"");
        }
        if (maxPrice != 0) {
            max_price.setText(maxPrice+"");
        }
        final SearchServiceCatAdapter adapter = new SearchServiceCatAdapter(getActivity(), catModel);
        // Preselects the category confirmed last time, or none for -1.
        adapter.setTemp_position(catPosition);
        recycler_search_service_type.setAdapter(adapter);
        final Dialog dialog =builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the price fields inside the dialog bring up the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
         WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // Anchors the dialog to the right edge as a side panel 900 pixels wide and 55 pixels
        // shorter than the display.
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.width = 900;
        layoutParams.height = defaultDisplay.getHeight() - 55;
        window.setAttributes(layoutParams);
        window.setContentView(view);
        dialog.setCancelable(true);

        // Reset only clears the dialog's inputs and highlight. The stored filter fields and the
        // list change only when confirm is pressed.
        recycler_search_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min_price.setText("");
                max_price.setText("");
                adapter.setTemp_position(-1);
                adapter.notifyDataSetChanged();
            }
        });
        recycler_search_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter != null) {
                    // Reads the highlighted category back from the adapter, where -1 means none
                    // was picked.
                    catPosition = adapter.getTemp_position();
                }
                if (catPosition != -1) {
                    // Maps the highlighted index to its category id through the adapter's list.
                    catId = adapter.getDataList().get(adapter.getTemp_position()).getCatId();

                } else {
                    catId = 0;
                }
                // Each price field is optional. Empty stores 0, text must pass
                // NumberCheckUtils.isNumber, and a failing value shows a message and keeps the
                // dialog open.
                if (!"".equals(min_price.getText().toString())) {
                    if (NumberCheckUtils.isNumber(min_price.getText().toString())) {
                        minPrice = Double.parseDouble(min_price.getText().toString());
                    } else {
                        showMessage("请输入正确的最低价数值");
                        return;
                    }
                } else {
                    minPrice = 0;
                }
                if (!"".equals(max_price.getText().toString())) {
                    if (NumberCheckUtils.isNumber(max_price.getText().toString())) {
                        maxPrice = Double.parseDouble(max_price.getText().toString());
                    } else {
                        showMessage("请输入正确的最高价数值");
                        return;
                    }
                } else {
                    maxPrice = 0;
                }
                // The range check runs only when both fields have text. For example, min 80 and
                // max 30 gives 80 > 30, so a message is shown and the list is not reloaded.
                if (!"".equals(min_price.getText().toString()) && !"".equals(max_price.getText().toString())) {
                    if (Double.parseDouble(min_price.getText().toString()) > Double.parseDouble(max_price.getText().toString())) {
                        showMessage("请输入正确的价格区间");
                        return;
                    }
                }
                // Reached only after every check passes. The list then gets the category, both
                // price bounds and the current search text before reloading.
                dialog.dismiss();

                mallServiceList.setEqCatId(catId);
                mallServiceList.setMinPrice(minPrice);
                mallServiceList.setMaxPrice(maxPrice);
                mallServiceList.setGoodsName(shopServiceSearchText.getText().toString());
                mallServiceList.setRefreshing(true);


            }
        });
    }

    /**
     * HomeView callbacks that this fragment leaves empty. Of HomePresenter, only setPoint is
     * called here.
     */
    @Override
    public void getHomeBanner(PhoneBanner banners) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> data) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> data) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> data) {

    }

    @Override
    public void getAdvanceImg(String token) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> data) {

    }

    @Override
    public void getAgreement(PhoneAgreement agreement) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg repairMsg) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> notices) {

    }
}
