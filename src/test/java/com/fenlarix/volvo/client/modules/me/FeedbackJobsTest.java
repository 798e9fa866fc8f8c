/*
 * Exercises the feedback message screens reached from the Me tab: the seeded message read in its
 * list row and its detail together with its reply, and a new message left with a title, content
 * and chosen type, then read back with no reply shown. openFeedback waits for the list data and
 * lets a frame pass, so that rows exist in the inner ListView that rows finds. openDetail clicks a
 * row and waits until the detail title is filled, and submit taps send and checks the toast for
 * the first missing field.
 */
package com.fenlarix.volvo.client.modules.me;

import static com.fenlarix.volvo.client.modules.me.MeJobScreens.byText;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.click;
import static com.fenlarix.volvo.client.TestBackend.find;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.idleFrame;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.openFromMe;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.text;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.me.listview.LeaveMsgListView;
import com.fenlarix.volvo.client.modules.me.ui.LeaveMsgAddActivity;
import com.fenlarix.volvo.client.modules.me.ui.LeaveMsgDetailActivity;
import com.fenlarix.volvo.client.modules.me.ui.LeaveMsgListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My feedback messages listed, one left with a type, each read with or without its reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void listAndReadFeedbackWithItsReply() {
        LeaveMsgListActivity list = openFeedback().get();
        View row = rows(list).getChildAt(0);
        assertEquals("如何查看设备位置", MeJobScreens.text(row, R.id.title));
        assertEquals("使用问题", MeJobScreens.text(row, R.id.type));
        assertEquals("创建时间：2024-05-12 11:00:00", MeJobScreens.text(row, R.id.createdate));
        assertEquals("回复时间：2024-05-12 16:00:00", MeJobScreens.text(row, R.id.replydate));
        assertEquals("回复内容：在设备详情页点击地址即可查看地图位置。", MeJobScreens.text(row, R.id.replyContent));

        LeaveMsgDetailActivity detail = openDetail(list, 0);
        assertEquals("使用问题", text(detail, R.id.leatype));
        assertEquals("2024-05-12 11:00:00", text(detail, R.id.leacreatedate));
        assertEquals("在哪里能看到设备在地图上的位置？", text(detail, R.id.leacontent));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.replyLin).getVisibility());
        assertEquals("客服小王", text(detail, R.id.replyUserName));
        assertEquals("在设备详情页点击地址即可查看地图位置。", text(detail, R.id.replyContent));
        assertEquals("2024-05-12 16:00:00", text(detail, R.id.replyDate));
    }

    @Test
    public void leaveFeedbackAndReadIt() {
        ActivityController<LeaveMsgListActivity> c = openFeedback();
        LeaveMsgListActivity list = c.get();
        click(byText(list.findViewById(R.id.bar), "新增"));
        LeaveMsgAddActivity add = TestBackend.next(list, LeaveMsgAddActivity.class);

        // Checks run title, then content, then type, and each submit shows only the first one
        // missing.
        submit(add, "请填写标题");
        type(add, R.id.leavtitle, "希望增加油耗报表");
        submit(add, "请填写内容");
        type(add, R.id.leavcontent, "按月统计每台设备的油耗");
        submit(add, "请选择类型");

        click(add.findViewById(R.id.typeLin));
        // The type dialog is recognised by its list lv_carids.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_carids) != null);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_carids);
        idleFrame();
        assertEquals(3, types.getAdapter().getCount());
        // Three types load, and an item click on the first sets 功能建议 as the type.
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals("功能建议", text(add, R.id.leavtypeName));

        click(add.findViewById(R.id.leavsub_btn));
        TestBackend.await(add::isFinishing);

        // Resume reloads the list, and the new message makes two entries and shows first.
        c.pause().resume();
        LeaveMsgListView listView = list.findViewById(R.id.leaveListView);
        TestBackend.await(() -> listView.getDatas().size() == 2);
        idleFrame();
        View row = rows(list).getChildAt(0);
        assertEquals("希望增加油耗报表", MeJobScreens.text(row, R.id.title));
        // With no reply yet, the row hides its reply content and the detail hides its reply block.
        assertEquals(View.GONE, row.findViewById(R.id.replyContent).getVisibility());

        LeaveMsgDetailActivity detail = openDetail(list, 0);
        assertEquals("功能建议", text(detail, R.id.leatype));
        assertEquals("按月统计每台设备的油耗", text(detail, R.id.leacontent));
        assertEquals(View.GONE, detail.findViewById(R.id.replyLin).getVisibility());
    }

    private static ActivityController<LeaveMsgListActivity> openFeedback() {
        ActivityController<LeaveMsgListActivity> c = openFromMe(R.id.leaveMsgLin, LeaveMsgListActivity.class);
        LeaveMsgListView listView = c.get().findViewById(R.id.leaveListView);
        // Waits for data and then a frame, because rows appear as ListView children only after
        // layout.
        TestBackend.await(() -> !listView.getDatas().isEmpty());
        idleFrame();
        return c;
    }

    private static ListView rows(LeaveMsgListActivity list) {
        return find(list.findViewById(R.id.leaveListView), ListView.class);
    }

    private static LeaveMsgDetailActivity openDetail(LeaveMsgListActivity list, int i) {
        // Passes i as both the position and the id.
        rows(list).performItemClick(rows(list).getChildAt(i), i, i);
        LeaveMsgDetailActivity detail = TestBackend.next(list, LeaveMsgDetailActivity.class);
        // A filled title marks the detail's load as finished.
        TestBackend.await(() -> !text(detail, R.id.leatitle).isEmpty());
        return detail;
    }

    private static void submit(LeaveMsgAddActivity add, String message) {
        click(add.findViewById(R.id.leavsub_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
