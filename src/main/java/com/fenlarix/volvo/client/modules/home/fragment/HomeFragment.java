/*
 * Drives the home screen: banners, a three-tab product strip, news and training lists, two notice
 * lines, a menu grid, and login-gated dialogs. onCreateView binds views, builds a HomePresenter
 * and a MePresenter with this fragment as their view, then requests data. The presenters answer
 * through the HomeView and MeView callbacks, which fill adapters, banners and dialogs. Most
 * actions need a non-empty MyApplication.token and otherwise open LoginActivity. Actions that need
 * a device set clickname and call selectDevice; getSelectDevice turns clickname into a code for
 * the initDevice picker. The bold typeface on rdo0/rdo1/rdo2 records which mall tab's data was
 * last loaded, and restoreMallTab reads it.
 */
package com.fenlarix.volvo.client.modules.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.GlideImageLoader;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.ui.DeviceMaintainActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceRepairActivity;
import com.fenlarix.volvo.client.modules.home.adapter.GoodsAdapter;
import com.fenlarix.volvo.client.modules.home.adapter.MenuAdapter;
import com.fenlarix.volvo.client.modules.home.adapter.NewsAdapter;
import com.fenlarix.volvo.client.modules.home.adapter.TrainAdapter;
import com.fenlarix.volvo.client.modules.home.common.BadgeView;
import com.fenlarix.volvo.client.modules.home.model.ModelItem;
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
import com.fenlarix.volvo.client.modules.login.ui.AgreementNoBtnActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysNoticeActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysNoticeDetailActivity;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.fragment.BaseFragment;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.NoScrollListview;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both HomeView and MeView lets HomePresenter and MePresenter, each given this
 * instance, report their results into the same fragment.
 */
public class HomeFragment extends BaseFragment implements HomeView,MeView{
     ImageView msgBtn;//消息通知按钮
     TextView areaname;//区域名称
     RecyclerView goodsRecycler;//横向滚动商品列表
     RadioGroup radioGroup;//商品列表切换
     RadioGroup radioGroup2;//新闻,培训列表切换
     RadioButton rdo0;
     RadioButton rdo1;//配件商城
     RadioButton rdo2;
     RadioButton rdo20;//最新新闻
     RadioButton rdo21;//最新培训
     NoScrollGridView menuGrid;//商城平台menu
     NoScrollListview bottomlistview;//底部新闻,培训列表
     TextView msgtitle1;//消息通知标题1
     LinearLayout msgLin1;//消息通知1
     TextView msgtitle2;//消息通知标题2
     LinearLayout msgLin2;//消息通知2
     Banner mainBanner;//banner轮播
     LinearLayout bottomLin;
     TextView moreNotice;
     Banner banner;


     BadgeView bageView;


     HomePresenter homePresenter;
     /**
      * The menu entries; a click's grid position indexes this list, and handlers match on the
      * entry's name text.
      */
     List<ModelItem> modelItemList = new ArrayList<ModelItem>();

     View view;
    private boolean isCreate=false;

    /**
     * Rebuilt on every initShopBanner call, because the adapter is handed whatever mallList
     * reference exists at that moment.
     */
    GoodsAdapter adapter;
    //当前位置
    double currentLat, currentLng;
     /**
      * Replaced wholesale by getHomeMallList; item clicks index it by adapter position, so it must
      * be the same list the current adapter was built with.
      */
     private List<PhoneMall> mallList=new ArrayList<>();
     /**
      * Kept so msgLin1 and msgLin2 clicks can open the first or second notice. It stays null until
      * getHomeNotice runs.
      */
     List<PhoneNotice> noticeList;
     /**
      * Held in a field so successMessage can close it after the server accepts the agreement, and
      * so a newer agreement replaces an open one.
      */
     AlertDialog agreeAlertDialog;
     MePresenter presenter;
     /**
      * Set just before homePresenter.selectDevice, and read in getSelectDevice to pick the
      * picker's mode. It must hold one of the four names tested there for the picker to open.
      */
     String clickname;
     /**
      * Set from the device chosen in parts mode of initDevice. The parts item URL and the onResume
      * parts reload use them, and they stay 0 until a device is picked.
      */
     int eqId,dealerId;

    /**
     * Both lists start empty, so a tap before any data arrives has no row to index.
     */
    List<PhoneNews> newsList=new ArrayList<>();
    List<PhoneTrain> trainlist=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; if the view somehow has a parent it is detached below so the
        // returned view can be attached by the fragment manager.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        if (view != null) {

            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
			view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        }
        // Must run before any field such as areaname or rdo0 is used below; until then those
        // fields are null.
        ButterKnife.inject(this, view);
        isCreate=true;
        // Both presenters are created before initData and the listeners, because those call
        // homePresenter at once.
        homePresenter=new HomePresenter(this);
        presenter=new MePresenter(this);


        // Location comes from the shared MyLocationListenner instance. A non-null district is
        // taken as a finished fix, and the city is shown with its coordinates stored; otherwise a
        // placeholder is shown.
        if (MyLocationListenner.newInstance().district != null) {
            areaname.setText(MyLocationListenner.newInstance().city);
             currentLat = MyLocationListenner.newInstance().latitude;
             currentLng = MyLocationListenner.newInstance().longitude;
        }else{
            areaname.setText("定位中");
        }

        initShopBanner();
        initData();

        initMenu();

        // Row positions map to newsList when rdo20 is checked and to trainlist otherwise. Each of
        // those lists is the one its adapter was last built from in getHomeNewsList,
        // getHomeTrainList or the rdo21 click.
        bottomlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyApplication.token!=null&&!MyApplication.token.equals("")){

                if (rdo20.isChecked()){
                    // A news item with a non-empty outUrl opens that address in an external viewer
                    // through ACTION_VIEW. Any other item opens WebActivity with a relative path.
                    if (newsList.get(position).getOutUrl()!=null&&!newsList.get(position).getOutUrl().equals("")){
                        Uri uri = Uri.parse(newsList.get(position).getOutUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(getActivity(), WebActivity.class);
                        // The relative path carries the token and the news id. For example, token
                        // abc and id 7 give a/community/news_detail.html?token=abc&id=7.
                        intent.putExtra("url", "a/community/news_detail.html?token="+MyApplication.token+"&id="+ newsList.get(position).getNewsId()+"");
                        startActivity(intent);}
                }else{
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "a/community/train_detail.html?token="+MyApplication.token+"&id="+trainlist.get(position).getTrainId()+"");
                    startActivity(intent);
                }}else{
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
            }
        });
        return view;

    }
    private void initShopBanner() {
        // Horizontal layout makes the goods list scroll sideways; the manager is recreated with
        // the adapter on every call.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecycler.setLayoutManager(manager);
        List<Integer> bannerList = new ArrayList<>();

         // The adapter reports content height through getHeight, and the RecyclerView's height is
         // set to that value so it fits one row of goods.
         adapter = new GoodsAdapter(getActivity(), mallList,new GoodsAdapter.CallBack() {
            @Override
            public void getHeight(int height) {
                ViewGroup.LayoutParams layoutParams= goodsRecycler.getLayoutParams();
                layoutParams.height=height;
                goodsRecycler.setLayoutParams(layoutParams);
            }

             @Override
             public void ItemClick(int position) {
                 if (MyApplication.token!=null&&!MyApplication.token.equals("")){

                 // The detail page is chosen by the checked tab: goods_view for rdo0, parts_view
                 // for rdo1, service_view otherwise. The URL uses the goodsId at that position.
                 if (rdo0.isChecked()){
                     Intent intent=new Intent(getActivity(), WebActivity.class);
                     intent.putExtra("url", "a/ec/goods/goods_view.html?token="+MyApplication.token+"&id="+mallList.get(position).getGoodsId()+"");
                     startActivity(intent);
                     //配件商城
                 }else  if (rdo1.isChecked()){
                     Intent intent=new Intent(getActivity(), WebActivity.class);
                     // Parts pages also carry the device and dealer from the last device pick. For
                     // example, goods 12, eqId 5 and dealerId 9 give
                     // ...parts_view.html?token=abc&id=12&eqId=5&dealerId=9.
                     intent.putExtra("url", "a/ec/goods/parts_view.html?token="+MyApplication.token+"&id="+mallList.get(position).getGoodsId()+"&eqId="+eqId+"&dealerId="+dealerId+"");
                     startActivity(intent);
                 }else{
                     Intent intent=new Intent(getActivity(), WebActivity.class);
                     intent.putExtra("url", "a/ec/goods/service_view.html?token="+MyApplication.token+"&id="+mallList.get(position).getGoodsId()+"");
                     startActivity(intent);
                 }}else{
                     startActivity(new Intent(getActivity(),LoginActivity.class));
                 }
             }
         });

        goodsRecycler.setAdapter(adapter);

    }


    public void initMenu() {
        // Clearing first keeps repeated calls from doubling the grid entries.
        modelItemList.clear();
        modelItemList.add(new ModelItem(R.drawable.menu01,""+"一键报修"));
        modelItemList.add(new ModelItem(R.drawable.menu02,""+"一键保养"));
        modelItemList.add(new ModelItem(R.drawable.home_ordericon,"工单记录"));
        modelItemList.add(new ModelItem(R.drawable.devicereport_icon,"设备报告"));
        modelItemList.add(new ModelItem(R.drawable.menu05,"促销活动"));
        modelItemList.add(new ModelItem(R.drawable.menu06,"市场快讯"));
        modelItemList.add(new ModelItem(R.drawable.menu07,""+"产品百科"));
        modelItemList.add(new ModelItem(R.drawable.menu08,""+"积分兑换"));

        menuGrid.setAdapter(new MenuAdapter(getActivity(),modelItemList));

        // Handlers match the entry's label text rather than its position. Renaming a label above
        // needs the matching string changed here, or the tap does nothing.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The repair, maintenance and device-report entries do not open anything directly.
                // They record clickname and ask for the user's devices, and getSelectDevice
                // continues from there.
                if (modelItemList.get(position).getName().equals("一键报修")){
                    if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                        clickname="一键报修";
                        homePresenter.selectDevice(MyApplication.token);
                    }else{
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }

                }
                if (modelItemList.get(position).getName().equals("一键保养")){
                    if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                        clickname="一键保养";
                        homePresenter.selectDevice(MyApplication.token);
                    }else{
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }

                }
                if (modelItemList.get(position).getName().equals("工单记录")){
                    if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                        Intent intent=new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "a/ec/equipment/order_overview.html?token="+MyApplication.token);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }
                }
                if (modelItemList.get(position).getName().equals("设备报告")){
                    if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                        clickname="设备报告";
                        homePresenter.selectDevice(MyApplication.token);
                    }else{
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }
                }
                // Both market news and product encyclopedia switch MainActivity's tab group to
                // index 3 instead of opening a page here.
                if (modelItemList.get(position).getName().equals("市场快讯")){
                ((MainActivity)getActivity()).getTabRadio().setChecked(3);
                }
                if (modelItemList.get(position).getName().equals("产品百科")){
                    ((MainActivity)getActivity()).getTabRadio().setChecked(3);
                }
                if (modelItemList.get(position).getName().equals("积分兑换")){
                    if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                        Intent intent=new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "a/member/point_list.html?token="+MyApplication.token);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }
                }
                if (modelItemList.get(position).getName().equals("促销活动")){

                    // The promotion page opens with request code 1 and, unlike the other entries,
                    // without a token check.
                    startActivityForResult(new Intent(getActivity(),SalesPromotionActivity.class),1);

                }
            }
        });

    }
    private void initData() {
        // Positions 1 and 2 are requested separately. getHomeBanner puts position 1 into banner
        // and every other position into mainBanner.
        homePresenter.getBannerList(1);
        homePresenter.getBannerList(2);
        homePresenter.getHomeNotice(2);
        // Starting state: the first mall tab and the news tab are checked. Bold marks them as the
        // tabs whose data is loaded, which restoreMallTab later reads.
        rdo0.setChecked(true);
        rdo20.setChecked(true);
        rdo20.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rdo21.setTypeface(null);

        rdo0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rdo1.setTypeface(null);
        rdo2.setTypeface(null);
        homePresenter.getHomeNewsList();
    }

    @Override
    public void getHomeMallList(List<PhoneMall> mallList) {
        // The adapter holds the old list, so the strip is rebuilt around the new one instead of
        // being notified.
        this.mallList=mallList;
        initShopBanner();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the strip for the checked tab on every resume: mall list 1 for rdo0, parts for
        // the stored dealerId plus banner position 3 for rdo1, and mall list 3 for rdo2.
        if (rdo0.isChecked()){
            homePresenter.getHomeMallList(1);
    }else if (rdo1.isChecked()){
            homePresenter.getHomePartList(dealerId);
        homePresenter.getBannerList(3);
        rdo0.setTypeface(null);
        rdo1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rdo2.setTypeface(null);
    }else if (rdo2.isChecked()){
            homePresenter.getHomeMallList(3);
    }
       // Repair messages, unsigned agreements and member details are fetched only when logged in.
       if ( MyApplication.token != null && !MyApplication.token.equals("")) {
           homePresenter.getHomeRepairMsg();
           homePresenter.hasAgreeement(MyApplication.getToken());
           presenter.loadDetailData(MyApplication.getToken());
       }
    }

    @Override
    public void getHomeNotice(List<PhoneNotice> noticeList) {
       // Only the first two notices are shown. A null or empty list leaves both titles as they
       // were, and a one-item list leaves the second title unchanged.
       this.noticeList=noticeList;
        if (noticeList!=null&&noticeList.size()>0){
        msgtitle1.setText(noticeList.get(0).getNoticeTitle());
        if (noticeList.size()>1){
            msgtitle2.setText(noticeList.get(1).getNoticeTitle());
        }
    }}

    @Override
    public void getSelectDevice(List<PhoneDevice> list) {
        // Maps the action that asked for devices to a picker mode: repair 3, maintenance 4, device
        // report 2, parts mall 1. A null or empty device list shows a prompt to bind a device
        // instead of a picker.
        if (list!=null&&list.size()>0){
            if (clickname.equals("一键报修")){
                initDevice(3);
            }else if (clickname.equals("一键保养")){
                initDevice(4);
            }else if (clickname.equals("设备报告")){
                initDevice(2);
            }else if (clickname.equals("配件商城")){
                initDevice(1);
            }
        }else{
            showAlertDialogone("温馨提示","请先绑定设备","好",null);
        }
    }

    @Override
    public void getHomeNewsList(List<PhoneNews> newsList) {
        // Building a fresh adapter and storing the same list keeps the row positions and the
        // newsList index in step for the item click handler.
        this.newsList=newsList;
        bottomlistview.setAdapter(new NewsAdapter(getActivity(),newsList));
    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> trainList) {
        this.trainlist=trainList;
        bottomlistview.setAdapter(new TrainAdapter(getActivity(),trainList));
    }

     @Override
     public void getHomeRepairMsg(PhoneRepairMsg repairMsg) {
        // A null message means nothing to show; otherwise the repair dialog is built, though
        // initRepair only shows it on its first call.
        if (repairMsg!=null){
          initRepair(repairMsg);
      }
     }

    @Override
    public void getHomeBanner(final PhoneBanner phoneBanner) {
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams= banner.getLayoutParams();
        layoutParams.width=(int) (screenWidth * 0.9);
        layoutParams.height=(int)(screenWidth*0.4);
        banner.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2= mainBanner.getLayoutParams();
        layoutParams2.width=(int) (screenWidth * 0.9);
        layoutParams2.height=(int)(screenWidth*0.3);
        mainBanner.setLayoutParams(layoutParams2);


         List<String> bannerList = new ArrayList<>();
        for (int i=0;i<phoneBanner.getBannerList().size();i++){
            // Each image URL is the configured base URL plus BASE-SERVE/sys/oss/local/ plus the
            // item's pictUrl.
            bannerList.add(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + phoneBanner.getBannerList().get(i).getPictUrl());
        }

        if (phoneBanner.getPosition()==1){
            // Only position 1 gets this configured carousel with click routing. It autoplays with
            // a 5000 ms delay per image.
            banner.setBannerStyle(1)
                    .setImages(bannerList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(6).setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The listener's position is read as 1-based, so position 1 selects the first
                    // entry. widgetType 1 opens promotions, 2 the questionnaire page, 4 the invite
                    // page, and 3 an external appUrl; any other type does nothing.
                    if (phoneBanner.getBannerList().get(position-1).getWidgetType().equals("1")){

                        if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                            startActivity(new Intent(getActivity(),SalesPromotionActivity.class));
                        }else{
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    }else if (phoneBanner.getBannerList().get(position-1).getWidgetType().equals("2")){
                        if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                            Intent intent=new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "a/member/questionnaire_list.html?token="+MyApplication.token);
                            startActivity(intent);
                        }else{
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    }else if (phoneBanner.getBannerList().get(position-1).getWidgetType().equals("4")){
                        if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                            Intent intent=new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "a/member/invite_state.html?token="+MyApplication.token);
                            startActivity(intent);
                        }else{
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    } else if (phoneBanner.getBannerList().get(position-1).getWidgetType().equals("3")){
                        // A type 3 entry with a null or empty appUrl is ignored.
                        if(phoneBanner.getBannerList().get(position-1).getAppUrl()!=null&&!phoneBanner.getBannerList().get(position-1).getAppUrl().equals("")){
                            Uri uri = Uri.parse(phoneBanner.getBannerList().get(position-1).getAppUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }

                    }
                }
            }).start();
        }else{
            // Every other banner position lands here, and taps on it have no effect.
            mainBanner.setBannerStyle(1)
                    .setImages(bannerList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(6).setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            }).start();

        }

    }

    /**
     * From here through sendCodeSucc the callbacks have empty bodies, so results sent to them are
     * dropped on this screen.
     */
    @Override
    public void getAdvanceImg(String url) {

    }

    @Override
    public void returnPayId(int id) {

    }

    @Override
    public void returnPayInfo(PayEntity payEntity) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> list) {

    }

    @Override
    public void signInSuccess(PhoneSign phoneSign) {

    }

    @Override
    public void saveFinish(String msg) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void getDetails(Object data) {
        // The member record is stored application-wide before the null check, so a null result
        // clears it there too.
        UserMbr userMbr=(UserMbr)data;

        MyApplication.setMbrUser(userMbr);
        if (userMbr!=null){
            // A positive unread count is shown on the badge; zero or less hides the badge with
            // GONE.
            if (userMbr.getUnReadMsg()>0){
                bageView.setBadgeCount(MyApplication.getMbrUser().getUnReadMsg());
            }else{
                bageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getAgreement(PhoneAgreement phoneAgreement) {
        initAgreement(phoneAgreement);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset nulls every bound view field, and they stay null until the next
        // onCreateView injects again.
        ButterKnife.reset(this);
    }


    /**
     * Receives every click bound by the injector and branches on the view's id.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.moreNotice://全部公告
                startActivity(new Intent(getActivity(),SysNoticeActivity.class));
                break;

            case R.id.xieyi1:
                // The two agreement links open the same screen with agreeType 1 or 2, using
                // request codes that match the type.
                Intent intent = new Intent(getActivity(), AgreementNoBtnActivity.class);
                intent.putExtra("agreeType",1);
                startActivityForResult( intent ,1);
                break;

            case R.id.xieyi2:
                Intent intent1 = new Intent(getActivity(), AgreementNoBtnActivity.class);
                intent1.putExtra("agreeType",2);
                startActivityForResult( intent1 ,2);
                break;
            case R.id.msgBtn://消息通知
                if (MyApplication.token!=null&&!MyApplication.token.equals("")){

                startActivity(new Intent(getActivity(),SysMsgActivity.class));}else{
                    startActivity(new Intent(getActivity(),LoginActivity.class));}
                break;
            // Switching to the first mall tab loads banner position 2 and mall list 1. The bold
            // typeface marks it as the tab whose data is loaded.
            case R.id.homeRdo0:
                    homePresenter.getBannerList(2);
                    rdo0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rdo1.setTypeface(null);
                    rdo2.setTypeface(null);
                   homePresenter.getHomeMallList(1);

                break;
            case R.id.homeRdo1://配件商城
                // The parts tab needs a chosen device, so it only records clickname and fetches
                // devices. Its data and bold style are applied in initDevice once a device is
                // submitted.
                if (MyApplication.token!=null&&!MyApplication.token.equals("")){
                    clickname="配件商城";
                    homePresenter.selectDevice(MyApplication.token);
                    }else{
                    // When logged out, the radio check is returned to the tab whose data is
                    // loaded, before the login screen opens.
                    restoreMallTab();
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                            }
                break;
            case R.id.homeRdo2:
                    // The third mall tab loads banner position 4 and mall list 3.
                    homePresenter.getBannerList(4);
                    rdo0.setTypeface(null);
                    rdo1.setTypeface(null);
                    rdo2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    homePresenter.getHomeMallList(3);

                break;
            case R.id.homeRdo20://最新新闻
                        rdo20.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rdo21.setTypeface(null);
                        homePresenter.getHomeNewsList();

                break;
            case R.id.homeRdo21://最新培训
                        rdo20.setTypeface(null);
                        rdo21.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Clearing the training list and its adapter before the fetch means row
                        // clicks cannot index the previous results while new ones load.
                        trainlist=new ArrayList<>();
                        bottomlistview.setAdapter(new TrainAdapter(getActivity(),trainlist));
                        homePresenter.getHomeTrainList();

                break;
            case R.id.mallmoreBtn:
                ((MainActivity)getActivity()).getTabRadio().setChecked(2);
                break;
            case R.id.newsmoreBtn:

                ((MainActivity)getActivity()).getTabRadio().setChecked(3);

                break;
            case R.id.msgLin1://公告1
                if (MyApplication.getToken() != null && !MyApplication.token.equals("")){
                    //公告尚未加载时不跳转
                    if (noticeList==null||noticeList.size()<1){
                        break;
                    }
                    Intent intent2=new Intent(getActivity(),SysNoticeDetailActivity.class);
                    intent2.putExtra("noticeId",noticeList.get(0).getNoticeId());
                    startActivity(intent2);
                }else{
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            case R.id.msgLin2://公告2
                if (MyApplication.getToken() != null && !MyApplication.token.equals("")){
                    //不足两条公告时不跳转
                    if (noticeList==null||noticeList.size()<2){
                        break;
                    }
                    Intent intent2=new Intent(getActivity(),SysNoticeDetailActivity.class);
                    intent2.putExtra("noticeId",noticeList.get(1).getNoticeId());
                    startActivity(intent2);
                }else{
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
                }
    }


    /**
     * Pages are drawable resource ids. Each page is a new ImageView added in instantiateItem and
     * removed in destroyItem.
     */
    private class MyVpAdater extends PagerAdapter {
        private Context context;
        private List<Integer> list;
        public MyVpAdater(Context context, List<Integer> list) {
            this.context = context;
            this.list = list;
        }
        @Override
        public int getCount() {//设置图片数量
            return list.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity holds because instantiateItem returns the ImageView itself as the page key.
            return view==o;//固定写法
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //position 条目位置
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(list.get(position));
            //ImageView  添加到  viewpager
            container.addView(imageView);
            return imageView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

    }

    /**
     * click selects what a submitted device does: 1 loads parts for it, 2 opens its work report, 3
     * opens repair, 4 opens maintenance.
     */
    public void initDevice(final int click){
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.selectdevicepage_layout, null);
        final SelectDeviceListView devicelistview=(SelectDeviceListView)inflate.findViewById(R.id.devicelistview);
        final Button subbtn=(Button)inflate.findViewById(R.id.subbtn);
        ImageView clostbtn=(ImageView)inflate.findViewById(R.id.clostbtn);

        // The dialog is built from a custom layout on a transparent window so only the layout's
        // own background shows.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(inflate);
        // In parts mode any dismissal, including close or a submit with nothing selected, runs
        // restoreMallTab. If no device set rdo1 bold, the radio check goes back to the loaded tab.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (click==1){
                    restoreMallTab();
                }
            }
        });

        // Width is applied after show, once the window exists. It is 80 percent of the display
        // width, for example 864 pixels on a 1080 pixel display.
        alertDialog.show();

        //设置宽度
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();

        Point point = new Point();
        display.getSize(point);
        //dialog宽度自定义
        int i = point.x;
        attributes.width= (int)(i*0.8);
        alertDialog.getWindow().setAttributes(attributes);

        //关闭dialog
        clostbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        //提交
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts for each entry whose isSelect is true. In parts mode a later selected
                // device overwrites dealerId and eqId from an earlier one.
                for (PhoneDevice d:devicelistview.dataList){
                    if (d.isSelect()){
                        // Parts mode stores the dealer and device for later parts URLs and
                        // onResume. It loads that dealer's parts and banner position 3, and marks
                        // rdo1 bold so restoreMallTab keeps it checked.
                        if (click==1){
                           dealerId=d.getDealerId();
                           eqId=d.getEqId();
                            homePresenter.getHomePartList(d.getDealerId());
                            homePresenter.getBannerList(3);
                            rdo0.setTypeface(null);
                            rdo1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            rdo2.setTypeface(null);


                        }
                        else if (click==2){
                            Intent intent=new Intent(getActivity(), WebActivity.class);
                            // The report page gets the device id and its isPsr value in the query.
                            intent.putExtra("url", "a/ec/equipment/work_report.html?eqId="+d.getEqId()+"&isPsr="+d.getIsPsr());
                            startActivity(intent);
                        }else if (click==3){
                            // Repair and maintenance both copy the same device fields into a
                            // DeviceDetail, sent under the key deviceDetail.
                            Intent intent=new Intent(getActivity(),DeviceRepairActivity.class);
                            DeviceDetail detail=new DeviceDetail();
                            detail.setEqNickName(d.getEqNickName());
                            detail.setCatName(d.getCatName());
                            detail.setEqId(d.getEqId());
                            detail.setEqVin(d.getEqVin());
                            detail.setWarrantyStatus(d.getWarrantyStatus());
                            detail.setMachineDate(d.getMachineDate());
                            detail.setSumWorkHours(d.getSumWorkHours());
                            detail.setEqAddress(d.getEqAddress());
                            detail.setCommuDate(d.getCommuDate());
                            intent.putExtra("deviceDetail", detail);
                            startActivity(intent);
                        }else if (click==4){
                            Intent intent=new Intent(getActivity(),DeviceMaintainActivity.class);
                            DeviceDetail detail=new DeviceDetail();
                            detail.setEqNickName(d.getEqNickName());
                            detail.setCatName(d.getCatName());
                            detail.setEqId(d.getEqId());
                            detail.setEqVin(d.getEqVin());
                            detail.setWarrantyStatus(d.getWarrantyStatus());
                            detail.setMachineDate(d.getMachineDate());
                            detail.setSumWorkHours(d.getSumWorkHours());
                            detail.setEqAddress(d.getEqAddress());
                            detail.setCommuDate(d.getCommuDate());
                            intent.putExtra("deviceDetail", detail);
                            startActivity(intent);
                        }


                    }
                }
                // Dismisses whether or not any device was selected, which also fires the dismiss
                // listener above.
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Starts true and is cleared on the first show, so only the first repair message for this
     * fragment instance is displayed.
     */
    private boolean istoas=true;
    /**
     * Fills a dialog with the device model, serial number, working hours, maintenance cycle and
     * the unread count from the repair message.
     */
    public void initRepair(final PhoneRepairMsg d){
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.repair_dialog_layout, null);
        TextView deviceno=(TextView)inflate.findViewById(R.id.deviceno);
        TextView deviceserial=(TextView)inflate.findViewById(R.id.deviceserial);
        TextView workhour=(TextView)inflate.findViewById(R.id.workhour);
        TextView repairperiod=(TextView)inflate.findViewById(R.id.repairperiod);
        TextView remainitem=(TextView)inflate.findViewById(R.id.remainitem);
        ImageView closetn=(ImageView)inflate.findViewById(R.id.closebtn);
        TextView cancletn=(TextView)inflate.findViewById(R.id.canclebtn);
        TextView more=(TextView)inflate.findViewById(R.id.more);
        Button okbtn=(Button)inflate.findViewById(R.id.okbtn);
        Button repairbtn=(Button)inflate.findViewById(R.id.repairbtn);
        LinearLayout syLin=(LinearLayout)inflate.findViewById(R.id.syLin);
        deviceno.setText("设备型号："+d.getCatName());
        deviceserial.setText("设备序列号："+d.getEqVin());
        workhour.setText("当前工作小时："+d.getWorkHours());
        repairperiod.setText("保养周期："+d.getMainCycle());
        remainitem.setText(""+d.getNotReadCount());

        // The underline flag is added to the existing paint flags.
        cancletn.getPaint().setFlags(cancletn.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(inflate);
        // Later calls still build the dialog and listeners but never show it.
        if (istoas){
        alertDialog.show();
        istoas=false;
        }

        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();

        Point point = new Point();
        display.getSize(point);
        int i = point.x;
        // The width is set to 70 percent of the display width, for example 756 pixels on a 1080
        // pixel display.
        attributes.width= (int)(i*0.7);
        alertDialog.getWindow().setAttributes(attributes);


        closetn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        cancletn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decline link reports this message id to the server through noRepairMsg
                // before closing the dialog.
                homePresenter.noRepairMsg(d.getMessId());
                alertDialog.dismiss();
            }
        });
        repairbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens maintenance with no device extras, and the dialog stays open behind it.
                Intent intent=new Intent(getActivity(),DeviceMaintainActivity.class);
                startActivity(intent);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),SysMsgActivity.class));
            }
        });
    }


    /**
     * Shows an agreement the user must accept or reject before using the app. The HTML body is
     * loaded into a WebView with no base URL.
     */
    public void initAgreement(final PhoneAgreement d){
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.agreement_dialog_layout, null);
        TextView title=(TextView)inflate.findViewById(R.id.title);
        WebView content=(WebView)inflate.findViewById(R.id.content);
        title.setText(d.getAgreementName());
        content.loadDataWithBaseURL(null, d.getAgreementContent(), "text/html", "utf-8",null);
        Button okbtn=(Button)inflate.findViewById(R.id.okbtn);
        Button cancelbtn=(Button)inflate.findViewById(R.id.cancelbtn);

        // A dialog already showing is closed first, so only the newest agreement is on screen.
        if (agreeAlertDialog!=null&&agreeAlertDialog.isShowing()){
            agreeAlertDialog.dismiss();
        }
        agreeAlertDialog = new AlertDialog.Builder(getActivity()).create();
        agreeAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        agreeAlertDialog.setView(inflate);
        agreeAlertDialog.show();

        Display display = agreeAlertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = agreeAlertDialog.getWindow().getAttributes();

        Point point = new Point();
        display.getSize(point);
        int i = point.x;
        attributes.width= (int)(i*0.7);
        agreeAlertDialog.getWindow().setAttributes(attributes);
        // Not cancelable, so back and outside taps cannot close it; only the two buttons act.
        agreeAlertDialog.setCancelable(false);

        // Rejecting clears the token to an empty string and finishes every activity in
        // MyApplication's activityList.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreeAlertDialog.dismiss();
                MyApplication.setToken("");
                for (Activity activity:MyApplication.getInstance().activityList){
                    activity.finish();
                }
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting only sends the agreement id; the dialog stays open until
                // successMessage closes it.
                homePresenter.agreementOk(MyApplication.token,d.getAgreementId());
            }
        });
    }

    @Override
    public void successMessage(String message) {
        // Relies on initAgreement having created agreeAlertDialog before this callback arrives.
        agreeAlertDialog.dismiss();
    }

    /**
     * Puts the radio check back on the mall tab whose data is loaded, as recorded by the bold
     * typeface. If rdo1 is bold, nothing changes.
     */
    private void restoreMallTab(){
        if (rdo1.getTypeface()!=null&&rdo1.getTypeface().getStyle()==Typeface.BOLD){
            return;
        }
        // Otherwise rdo2 is rechecked if it is bold, and rdo0 in any other case. For example, a
        // user on rdo2 who taps rdo1 while logged out ends on rdo2 again.
        if (rdo2.getTypeface()!=null&&rdo2.getTypeface().getStyle()==Typeface.BOLD){
            rdo2.setChecked(true);
        }else{
            rdo0.setChecked(true);
        }
    }
}
