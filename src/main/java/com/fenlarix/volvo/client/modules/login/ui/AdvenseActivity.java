/*
 * Shows a full-screen advertisement image for five seconds, then opens MainActivity. A tap on the
 * skip area opens MainActivity at once. The image file name arrives in the "img" intent extra and
 * Glide loads it from the server's OSS path. The class implements HomeView and creates a
 * HomePresenter, but most of the view callbacks are empty. backAction picks LoginActivity or
 * MainActivity depending on whether a token is stored. The countdown timer is cancelled in onClick
 * and in onDestroy, so its onFinish cannot start MainActivity after the user has already left.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.zaltemex.constant.SystemConfig;

import java.util.List;

public class AdvenseActivity extends Activity implements HomeView {
    /**
     * The four view fields are filled by the view injector during ButterKnife.inject.
     */
    ImageView bgimg;
    TextView time;
    LinearLayout jumpout;
    LinearLayout readlin;

    HomePresenter homePresenter;
    /**
     * Kept in a field so that both onClick and onDestroy can cancel it.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advense);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        // Injection has to follow setContentView, because it looks the views up by id in the
        // layout that was just set.
        ButterKnife.inject(this);
        homePresenter = new HomePresenter(this);

        // If the extra is missing, fileName is null and string concatenation puts the text "null"
        // at the end of the URL.
        String fileName = getIntent().getStringExtra("img");
        String netImg = SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + fileName;
        Glide.with(this).load(netImg).into(bgimg);


        // The timer runs for 5000 ms and ticks every 1000 ms.
        timer = new CountDownTimer(5000, 1000) {//参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division plus one shows the seconds left, rounded up: with 4999 ms left
                // the text is 跳过5, and with 999 ms left it is 跳过1.
                time.setText("跳过" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the app goes to MainActivity directly, without the
                // token check that backAction makes.
                startActivity(new Intent(AdvenseActivity.this, MainActivity.class));
                finish();
            }
        };
        timer.start();
    }

    @Override
    public void getHomeBanner(PhoneBanner banner) {

    }

    @Override
    public void getHomeTrainList(List<PhoneTrain> banner) {

    }

    @Override
    public void getHomeNewsList(List<PhoneNews> banner) {

    }

    @Override
    public void getHomeMallList(List<PhoneMall> banner) {

    }

    @Override
    public void getHomeNotice(List<PhoneNotice> banner) {

    }

    @Override
    public void getHomeRepairMsg(PhoneRepairMsg banner) {

    }

    /**
     * 进入登录或者首页
     *
     * @param object
     */
    @Override
    public void backAction(Object object) {

        // A null or empty token counts as not logged in and leads to the login screen. Any other
        // value goes to the main screen.
        if (MyApplication.token == null || MyApplication.token.equals("")) {//不含Token
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the ad screen, so pressing Back from the next screen does not return
        // to it.
        finish();
    }

    @Override
    public void getSelectDevice(List<PhoneDevice> phoneDeviceList) {

    }

    @Override
    public void getAdvanceImg(String s) {

    }

    @Override
    public void getAgreement(PhoneAgreement phoneAgreement) {

    }

    @Override
    public void getDetails(Object object) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bound to the jumpout view by the injector. The timer is cancelled after finish so that its
     * onFinish cannot open MainActivity a second time.
     */
    public void onClick() {
        startActivity(new Intent(AdvenseActivity.this, MainActivity.class));
        finish();
        if (timer != null) {
            timer.cancel();

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, covering the case where the
        // screen is left some other way than through onClick.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    // 图片适应屏幕
    public void scaleImage(Activity activity, final View view,
                           int drawableResId) {
        // 获取屏幕的宽高
        Point point = new Point();
        // Only the screen width is used. The image is scaled to fill the full width and then
        // cropped to the view's height.
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getSize(point);

        int screenWidth = point.x;

        // 根据资源ID获取响应的尺寸
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                drawableResId);
        // decodeResource returns null when the resource cannot be decoded, and the method then
        // leaves the view unchanged.
        if (bitmap == null) {
            return;

        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // 显示图片的高度
        int displayHeight = Math.round(bitmapHeight * screenWidth * 1.0F
                / bitmapWidth);
        // Height keeps the aspect ratio. For example, a 720×1280 bitmap on a 1080-wide screen
        // gives round(1280×1080/720) = 1920, so the scaled bitmap is 1080×1920.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                screenWidth, displayHeight, false);

        // A pre-draw listener is used because the view's measured height is only known after
        // layout. The listener stays registered and runs before every draw.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Once the scaled bitmap has been recycled, later passes skip the crop and
                        // let the draw go ahead.
                        if (scaledBitmap.isRecycled()) {
                            return true;
                        }
                        // 获取到此控件最终的高度
                        int viewHeight = view.getMeasuredHeight();
                        // 截取中间部分
                        int cutHeight = (scaledBitmap.getHeight() - viewHeight) / 2;
                        // The crop trims equal strips from the top and bottom. For example, with a
                        // scaled height of 1920 and a view height of 1600, cutHeight is 160, and
                        // the crop starts at y = 160 and is 1600 high.
                        Bitmap bmp = Bitmap.createBitmap(scaledBitmap, 0,
                                cutHeight, scaledBitmap.getWidth(),
                                scaledBitmap.getHeight() - cutHeight * 2);

                        // The scaled bitmap is recycled only when the crop produced a different
                        // bitmap, so the bitmap set as the background is never the recycled one.
                        if (!bmp.equals(scaledBitmap)) {
                            scaledBitmap.recycle();
                            System.gc();
                        }

                        BitmapDrawable drawable = new BitmapDrawable(
                                getResources(), bmp);
                        view.setBackgroundDrawable(drawable);
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });

    }

    /**
     * Progress and message callbacks are empty, so no presenter feedback is shown on this screen.
     */
    @Override
    public void closeProgress() {

    }

    @Override
    public void warnMessage(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void successMessage(String msg) {

    }

    @Override
    public void errorMessage(String msg) {

    }
}
