/*
 * Robolectric tests for three things: the notice block on the home tab, the paged notice list, and
 * the notice detail screen, all against a test backend that is started before each test and
 * settled after it. The helpers wait for a detail's title to fill before reading it. One helper
 * opens a notice's detail by id and taps its button. Another lets pending replies arrive before
 * the list is counted. The tests check which screen or intent each tap starts, because the detail
 * button's target depends on the notice and on whether a token is held.
 */
package com.fenlarix.volvo.client.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.me.listview.SysNoticeListView;
import com.fenlarix.volvo.client.modules.me.ui.SysNoticeActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysNoticeDetailActivity;
import com.zaltemex.constant.SystemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home notices, the notice list (paging) and the notice detail's button. */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticeTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id names a view that is not a TextView, and the call fails
        // outright if the id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SysNoticeDetailActivity detail(Activity from) {
        // The detail's title stays empty until its notice reply arrives, so waiting on it keeps
        // later reads from seeing blank fields.
        SysNoticeDetailActivity detail = TestBackend.next(from, SysNoticeDetailActivity.class);
        TestBackend.await(() -> !text(detail, R.id.msgtitle).isEmpty());
        return detail;
    }

    /** The detail of one notice, its button tapped; returns what that started. */
    private static Intent tapDetailButton(int noticeId) {
        // The detail is built straight from an intent that carries only the notice id, so no list
        // or home tap is needed to reach it.
        Intent open = new Intent(MyApplication.getInstance(), SysNoticeDetailActivity.class).putExtra("noticeId", noticeId);
        SysNoticeDetailActivity detail = Robolectric.buildActivity(SysNoticeDetailActivity.class, open).setup().get();
        TestBackend.await(() -> !text(detail, R.id.msgtitle).isEmpty());
        // This advances the main looper's clock by at least one 20 ms step, so the button's
        // visibility has settled before isShown is checked.
        HomeTabTest.await(() -> true);
        assertTrue(detail.findViewById(R.id.detailBtn).isShown());
        detail.findViewById(R.id.detailBtn).performClick();
        // This returns null if the click started nothing, so the callers' follow-up calls would
        // fail there.
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Lets pending replies arrive, then gives the list's size. */
    private static int settled(SysNoticeListView list) {
        // A page that adds nothing leaves no change to wait for, so the wait is a fixed 500 ms of
        // wall time before the size is read.
        long end = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        return list.dataList.size();
    }

    @Test
    public void homeShowsTheTwoLatestNoticesAndOpensOne() {
        MainActivity main = HomeTabTest.home(true);
        // The wait is on the second slot's title, and both titles are read only after it is
        // filled.
        TestBackend.await(() -> !text(main, R.id.msgtitle2).isEmpty());
        assertEquals("服务周报第9期", text(main, R.id.msgtitle1));
        assertEquals("服务周报第8期", text(main, R.id.msgtitle2));

        main.findViewById(R.id.msgLin2).performClick();
        SysNoticeDetailActivity detail = detail(main);
        assertEquals("服务周报第8期", text(detail, R.id.msgtitle));
        assertEquals("2024-05-23 09:00:00", text(detail, R.id.msgdate));
        assertEquals("本周服务情况汇总。", text(detail, R.id.content));
        // For this notice, the detail button starts the promotion screen.
        detail.findViewById(R.id.detailBtn).performClick();
        assertEquals(SalesPromotionActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticeListLoadsPagesOfTenAndOpensARow() {
        // A logged-out home is enough, because the more-notices tap is not gated (the gate test
        // confirms this).
        MainActivity main = HomeTabTest.home(false);
        main.findViewById(R.id.moreNotice).performClick();
        SysNoticeActivity notices = TestBackend.next(main, SysNoticeActivity.class);
        SysNoticeListView list = notices.findViewById(R.id.addr_recycler);
        // The rows live in a ListView found inside the custom list view.
        ListView rows = TestBackend.find(list, ListView.class);
        // Row 1 is clicked later, so the test waits both for the first page of ten and for more
        // than one row to be laid out.
        HomeTabTest.await(() -> list.dataList.size() == 10 && rows.getChildCount() > 1);
        assertEquals("服务周报第9期", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText());

        // The next page brings the two remaining notices: 10 + 2 = 12, so index 11 is the last
        // one.
        list.loadMore();
        TestBackend.await(() -> list.dataList.size() == 12);
        assertEquals("系统升级公告", list.getItem(11).getNoticeTitle());
        // Loading past the end adds nothing; after each fixed wait the size is still 12.
        list.loadMore();
        assertEquals(12, settled(list));
        list.loadMore();
        assertEquals(12, settled(list));
        // A refresh reloads from the first page, which brings the list back to ten entries.
        list.setRefreshing(true);
        TestBackend.await(() -> list.dataList.size() == 10);

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("服务周报第8期", text(detail(notices), R.id.msgtitle));
    }

    @Test
    public void noticeDetailButtonFollowsTheNoticeType() {
        // Notice 3's button starts a view intent for an outside link. Notice 2 goes to login while
        // no token is held, and notice 1 goes to the promotion screen.
        Intent link = tapDetailButton(3);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
        assertEquals(LoginActivity.class.getName(), tapDetailButton(2).getComponent().getClassName());
        assertEquals(SalesPromotionActivity.class.getName(), tapDetailButton(1).getComponent().getClassName());

        // After login, notice 2 opens the questionnaire web page, and the URL ends with the
        // current token.
        TestBackend.login("13800000001", "123456");
        Intent survey = tapDetailButton(2);
        assertEquals(WebActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(SystemConfig.getMallUrl() + "a/member/questionnaire_list.html?token=" + MyApplication.token,
                survey.getStringExtra("url"));
    }
}
