/*
 * Robolectric tests for the home tab of MainActivity: server-fed banners, the goods strip with its
 * tabs, the parts tab's device picker, the news and training list, the unread badge, the shortcut
 * grid, and the login gate on taps made without a token. The class also holds static helpers that
 * the other home tests reuse. These helpers wait while advancing the main looper, build a
 * MainActivity that can be logged in with its maintenance reminder dismissed, and find the
 * reminder dialog, the next started intent, grid entries, goods rows, the device picker and the
 * fragment of the current tab. Each test starts from a fresh backend, and some tests edit its rows
 * before the activity is built.
 */
package com.fenlarix.volvo.client.modules.home;

import static com.fenlarix.volvo.client.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.bbs.fragment.BbsFragment;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.ui.DeviceMaintainActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceRepairActivity;
import com.fenlarix.volvo.client.modules.home.adapter.TrainAdapter;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.fragment.MallFragment;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The home tab, and the login gate of its taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * This is kept so a test can rewrite the backend's rows before MainActivity loads them.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Waits with the clock moving on, so list and recycler layouts run. */
    static void await(BooleanSupplier done) {
        TestBackend.await(() -> {
            // Each poll idles the main looper by 20 ms of simulated time, so delayed main-thread
            // work and list or recycler layout passes run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }


    /** Home tab of a fresh MainActivity; when logged in, the maintenance reminder is closed first. */
    static MainActivity home(boolean loggedIn) {
        if (loggedIn) {
            // Logging in before the activity is built means the home tab's first requests already
            // carry a token.
            TestBackend.login("13800000001", "123456");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (loggedIn) {
            // Once logged in, the home tab shows the maintenance reminder; closing it with OK
            // keeps later lookups of the latest dialog from landing on it.
            reminder().findViewById(R.id.okbtn).performClick();
        }
        return main;
    }

    /** The maintenance reminder dialog, once shown. */
    static Dialog reminder() {
        // Requiring the deviceno view separates the reminder from other dialogs, such as a
        // progress dialog, that may be the latest one.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.deviceno) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String url(Intent intent) {
        // This fails the test unless the intent targets WebActivity, so the url extra is read only
        // from web-page intents.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString()
                : intent.getComponent().getClassName();
    }

    static void menu(MainActivity main, String label) {
        GridView grid = main.findViewById(R.id.menuGrid);
        // Only laid-out grid children are searched, so an entry that is not laid out yet is
        // reported as missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            // contentEquals compares against any CharSequence the TextView holds, not just a
            // String.
            if (label.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    static TextView goodsTitle(MainActivity main, int row) {
        RecyclerView goods = main.findViewById(R.id.goods_recycler);
        // Returning null for a row that is not laid out yet lets await predicates poll on this
        // without a null dereference.
        return goods.getChildCount() <= row ? null : (TextView) goods.getChildAt(row).findViewById(R.id.serialNo);
    }

    static void tapGoods(MainActivity main, int row) {
        ((RecyclerView) main.findViewById(R.id.goods_recycler)).getChildAt(row).performClick();
    }

    /** Waits for the device picker, taps the given row and submits. */
    static void pickDevice(int row) {
        // The picker is told apart from other dialogs by its devicelistview.
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.devicelistview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.findViewById(R.id.devicelistview), ListView.class);
        // The logged-in member's picker lists two devices; row 0 is serial SN21000001 and row 1 is
        // SN12000002, as the shortcut test shows.
        await(() -> list.getChildCount() == 2);
        // The tap goes to the devicelin view inside the row, not to the row itself.
        list.getChildAt(row).findViewById(R.id.devicelin).performClick();
        dialog.findViewById(R.id.subbtn).performClick();
        // Submitting a choice closes the picker.
        assertFalse(dialog.isShowing());
    }

    static Class<?> tab(MainActivity main) {
        // One looper step lets a pending fragment switch finish before the main frame's fragment
        // is read.
        await(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getClass();
    }

    @Test
    public void bannersComeFromTheServerAndOpenByWidgetType() {
        MainActivity main = home(true);
        ViewPager top = find(main.findViewById(R.id.banner), ViewPager.class);
        ViewPager strip = find(main.findViewById(R.id.mainBanner), ViewPager.class);
        // More than one child in the top pager means its neighbouring page is laid out as well, so
        // children 0 and 1 can both be tapped.
        await(() -> top.getChildCount() > 1 && strip.getChildCount() > 0);
        assertEquals(3, top.getAdapter().getCount());
        assertEquals(1, strip.getAdapter().getCount());

        // The banner's widget type picks the target: page 0 opens the promotion screen, page 1
        // opens the tokened questionnaire page, and page 2 opens an outside link.
        top.getChildAt(0).performClick();
        assertEquals(SalesPromotionActivity.class.getName(), next(main));
        top.getChildAt(1).performClick();
        assertEquals("a/member/questionnaire_list.html?token=" + MyApplication.token,
                url(shadowOf(main).getNextStartedActivity()));
        // After jumping to the third page without animation, that page is the most recently added
        // child, which is why the last child is tapped.
        top.setCurrentItem(2, false);
        top.getChildAt(top.getChildCount() - 1).performClick();
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/", outside.getDataString());
    }

    @Test
    public void goodsStripTabsAndThePartsTabsDevicePicker() {
        MainActivity main = home(true);
        await(() -> goodsTitle(main, 0) != null && "M210 履带式挖掘机".contentEquals(goodsTitle(main, 0).getText()));
        tapGoods(main, 0);
        // Goods on the first strip tab open goods_view with the token and the goods id.
        assertEquals("a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=101",
                url(shadowOf(main).getNextStartedActivity()));

        // homeRdo2 switches the strip to service items, which open service_view.
        main.findViewById(R.id.homeRdo2).performClick();
        await(() -> "500小时保养套餐".contentEquals(goodsTitle(main, 0).getText()));
        tapGoods(main, 0);
        assertEquals("a/ec/goods/service_view.html?token=" + MyApplication.token + "&id=301",
                url(shadowOf(main).getNextStartedActivity()));

        main.findViewById(R.id.homeRdo1).performClick();
        // The first parts-tab tap shows the picker; closing it without a choice leaves the service
        // tab checked.
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.clostbtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.clostbtn).performClick();
        await(() -> ((RadioButton) main.findViewById(R.id.homeRdo2)).isChecked());

        main.findViewById(R.id.homeRdo1).performClick();
        // Picking device 1 narrows the strip to that device's single part, and the part's URL
        // carries the device and dealer ids.
        pickDevice(1);
        await(() -> "PF-1003".contentEquals(goodsTitle(main, 0).getText()));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.goods_recycler)).getAdapter().getItemCount());
        tapGoods(main, 0);
        assertEquals("a/ec/goods/parts_view.html?token=" + MyApplication.token + "&id=205&eqId=2&dealerId=2",
                url(shadowOf(main).getNextStartedActivity()));

        shadowOf(main).setCurrentFocus(main.findViewById(R.id.mallmoreBtn));
        main.findViewById(R.id.mallmoreBtn).performClick();
        // The more button switches the bottom tab to the mall fragment.
        assertEquals(MallFragment.class, tab(main));
    }

    @Test
    public void partsTabWithoutDevicesAsksToBindOne() {
        // Reassigning every device to member 9 leaves the logged-in account with no device.
        for (java.util.Map<String, Object> d : server.rows("devices")) {
            d.put("mbrId", 9);
        }
        MainActivity main = home(true);
        main.findViewById(R.id.homeRdo1).performClick();
        // With no device, the parts tab shows an alert asking to bind one; the alert is polled
        // until its message matches.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请先绑定设备".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void latestNewsAndTrainingsOpenTheirPages() {
        MainActivity main = home(true);
        ListView list = main.findViewById(R.id.bottomlistview);
        // Three news rows are expected: row 0 opens a tokened news page with id 1, and row 2 is an
        // outside link, so next gives its data string.
        await(() -> list.getChildCount() == 3);
        assertEquals("基建投资回暖，挖掘机销量上升", ((TextView) list.getChildAt(0).findViewById(R.id.row_title)).getText());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("a/community/news_detail.html?token=" + MyApplication.token + "&id=1",
                url(shadowOf(main).getNextStartedActivity()));
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("https://example.com/", next(main));

        main.findViewById(R.id.homeRdo21).performClick();
        // The training tab swaps the list's adapter for a TrainAdapter with two rows, and row 1
        // opens training id 2.
        await(() -> list.getAdapter() instanceof TrainAdapter && list.getChildCount() == 2);
        assertEquals("挖掘机安全操作", ((TextView) list.getChildAt(0).findViewById(R.id.row_title)).getText());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("a/community/train_detail.html?token=" + MyApplication.token + "&id=2",
                url(shadowOf(main).getNextStartedActivity()));

        main.findViewById(R.id.newsmoreBtn).performClick();
        // The news more button switches the bottom tab to the forum fragment.
        assertEquals(BbsFragment.class, tab(main));
    }

    @Test
    public void unreadMessagesShowOnTheBadge() {
        MainActivity main = home(true);
        TextView badge = main.findViewById(R.id.bageView);
        // The badge becomes visible once the unread count arrives; the same count, 3, is also
        // stored on the member.
        TestBackend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        assertEquals(3, MyApplication.getMbrUser().getUnReadMsg());
    }

    @Test
    public void homeShortcutsOpenTheirScreens() {
        MainActivity main = home(true);
        menu(main, "工单记录");
        assertEquals("a/ec/equipment/order_overview.html?token=" + MyApplication.token,
                url(shadowOf(main).getNextStartedActivity()));
        menu(main, "积分兑换");
        assertEquals("a/member/point_list.html?token=" + MyApplication.token,
                url(shadowOf(main).getNextStartedActivity()));
        menu(main, "促销活动");
        assertEquals(SalesPromotionActivity.class.getName(), next(main));
        main.findViewById(R.id.msgBtn).performClick();
        assertEquals(SysMsgActivity.class.getName(), next(main));

        // Repair and maintenance each pass the chosen device's detail to their screen: row 0 goes
        // to repair and row 1 to maintenance.
        menu(main, "一键报修");
        pickDevice(0);
        Intent repair = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceRepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("SN21000001", ((DeviceDetail) repair.getSerializableExtra("deviceDetail")).getEqVin());
        menu(main, "一键保养");
        pickDevice(1);
        Intent maintain = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceMaintainActivity.class.getName(), maintain.getComponent().getClassName());
        assertEquals("SN12000002", ((DeviceDetail) maintain.getSerializableExtra("deviceDetail")).getEqVin());

        menu(main, "市场快讯");
        assertEquals(BbsFragment.class, tab(main));
    }

    @Test
    public void deviceReportOpensTheChosenDevicesWorkReport() {
        MainActivity main = home(true);
        menu(main, "设备报告");
        pickDevice(0);
        // The work report URL carries the chosen device's id and, unlike the other pages, no
        // token.
        assertEquals("a/ec/equipment/work_report.html?eqId=1&isPsr=1", url(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void gatedTapsOpenLoginWhileNoTokenIsHeld() {
        MainActivity main = home(false);
        ListView news = main.findViewById(R.id.bottomlistview);
        ViewPager top = find(main.findViewById(R.id.banner), ViewPager.class);
        // News, goods, banner and notice titles are all loaded first, so each tap reaches real
        // content and the login gate is what decides the outcome.
        await(() -> news.getChildCount() == 3 && goodsTitle(main, 0) != null && top.getChildCount() > 0
                && ((TextView) main.findViewById(R.id.msgtitle1)).getText().length() > 0);
        String login = LoginActivity.class.getName();
        for (int id : new int[]{R.id.msgBtn, R.id.homeRdo1, R.id.msgLin1, R.id.msgLin2}) {
            main.findViewById(id).performClick();
            // Every gated tap starts LoginActivity, and the looper step after it lets the main
            // thread move on before the next tap.
            assertEquals(login, next(main));
            await(() -> true);
        }
        for (String label : new String[]{"一键报修", "一键保养", "工单记录", "设备报告", "积分兑换"}) {
            menu(main, label);
            // The label is the assert message, so a failure names the grid entry.
            assertEquals(label, login, next(main));
        }
        news.performItemClick(news.getChildAt(0), 0, 0);
        assertEquals(login, next(main));
        tapGoods(main, 0);
        assertEquals(login, next(main));
        top.getChildAt(0).performClick();
        assertEquals(login, next(main));

        // The more-notices tap and the promotion entry are not gated; while logged out, no dialog
        // appears at all and the badge stays hidden.
        main.findViewById(R.id.moreNotice).performClick();
        assertEquals(SysNoticeActivity.class.getName(), next(main));
        menu(main, "促销活动");
        assertEquals(SalesPromotionActivity.class.getName(), next(main));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.findViewById(R.id.bageView).getVisibility() != View.VISIBLE);
    }
}
