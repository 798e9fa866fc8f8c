/*
 * Checks the device detail screen: its fields and contacts, renaming and regrouping in edit mode,
 * the map screen it opens and the report links it hands to WebActivity. open is the entry point
 * shared with the audit and service tests. It logs in through Screens.deviceTab, picks the own or
 * the shared list, taps a row and waits until the detail shows a serial number. shown reads a
 * TextView anywhere in an activity's window. touchFrame imitates a tap on the label beside the
 * nickname field, and that touch is what checks and saves the nickname.
 */
package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.modules.device.Screens.click;
import static com.fenlarix.volvo.client.modules.device.Screens.row;
import static com.fenlarix.volvo.client.modules.device.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceLocationActivity;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.jrfunclibrary.base.BaseListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A device's detail and contacts, rename and regroup, its map position, its web reports. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void detailAndContacts() {
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        assertEquals("SN21000001", shown(detail, R.id.eq_vin));
        assertEquals("M210", shown(detail, R.id.device_cat_name));
        assertEquals("挖掘机", shown(detail, R.id.en_device_type_name_sec));
        assertEquals("上海市黄浦区人民大道200号", shown(detail, R.id.en_device_address));
        assertEquals("65%", shown(detail, R.id.en_device_now_oil));
        assertEquals("1800rpm", shown(detail, R.id.en_device_engine_speed));
        assertEquals("一号工地", shown(detail, R.id.en_device_eq_group));
        // The contacts fill in after the device fields, so the second contact is awaited before
        // the first contact's row is read.
        TestBackend.await(() -> "李师傅".equals(shown(detail, R.id.device_syn_all_name2)));
        assertEquals("张师傅", shown(detail, R.id.device_syn_all_name));
        assertEquals("机主", shown(detail, R.id.device_syn_all_position));
        assertEquals("操作手", shown(detail, R.id.device_syn_all_position2));
        // The device has only two contacts, so the third slot stays invisible.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.device_syn_all_wokers3).getVisibility());
    }

    @Test
    public void renameAndRegroup() {
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        EditText nick = detail.findViewById(R.id.en_device_eq_nick_name);
        // Edit mode comes first; the field is then focused and cleared, as a user would do.
        click(detail.findViewById(R.id.en_device_eq_edit_btn));
        nick.requestFocus();
        nick.setText("");
        // An empty nickname is refused with a toast when the touch lands, without waiting for any
        // server reply.
        touchFrame(detail, nick);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        nick.requestFocus();
        nick.setText("主力挖机");
        touchFrame(detail, nick);
        // A valid name is saved, and it appears in en_device_type_name once the server answers.
        TestBackend.await(() -> "主力挖机".equals(shown(detail, R.id.en_device_type_name)));

        // Regrouping goes through the edit button again, then the group field, which opens a
        // picker dialog.
        click(detail.findViewById(R.id.en_device_eq_edit_btn));
        click(detail.findViewById(R.id.en_device_eq_group));
        Dialog picker = ShadowDialog.getLatestDialog();
        BaseListView<?> groups = picker.findViewById(R.id.choice_group_list_view);
        TestBackend.await(() -> groups.getDatas().size() == 2);
        // Of the two groups, row 1 is chosen by a click on its name view; the select button then
        // applies it.
        row(groups, 1).findViewById(R.id.item_text_group_name).performClick();
        click(picker.findViewById(R.id.choice_group_select_btn));
        TestBackend.await(() -> "二号工地".equals(shown(detail, R.id.en_device_eq_group)));
        // The regroup must keep the nickname saved above.
        assertEquals("主力挖机", shown(detail, R.id.en_device_type_name));
    }

    @Test
    public void devicePositionOnTheMap() {
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        // Tapping the address opens the map screen for this device.
        click(detail.findViewById(R.id.en_device_address));
        DeviceLocationActivity map = TestBackend.next(detail, DeviceLocationActivity.class);
        assertEquals("1号挖机", shown(map, R.id.deviceName));
        assertEquals("挖掘机", shown(map, R.id.deviceType));
        assertEquals("上海市黄浦区人民大道200号", shown(map, R.id.addr));
        com.baidu.mapapi.map.BaiduMap baidu = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The device marker and the user's own location arrive separately, so the test waits for
        // both.
        TestBackend.await(() -> baidu.getMarkers().size() == 1 && baidu.getLocationData() != null);
        assertEquals(31.2304, baidu.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(121.4737, baidu.getMarkers().get(0).getPosition().longitude, 1e-9);
        // The camera goes to the device (zoom 15) when its position arrives and to the user (zoom 16)
        // on the first fix, whichever comes last: the two race in the screen itself.
        assertEquals(121.473701, baidu.getLocationData().longitude, 1e-9);
    }

    @Test
    public void webReports() {
        DeviceDetailActivity detail = open("13800000001", 0, 0);
        // links and urls are parallel: tapping links[i] must open urls[i]. For i = 0 that is the
        // report sheet with the session token and eqId=1. Two of the others add isPsr=1, and the
        // protocol link carries eqId only.
        int[] links = {R.id.orderhisLin, R.id.devicereportLin, R.id.gpsLin, R.id.agreementLin};
        String[] urls = {"a/ec/equipment/report_sheet.html?token=" + MyApplication.token + "&eqId=1",
                "a/ec/equipment/work_report.html?eqId=1&isPsr=1",
                "a/ec/equipment/equipment_track.html?eqId=1&isPsr=1",
                "a/ec/equipment/equipment_protocol.html?eqId=1"};
        for (int i = 0; i < links.length; i++) {
            click(detail.findViewById(links[i]));
            // getNextStartedActivity takes the recorded intent off the queue, so each pass of the
            // loop reads the intent of its own tap.
            Intent web = shadowOf(detail).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    /** From the device tab (a row of my devices, or of the shared ones when isShow is 1), the detail shown and loaded. */
    static DeviceDetailActivity open(String mobile, int isShow, int row) {
        // Each call logs in afresh and builds a new MainActivity.
        MainActivity main = Screens.deviceTab(mobile).get();
        // isShow 1 switches to the shared devices before the list is chosen.
        if (isShow == 1) click(main.findViewById(R.id.authdevice));
        BaseListView<?> list = main.findViewById(isShow == 1 ? R.id.otherlv : R.id.mylv);
        // Waiting for more than row entries keeps row in range; row 0 needs at least one.
        TestBackend.await(() -> list.getDatas().size() > row);
        // The item click goes to the ListView inside the custom list, with a null view and an id
        // equal to the position.
        TestBackend.find(list, ListView.class).performItemClick(null, row, row);
        DeviceDetailActivity detail = TestBackend.next(main, DeviceDetailActivity.class);
        // The detail loads asynchronously, and a non-empty serial is taken as the sign that its
        // fields are filled.
        TestBackend.await(() -> !shown(detail, R.id.eq_vin).isEmpty());
        return detail;
    }

    static String shown(Activity a, int id) {
        // Searching from the decor view covers the whole window, not only the content view.
        return text(a.getWindow().getDecorView(), id);
    }

    /** A touch on the 设备昵称 label beside the field: the frame under it takes the focus. */
    private static void touchFrame(DeviceDetailActivity detail, View nick) {
        // The nickname is made the current focus in the shadow as well, so the touch finds the
        // field focused.
        shadowOf(detail).setCurrentFocus(nick);
        int[] at = new int[2];
        // The touch lands 10 px to the left of the field and halfway down it, on the label. For a
        // field at (200, 400) that is 60 px high, it lands at (190, 430). Only ACTION_DOWN is
        // sent.
        nick.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t,
                MotionEvent.ACTION_DOWN, at[0] - 10, at[1] + nick.getHeight() / 2f, 0));
        // Idling the main looper runs what the touch posted before the caller reads the toast or
        // the field.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
