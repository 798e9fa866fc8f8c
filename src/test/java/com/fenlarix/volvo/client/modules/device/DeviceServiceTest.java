/*
 * Fills in the maintenance and repair forms and checks both the toasts from local checks and the
 * request the server stores. server is the handle returned by TestBackend.start. Tests can change
 * its rows before the screens load, as with the working hours, and read its repairs table back
 * through onlyRequest. submitSays taps a submit button and expects its toast at once, so it only
 * suits checks that fail before any request is sent.
 */
package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.modules.device.DeviceDetailTest.open;
import static com.fenlarix.volvo.client.modules.device.DeviceDetailTest.shown;
import static com.fenlarix.volvo.client.modules.device.Screens.click;
import static com.fenlarix.volvo.client.modules.device.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceMaintainActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceRepairActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Maintenance and repair requests, stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceTest {
    /**
     * Set anew for each test in setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void maintenanceRequestFromTheDetail() {
        // Device 0 gets 0.5 hours before the detail loads, so the form's prefilled value shows how
        // a fraction under 1 is formatted.
        server.rows("devices").get(0).put("sumWorkHours", 0.5); // under one working hour
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        click(detail.findViewById(R.id.go_maintain));
        DeviceMaintainActivity form = TestBackend.next(detail, DeviceMaintainActivity.class);
        // The contact fills in asynchronously and is awaited before the other fields are read.
        TestBackend.await(() -> "张师傅".equals(shown(form, R.id.device_maintain_contact)));
        assertEquals("1号挖机", shown(form, R.id.device_maintain_equip_id));
        assertEquals("13800000001", shown(form, R.id.device_maintain_phone));
        EditText hours = form.findViewById(R.id.device_maintain_equip_work_hours);
        String prefilled = hours.getText().toString();
        // 0.5 is prefilled as ".50", with no leading zero and two decimals. The same text is put
        // back later and must still be accepted and stored as 0.5.
        assertEquals(".50", prefilled);
        hours.setText("");
        submitSays(form, R.id.device_maintain_submit, "请输入当前工作小时");
        // "12h" is not empty but is not a number, which gives the second, different message.
        hours.setText("12h");
        submitSays(form, R.id.device_maintain_submit, "请输入正确的当前工作小时");
        hours.setText(prefilled);
        // With valid hours, validation moves on to the content field.
        submitSays(form, R.id.device_maintain_submit, "请输入保养内容");
        ((EditText) form.findViewById(R.id.device_maintain_content)).setText("500小时保养");

        click(form.findViewById(R.id.timesele));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's confirm button is found by its text among the dialog's touchables;
        // confirming keeps the time the picker was showing.
        click(picker.getWindow().getDecorView().getTouchables().stream()
                .filter(v -> v instanceof Button && "确定".contentEquals(((Button) v).getText())).findFirst().get());
        String time = shown(form, R.id.device_maintain_visit_time);
        // Only the pattern can be checked, because the chosen time depends on the clock. The exact
        // text is then compared with what the server stored.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));

        click(form.findViewById(R.id.device_maintain_submit));
        TestBackend.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = onlyRequest();
        // repairType 2 marks maintenance; the repair test below stores 1.
        assertEquals(2, ((Number) saved.get("repairType")).intValue());
        assertEquals(1, ((Number) saved.get("eqId")).intValue());
        // The 0.5 set on the server comes back unchanged through the form.
        assertEquals(0.5, ((Number) saved.get("workHours")).doubleValue(), 0);
        assertEquals(time, saved.get("expectTime"));
        assertEquals("张师傅", saved.get("contactName"));
        assertEquals("上海市黄浦区人民大道200号", saved.get("eqAddress"));
    }

    @Test
    public void maintenanceWithoutADevicePicksOne() {
        // The form is opened with no device, so one must be picked before the form can be sent.
        TestBackend.login("13800000001", "123456");
        DeviceMaintainActivity form = Robolectric.buildActivity(DeviceMaintainActivity.class).setup().get();
        click(form.findViewById(R.id.device_maintain_equip_id));
        Dialog picker = ShadowDialog.getLatestDialog();
        SelectDeviceListView devices = picker.findViewById(R.id.devicelistview);
        TestBackend.await(() -> devices.getDatas().size() == 2);
        // Row 1 is the loader, which is selected by tapping its row container before the submit
        // button.
        click(row(devices, 1).findViewById(R.id.devicelin));
        click(picker.findViewById(R.id.subbtn));
        // The picker closes and fills the device's name and serial.
        assertFalse(picker.isShowing());
        assertEquals("装载机A", shown(form, R.id.device_maintain_equip_id));
        assertEquals("SN12000002", shown(form, R.id.device_maintain_equip_vin));

        ((EditText) form.findViewById(R.id.device_maintain_content)).setText("换滤芯");
        ((EditText) form.findViewById(R.id.device_maintain_addr)).setText("二号工地");
        // The contact is awaited so that it is filled in before the submit.
        TestBackend.await(() -> "张师傅".equals(shown(form, R.id.device_maintain_contact)));
        click(form.findViewById(R.id.device_maintain_submit));
        TestBackend.await(form::isFinishing);
        // The id of the picked device, 2, is the one stored.
        assertEquals(2, ((Number) onlyRequest().get("eqId")).intValue());
    }

    @Test
    public void repairRequestFromTheDetail() {
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        click(detail.findViewById(R.id.go_repair));
        DeviceRepairActivity form = TestBackend.next(detail, DeviceRepairActivity.class);
        // The phone field is prefilled asynchronously and is awaited before the serial is checked.
        TestBackend.await(() -> "13800000001".equals(shown(form, R.id.device_repair_phone)));
        assertEquals("SN21000001", shown(form, R.id.device_repair_eq_vin));
        submitSays(form, R.id.device_repair_submit, "请输入报修内容");
        ((EditText) form.findViewById(R.id.device_repair_content)).setText("液压无力");
        EditText phone = form.findViewById(R.id.device_repair_phone);
        phone.setText("1380000");
        // Once there is content, a 7-digit number fails the format check.
        submitSays(form, R.id.device_repair_submit, "手机号格式不正确");
        phone.setText("13800000001");
        // Tapping need_stop once makes the stored needStop 1.
        click(form.findViewById(R.id.device_repair_need_stop));

        click(form.findViewById(R.id.device_repair_submit));
        TestBackend.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = onlyRequest();
        assertEquals(1, ((Number) saved.get("repairType")).intValue());
        assertEquals(1, ((Number) saved.get("needStop")).intValue());
        // The hours come from the device's 1250.5, which this test leaves unchanged.
        assertEquals(1250.5, ((Number) saved.get("workHours")).doubleValue(), 0);
        assertEquals("液压无力", saved.get("repairContent"));
        // No picture was added, so the key is left out entirely.
        assertFalse(saved.containsKey("repairImgsUrl"));
    }

    private Map<String, Object> onlyRequest() {
        // Exactly one stored request: a second submit would fail the test here.
        List<Map<String, Object>> rows = server.rows("repairs");
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static void submitSays(Activity form, int submit, String message) {
        // click idles the looper, so the toast is read right after it; this suits only messages
        // raised without a server reply.
        click(form.findViewById(submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
