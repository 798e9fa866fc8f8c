/*
 * Checks the system message list and the binding request reached from it, logged in as the first
 * seed member (who decides) or the second (who applied). openMessages logs in, opens the me tab's
 * message button and waits until the list holds data. openRequest taps the second row and waits
 * for the audit screen to load. A decision is checked by opening fresh screens, so later
 * assertions read what the backend stored rather than in-memory state.
 */
package com.fenlarix.volvo.client.modules.me;

import static com.fenlarix.volvo.client.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAuditActivity;
import com.fenlarix.volvo.client.modules.me.listview.SysMsgListView;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Messages read and marked, a binding request approved or rejected. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void readMessageMarksItRead() {
        SysMsgActivity list = openMessages("13800000001");
        SysMsgListView msgs = list.findViewById(R.id.addr_recycler);
        // Rows are read by position from the ListView inside SysMsgListView, so the tests rely on
        // the seeded order.
        ListView rows = find(msgs, ListView.class);
        // newest first: 4 mall, 3 binding request, 2 maintenance reminder, 1 welcome (read)
        assertEquals("商城消息", text(rows.getChildAt(0), R.id.msgtype));
        assertEquals("审批消息", text(rows.getChildAt(1), R.id.msgtype));
        assertEquals("系统消息", text(rows.getChildAt(2), R.id.msgtype));
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.isread).getVisibility());
        // Status 1 marks a read item; the wait after the refresh below expects the same value once
        // row 2 has been read.
        assertEquals(1, msgs.getItem(3).getStatus());

        // Tapping the row at position 2, with id 2, starts its detail screen.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        SysMsgDetailActivity detail = TestBackend.next(list, SysMsgDetailActivity.class);
        TestBackend.await(() -> "保养提醒".equals(((TextView) detail.findViewById(R.id.msgtitle)).getText().toString()));
        assertEquals("2024-05-20 08:00:00", ((TextView) detail.findViewById(R.id.msgdate)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content)).getText().toString().contains("500小时保养"));
        // This message leaves the jump button hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.setJumpBtn).getVisibility());

        // The refresh reloads the list from the server. The wait proves that opening the detail
        // marked the message read there, and the extra frame lets the row redraw without its mark.
        msgs.setRefreshing(true);
        TestBackend.await(() -> msgs.getItem(2).getStatus() == 1);
        idleFrame();
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.isread).getVisibility());
    }

    @Test
    public void approveBindingRequest() {
        DeviceAuditActivity audit = openRequest();
        // The decor view is passed as root because this text helper takes a View.
        assertEquals("操作手", text(audit.getWindow().getDecorView(), R.id.checkTypeName));
        assertEquals("李师傅", text(audit.getWindow().getDecorView(), R.id.mbrName));
        assertEquals("13800000002", text(audit.getWindow().getDecorView(), R.id.mbrMobile));
        assertEquals("申请驾驶装载机A", text(audit.getWindow().getDecorView(), R.id.remark));
        // The approve and reject buttons show while the request is still undecided.
        assertEquals(View.VISIBLE, audit.findViewById(R.id.btnLin).getVisibility());

        click(audit.findViewById(R.id.agreeBtn));
        // The screen finishes only after the backend accepts the decision.
        TestBackend.await(audit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // opened again it is read and decided; the applicant is told
        SysMsgListView msgs = openMessages("13800000001").findViewById(R.id.addr_recycler);
        // In the approver's fresh list the request row, index 1, now has status 1.
        assertEquals(1, msgs.getItem(1).getStatus());
        DeviceAuditActivity again = openRequest(msgs);
        assertEquals(View.GONE, again.findViewById(R.id.btnLin).getVisibility());
        SysMsgListView theirs = openMessages("13800000002").findViewById(R.id.addr_recycler);
        // The applicant's newest message, row 0, carries the outcome as its closing words.
        assertTrue(theirs.getItem(0).getContent().endsWith("已通过"));
    }

    @Test
    public void rejectBindingRequestNeedsReason() {
        DeviceAuditActivity audit = openRequest();
        click(audit.findViewById(R.id.disAgreeBtn));
        // A reject without a reason is refused with a toast, and the screen stays open.
        assertEquals("拒绝操作审批备注不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!audit.isFinishing());

        ((EditText) audit.findViewById(R.id.checkReason)).setText("证件不全");
        click(audit.findViewById(R.id.disAgreeBtn));
        TestBackend.await(audit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        SysMsgListView theirs = openMessages("13800000002").findViewById(R.id.addr_recycler);
        // The typed reason is appended to the applicant's message and shown again on the reopened
        // request.
        assertTrue(theirs.getItem(0).getContent().endsWith("未通过：证件不全"));
        DeviceAuditActivity again = openRequest();
        assertEquals("证件不全", text(again.getWindow().getDecorView(), R.id.checkReason));
        assertEquals(View.GONE, again.findViewById(R.id.btnLin).getVisibility());
    }

    /** Logs in, opens the me tab and its message button; waits for the list. */
    private static SysMsgActivity openMessages(String mobile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestBackend.login(mobile, "123456")).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(4).performClick();
        TestBackend.await(() -> main.findViewById(R.id.msgBtn) != null);
        click(main.findViewById(R.id.msgBtn));
        SysMsgActivity list = TestBackend.next(main, SysMsgActivity.class);
        SysMsgListView msgs = list.findViewById(R.id.addr_recycler);
        // The list fills asynchronously. The extra frame lets its ListView lay out rows so that
        // getChildAt returns them.
        TestBackend.await(() -> !msgs.getDatas().isEmpty());
        idleFrame();
        return list;
    }

    private static DeviceAuditActivity openRequest() {
        return openRequest(openMessages("13800000001").findViewById(R.id.addr_recycler));
    }

    /** Taps the binding request (second row) and waits for its detail. */
    private static DeviceAuditActivity openRequest(SysMsgListView msgs) {
        ListView rows = find(msgs, ListView.class);
        // Row 1 is the binding request in the seeded order.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // The list's context is the message activity, which is the one that started the audit
        // screen.
        DeviceAuditActivity audit = TestBackend.next((Activity) msgs.getContext(), DeviceAuditActivity.class);
        // A filled VIN field is the sign that the request's details have loaded.
        TestBackend.await(() -> !text(audit.getWindow().getDecorView(), R.id.eqVin).isEmpty());
        return audit;
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void idleFrame() {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
