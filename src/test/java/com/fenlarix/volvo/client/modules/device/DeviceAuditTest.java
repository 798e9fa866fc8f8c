/*
 * Drives a device's authorization screens through Robolectric, with TestBackend started before
 * each test and settled after it. Each test reaches the list through DeviceDetailTest.open, which
 * logs a member in and opens one row of the device tab. It then calls auditsOf, which taps the
 * detail's authorization link, checks the intent that the tap fires and builds the list activity
 * from that intent. List loads and server replies come back asynchronously, so counts and
 * server-side toasts are awaited, while checks that stay on the device are asserted right after
 * the tap.
 */
package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.modules.device.DeviceDetailTest.open;
import static com.fenlarix.volvo.client.modules.device.Screens.click;
import static com.fenlarix.volvo.client.modules.device.Screens.row;
import static com.fenlarix.volvo.client.modules.device.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.DeviceAuditListView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAuditAddActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAuditListActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A device's authorizations listed and revoked, a mobile number authorized. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuditTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void listAndRevokeAnAuthorization() {
        // The first of member ...01's own devices (isShow 0, row 0); its authorization list holds
        // the owner and one shared operator, so the wait is for 2 rows.
        DeviceAuditListActivity audits = auditsOf(open("13800000001", 0, 0)).get();
        DeviceAuditListView list = audits.findViewById(R.id.listview_device_audit);
        TestBackend.await(() -> list.getDatas().size() == 2);
        // Screens.row builds each row anew through the adapter, so these views show the data as it
        // stands now and are not updated by the revoke below.
        View owner = row(list, 0), shared = row(list, 1);
        assertEquals("张师傅", text(owner, R.id.item_woker_name));
        assertEquals("机主", text(owner, R.id.item_woker_type));
        // The owner's row offers no revoke button, so only the shared row can be revoked.
        assertEquals(View.INVISIBLE, owner.findViewById(R.id.item_woker_btn_cancel).getVisibility());
        assertEquals("13800000002", text(shared, R.id.item_woker_phone));
        assertEquals("操作手", text(shared, R.id.item_woker_type));

        // Revoking the shared row must shrink the list from 2 to 1 before the success toast is
        // read.
        click(shared.findViewById(R.id.item_woker_btn_cancel));
        TestBackend.await(() -> list.getDatas().size() == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorizeAMobileNumber() {
        // Row 1 of the same member's devices starts with only the owner authorized, so the list
        // goes from 1 to 2 once the number is added. The controller is kept so that the list
        // activity can be paused and resumed later.
        ActivityController<DeviceAuditListActivity> audits = auditsOf(open("13800000001", 0, 1));
        DeviceAuditListView list = audits.get().findViewById(R.id.listview_device_audit);
        TestBackend.await(() -> list.getDatas().size() == 1);
        // With null, barAction taps the first icon in the title bar, which opens the add screen.
        Screens.barAction(list, null);
        DeviceAuditAddActivity add = TestBackend.next(audits.get(), DeviceAuditAddActivity.class);
        EditText phone = add.findViewById(R.id.add_audit_phone);
        // An empty field is refused on the device, so its toast is asserted at once. The
        // unregistered number needs a server reply, so that toast is awaited.
        click(add.findViewById(R.id.add_audit_sub_btn));
        assertEquals("请输入要授权的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000000");
        click(add.findViewById(R.id.add_audit_sub_btn));
        TestBackend.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800000002");
        click(add.findViewById(R.id.add_audit_sub_btn));
        // The add screen finishes on success, but the list only picks up the new row when its
        // activity resumes.
        TestBackend.await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Running pause and resume again is what brings the list from 1 to 2, with the new
        // operator as row 1.
        audits.pause().resume();
        TestBackend.await(() -> list.getDatas().size() == 2);
        assertEquals("李师傅", text(row(list, 1), R.id.item_woker_name));
    }

    @Test
    public void onlyTheOwnerAuthorizes() {
        // Member ...02 opens the device shared with it (isShow 1, row 0); it is the same device
        // the owner has at row 0.
        DeviceDetailActivity detail = open("13800000002", 1, 0);
        // Opened with isShow 1, the detail hides the edit button and the picture.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.en_device_eq_edit_btn).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.en_device_pic).getVisibility());
        DeviceAuditListActivity audits = auditsOf(detail).get();
        DeviceAuditListView list = audits.findViewById(R.id.listview_device_audit);
        TestBackend.await(() -> list.getDatas().size() == 2);
        // A non-owner sees both rows, but its own row has no revoke button and the title bar has
        // no icon, so barAction(list, null) would throw here.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.item_woker_btn_cancel).getVisibility());
        assertEquals(0, list.getRootView().findViewById(R.id.bar).getTouchables().stream()
                .filter(v -> v instanceof android.widget.ImageView).count());

        // The server refuses a non-owner all the same (the add screen opened for device 1 directly).
        DeviceAuditAddActivity add = Robolectric.buildActivity(DeviceAuditAddActivity.class,
                new Intent().putExtra("eqId", 1L)).setup().get();
        ((EditText) add.findViewById(R.id.add_audit_phone)).setText("13800000001");
        // The add screen is built straight from an eqId of 1, because the list offers no way in;
        // so only the server's refusal is under test, and it is awaited.
        click(add.findViewById(R.id.add_audit_sub_btn));
        TestBackend.await(() -> "只有机主可以授权".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The detail's 授权 link: the authorization list of that device, shown. */
    private static ActivityController<DeviceAuditListActivity> auditsOf(DeviceDetailActivity detail) {
        // Robolectric records the started intent instead of launching it, so the test builds the
        // list activity from that intent.
        click(detail.findViewById(R.id.more_audit));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DeviceAuditListActivity.class.getName(), next.getComponent().getClassName());
        // isShow must pass through unchanged; the default of -1 makes a missing extra fail even
        // when the detail's own value is 0.
        assertEquals(detail.getIntent().getIntExtra("isShow", 0), next.getIntExtra("isShow", -1));
        return Robolectric.buildActivity(DeviceAuditListActivity.class, next).setup();
    }
}
