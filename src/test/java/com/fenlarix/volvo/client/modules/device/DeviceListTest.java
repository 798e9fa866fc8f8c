/*
 * Covers the device tab of MainActivity: the owner's list and its group filter, the list shared
 * with another member, a sync from the platform and a sync with no login. Every test but the last
 * opens the tab through Screens.deviceTab. The last builds MainActivity with no login and switches
 * tabs by itself. Lists fill asynchronously, so each check waits on the list's data size before it
 * reads rows drawn through Screens.row.
 */
package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.modules.device.Screens.row;
import static com.fenlarix.volvo.client.modules.device.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.MyDeviceListView;
import com.fenlarix.volvo.client.modules.device.listview.OtherListView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My devices with the group filter, devices shared with me, sync from the platform. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void myDevicesFilteredByGroup() {
        MainActivity main = Screens.deviceTab("13800000001").get();
        MyDeviceListView mylv = main.findViewById(R.id.mylv);
        ListView groups = main.findViewById(R.id.grouplistview);
        // The group list's adapter is set apart from the device data, so both are awaited
        // together.
        TestBackend.await(() -> mylv.getDatas().size() == 2 && groups.getAdapter() != null);
        View first = row(mylv, 0);
        assertEquals("1号挖机", text(first, R.id.title));
        assertEquals("挖掘机", text(first, R.id.desc));
        assertEquals("分组（一号工地）", text(first, R.id.groups));
        assertEquals("工作小时数：1250.5小时", text(first, R.id.workhour));
        assertEquals("上海市黄浦区人民大道200号", text(first, R.id.pubDate));
        // The second device has no address, so the fallback text stands in the address field.
        assertEquals("未知", text(row(mylv, 1), R.id.pubDate));
        // Three group rows: the entry for all devices at 0, then the two groups.
        assertEquals(3, groups.getAdapter().getCount());
        assertEquals("全部", text(row(groups, 0), R.id.radioButton));

        TestBackend.settle(); // no earlier reload of all devices left to overwrite the filtered list
        // Row 2 is the second group, and only the loader belongs to it, so the list drops from 2
        // to 1.
        row(groups, 2).findViewById(R.id.radioButton).performClick();
        TestBackend.await(() -> mylv.getDatas().size() == 1);
        assertEquals("装载机A", text(row(mylv, 0), R.id.title));
        // Row 0 brings back all the devices.
        row(groups, 0).findViewById(R.id.radioButton).performClick();
        TestBackend.await(() -> mylv.getDatas().size() == 2);

        // Position 1 is the loader, whose eqId of 2 must reach the detail.
        TestBackend.find(mylv, ListView.class).performItemClick(null, 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("eqId", 0));
    }

    @Test
    public void devicesSharedWithMe() {
        MainActivity main = Screens.deviceTab("13800000002").get();
        main.findViewById(R.id.authdevice).performClick();
        OtherListView otherlv = main.findViewById(R.id.otherlv);
        TestBackend.await(() -> otherlv.getDatas().size() == 1);
        // Switching to the shared list hides the container of the member's own devices.
        assertEquals(View.GONE, main.findViewById(R.id.mydevicelin).getVisibility());
        assertEquals("1号挖机", text(row(otherlv, 0), R.id.title));

        TestBackend.find(otherlv, ListView.class).performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(1L, detail.getLongExtra("eqId", 0));
        // isShow 1 tells the detail it was opened from the shared list.
        assertEquals(1, detail.getIntExtra("isShow", 0));
    }

    @Test
    public void syncAddsThePlatformDevice() {
        MainActivity main = Screens.deviceTab("13800000001").get();
        MyDeviceListView mylv = main.findViewById(R.id.mylv);
        TestBackend.await(() -> mylv.getDatas().size() == 2);
        // The first title-bar icon starts the sync, which adds one platform device as row 2.
        Screens.barAction(main.findViewById(R.id.mylv), null);
        TestBackend.await(() -> mylv.getDatas().size() == 3);
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3号挖机", text(row(mylv, 2), R.id.title));
        // The progress dialog shown during the sync must be gone when the sync ends.
        assertFalse("正在同步... still shown", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void syncWithoutLoginOnlyAsksToLogIn() {
        // Built without TestBackend.login, so the sync below has no valid session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(1).performClick();
        // The fragment appears after the tab click, so the test waits for its list.
        TestBackend.await(() -> main.findViewById(R.id.mylv) != null);
        Screens.barAction(main.findViewById(R.id.mylv), null);
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused sync leaves the list empty.
        assertEquals(0, ((MyDeviceListView) main.findViewById(R.id.mylv)).getDatas().size());
    }
}
