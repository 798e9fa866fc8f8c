/*
 * Splash screen that decides where the app goes first. onCreate asks HomePresenter for a launch
 * advertisement image, and the answer arrives in getAdvanceImg, which stores it in imgurl. Each
 * onResume queues a message delayed by one second. When it fires, init opens AdvenseActivity with
 * the image if imgurl has been set, otherwise MainActivity, and then finishes this screen. onPause
 * removes the pending message, so leaving and returning restarts the full second. The destination
 * therefore depends on whether the presenter answered within that second.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.PhoneAgreement;
import com.fenlarix.volvo.client.modules.home.model.PhoneBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;
import com.fenlarix.volvo.client.modules.home.model.PhoneRepairMsg;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;
import com.fenlarix.volvo.client.modules.home.presenter.HomePresenter;
import com.fenlarix.volvo.client.modules.home.view.HomeView;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;

import java.util.List;

/**
 * 命名：WelcomeActivity
 * 功能说明：启动加载页
 */
public class WelcomeActivity extends Activity implements HomeView{
    ImageView img;

    /**
     * Stays null until getAdvanceImg runs; init uses it both to choose the next screen and as its
     * "img" extra.
     */
    String imgurl;
    HomePresenter homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        MyApplication.getInstance().activityList.add(this);
        ButterKnife.inject(this);

        homePresenter=new HomePresenter(this);
        homePresenter.getAdvanceImg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }

    /**
     * Handler created on the main thread, so init runs there too; the only message used is what 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            init();
            super.handleMessage(msg);
        }
    };

    // 有启动广告图时跳转到AdvenseActivity，否则跳转到MainActivity
    private void init() {
        // When the target is MainActivity the "img" extra is put as null.
        Intent intent = new Intent(this, imgurl == null ? MainActivity.class : AdvenseActivity.class);
        intent.putExtra("img", imgurl);
        startActivity(intent);
        // Finishing removes the splash screen so Back from the next screen does not return here.
        finish();
    }

    // 按比例适配图片
    public void scaleImage(Activity activity, final View view, int drawableId) {
        //获取屏幕的高宽
        Point outSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getSize(outSize);
        Bitmap bitmap = null;
        //参数1：getResources()获得资源管理对象    参数2：图片资源ID
        bitmap = BitmapFactory.decodeResource(activity.getResources(),
                drawableId);
        if (bitmap == null)
            return;//解码失败则返回
        // Get current dimensions
        int width = outSize.x;
        // 按比例计算缩放后的高度
        int newHeight = Math.round(
                bitmap.getHeight() * outSize.x * 1.0f / bitmap.getWidth());
        // Scales to the screen width while keeping the aspect ratio. For example, on a 1080-wide
        // screen a 720x1440 bitmap gives newHeight = round(1440*1080/720) = 2160. Filtering is
        // off.
        final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width,
                newHeight, false);
        // The view's measured height is only known after layout, so cropping happens in a pre-draw
        // listener. The listener is never removed and runs before every draw.
        view.getViewTreeObserver().addOnPreDrawListener(

                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // After the first pass recycles scaled, later passes return here and keep
                        // the background already set.
                        if (scaled.isRecycled()){
                            return true;
                        }
                        int viewHeigth = view.getMeasuredHeight();
                        int bhsirw = scaled.getHeight();
                        // Equal bands are cut from the top and bottom to centre the crop. For
                        // example, a 2160-high bitmap in a 1920-high view gives half 120, and the
                        // kept region is rows 120 to 2040.
                        int half = (bhsirw - viewHeigth) / 2;
                        // 通过裁剪创建适合这个视图的Bitmap
                        Bitmap croped = Bitmap.createBitmap(scaled, 0, half,
                                scaled.getWidth(), scaled.getHeight() - half
                                        * 2);
                        // createBitmap can return the source itself when the region covers the
                        // whole bitmap, as when half is 0. Recycling only when the two differ
                        // keeps the bitmap used as the background alive.
                        if (!croped.equals(scaled)) {
                            //手动释放这个图像对象
                            scaled.recycle();
                            System.gc();// 请求系统做一次垃圾回收
                        }
                        view.setBackgroundDrawable(new BitmapDrawable(
                                getResources(), croped));
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void errorMessage(String message) {

    }

    @Override
    public void successMessage(String message) {

    }

    @Override
    public void warnMessage(String message) {

    }

    @Override
    public void backAction(Object object) {

    }

    @Override
    public void getDetails(Object news) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void getSelectDevice(List<PhoneDevice> list) {

    }

    @Override
    public void getAgreement(PhoneAgreement agreement) {

    }

    @Override
    public void getHomeBanner(PhoneBanner banner) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> list) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> list) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> list) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> list) {

    }

    /**
     * The only HomeView callback here that does anything: it stores the presenter's image result
     * for init.
     */
    @Override
    public void getAdvanceImg(String message) {
        imgurl=message;
    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg repairMsg) {

    }
}
