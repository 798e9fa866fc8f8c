/*
 * Robolectric tests for the maintenance reminder dialog that MainActivity shows after login: its
 * device fields, its buttons, and silencing it. The test reads the remind field of message 2
 * straight from the backend's rows to check what cancel and OK write. A check helper waits for the
 * member query's progress dialog to close plus 500 ms, then confirms that no dialog shown since
 * the last reset had the reminder's layout.
 */
package com.fenlarix.volvo.client.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.ui.DeviceMaintainActivity;
import com.fenlarix.volvo.client.modules.me.ui.SysMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/** The maintenance reminder on the home tab, and silencing it. */
@RunWith(RobolectricTestRunner.class)
public class RepairReminderTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * This finds message 2 and returns its remind value. Casting to Number accepts integer or long
     * storage, and a missing message fails the test.
     */
    private long remind() {
        for (Map<String, Object> m : server.rows("messages")) {
            if (((Number) m.get("messId")).longValue() == 2) {
                return ((Number) m.get("remind")).longValue();
            }
        }
        throw new AssertionError("no message 2");
    }

    /** After the home tab's replies (the member query's progress closed), no reminder was shown. */
    private static void assertNoReminder() {
        // The absence of a dialog can't be waited for, so a fixed 500 ms is added after the
        // progress dialog closes.
        long end = System.currentTimeMillis() + 500;
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() > end);
        // The list of shown dialogs covers everything since the last reset, which is why each
        // caller resets before building the activity it checks.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.deviceno));
        }
    }

    @Test
    public void reminderShowsTheDeviceAndSilencingStopsIt() {
        TestBackend.login("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = HomeTabTest.reminder();
        assertEquals("设备型号：M210", text(dialog, R.id.deviceno));
        assertEquals("设备序列号：SN21000001", text(dialog, R.id.deviceserial));
        assertEquals("当前工作小时：1250.5", text(dialog, R.id.workhour));
        assertEquals("保养周期：500小时", text(dialog, R.id.repairperiod));
        assertEquals("3", text(dialog, R.id.remainitem));

        // More opens the messages screen and the repair button opens maintenance; the dialog stays
        // up for the cancel tap.
        dialog.findViewById(R.id.more).performClick();
        assertEquals(SysMsgActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.repairbtn).performClick();
        assertEquals(DeviceMaintainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.canclebtn).performClick();
        assertFalse(dialog.isShowing());
        // Cancel sets remind to 0 on the server; this is awaited because the write travels through
        // a request.
        TestBackend.await(() -> remind() == 0);

        // After the reset, a new MainActivity shows no reminder, because the silenced message is
        // no longer reminded.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNoReminder();
    }

    @Test
    public void closingWithoutSilencingShowsItOncePerHomeTab() {
        TestBackend.login("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeTabTest.reminder().findViewById(R.id.okbtn).performClick();
        // OK closes the dialog but leaves remind at 1.
        assertEquals(1, remind());

        ShadowDialog.reset();
        // Pausing and resuming the same activity does not show the reminder again, but a new
        // MainActivity does.
        controller.pause().resume();
        assertNoReminder();

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeTabTest.reminder();
    }
}
