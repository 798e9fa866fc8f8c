/*
 * Exercises the device-binding screen and the group-creation screen against the test backend, both
 * reached from the device tab. The bind test fills the form in the order its validation checks it,
 * confirming each missing field's toast. It then uploads three small bitmaps through the image
 * views and checks both the server's stored row and the reloaded device list. The role test checks
 * which extra fields each role shows. The group test creates a group through the picker, feeds the
 * result back to the binding screen and filters the device list by the new group; since each
 * picker's list loads asynchronously, steps wait on the data.
 */
package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.modules.device.Screens.click;
import static com.fenlarix.volvo.client.modules.device.Screens.row;
import static com.fenlarix.volvo.client.modules.device.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.MyDeviceListView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.device.ui.DeviceGroupInfoAddActivity;
import com.jrfunclibrary.base.BaseListView;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Bind a device (pickers, nameplate photo upload) and create a device group. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest {

    /**
     * Kept from start so that tests can read the rows the server stored.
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
    public void bindDeviceWithNameplatePhoto() throws Exception {
        ActivityController<MainActivity> tab = Screens.deviceTab("13800000001");
        DeviceAddActivity add = openAdd(tab.get());

        // Submitting with nothing filled reports the first check, the role; each later call
        // reports the next empty field.
        submitSays(add, "请选择角色");
        pickRole(add, R.id.choice_role_radio_tbn1);
        submitSays(add, "请选择设备类型");
        // The model picker depends on the type, so opening it first only shows a toast.
        click(add.findViewById(R.id.device_add_select_cat));
        assertEquals("请先选择设备类型", ShadowToast.getTextOfLatestToast());
        // Row 0 of the type list is 挖掘机 and row 1 of the model list is M60, as the asserts show.
        pick(add, R.id.device_add_select_type, R.id.choice_type_list_view, 0);
        assertEquals("挖掘机", text(add.getWindow().getDecorView(), R.id.device_add_select_type));
        submitSays(add, "请选择设备型号");
        pick(add, R.id.device_add_select_cat, R.id.choice_cat_list_view, 1);
        assertEquals("M60", text(add.getWindow().getDecorView(), R.id.device_add_select_cat));
        submitSays(add, "请输入设备序列号");
        ((EditText) add.findViewById(R.id.device_add_device_vin)).setText("SN06000009");
        submitSays(add, "请添加铭牌照片");
        ((EditText) add.findViewById(R.id.device_add_nick_name)).setText("新挖机");
        pick(add, R.id.device_add_select_group, R.id.choice_group_list_view, 1);

        UploadImageView nameplate = add.findViewById(R.id.upLoadImage);
        // An 8 x 8 bitmap is passed as if the camera had returned it; the view uploads it, and the
        // await below waits for the stored path.
        nameplate.getPhonePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TestBackend.await(() -> nameplate.getImageList().size() == 1);
        String stored = nameplate.getImageList().get(0).getRealPath();
        // The upload reply gives a path under upload/, and the file must be readable back from the
        // server's local storage URL.
        assertTrue(stored, stored.startsWith("upload/"));
        assertTrue(Screens.get("BASE-SERVE/sys/oss/local/" + stored).length() > 0);
        UploadImageView others = add.findViewById(R.id.upLoadImage2);
        for (int i = 1; i <= 2; i++) {
            others.getPhonePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            // The lambda needs an effectively final copy of the loop counter; waiting for each
            // count in turn keeps the two uploads apart.
            int n = i;
            TestBackend.await(() -> others.getImageList().size() == n);
        }
        // The server's eqImgsUrl must hold the two extra photos' paths joined by a comma, in
        // upload order.
        String photos = others.getImageList().get(0).getRealPath() + "," + others.getImageList().get(1).getRealPath();

        click(add.findViewById(R.id.sub_btn));
        TestBackend.await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The binding screen must finish with result code 5.
        assertEquals(5, shadowOf(add).getResultCode());
        assertEquals(photos, server.rows("devices").stream().filter(d -> "SN06000009".equals(d.get("eqVin"))).findFirst().get().get("eqImgsUrl"));

        // Pausing and resuming the tab makes it fetch its device list again; three devices are
        // expected, with the new one last.
        tab.pause().resume();
        MyDeviceListView mylv = tab.get().findViewById(R.id.mylv);
        TestBackend.await(() -> mylv.getDatas().size() == 3);
        View bound = row(mylv, 2);
        assertEquals("新挖机", text(bound, R.id.title));
        // Group row 1 picked above is 二号工地.
        assertEquals("分组（二号工地）", text(bound, R.id.groups));
    }

    @Test
    public void rolePickerShowsNicknameAndGroupForOwnerAndAdminOnly() {
        DeviceAddActivity add = openAdd(Screens.deviceTab("13800000001").get());
        View nick = add.findViewById(R.id.device_add_layout_nick);
        View group = add.findViewById(R.id.device_add_layout_group);
        // With no role chosen, the nickname row is hidden.
        assertEquals(View.GONE, nick.getVisibility());
        pickRole(add, R.id.choice_role_radio_tbn3);
        assertEquals("操作手", text(add.getWindow().getDecorView(), R.id.device_add_select_role));
        assertEquals(View.GONE, nick.getVisibility());
        assertEquals(View.GONE, group.getVisibility());
        pickRole(add, R.id.choice_role_radio_tbn2);
        assertEquals("设备管理员", text(add.getWindow().getDecorView(), R.id.device_add_select_role));
        assertEquals(View.VISIBLE, nick.getVisibility());
        assertEquals(View.VISIBLE, group.getVisibility());
    }

    @Test
    public void createGroupFromTheGroupPicker() {
        ActivityController<MainActivity> tab = Screens.deviceTab("13800000001");
        DeviceAddActivity add = openAdd(tab.get());
        add.findViewById(R.id.device_add_select_group).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.choice_group_select_btn));
        // Confirming before the group list has loaded only shows a toast.
        assertEquals("数据正在加载", ShadowToast.getTextOfLatestToast());
        click(picker.findViewById(R.id.choice_group_new_group_btn));
        // The new-group button closes the picker and starts DeviceGroupInfoAddActivity.
        assertTrue(!picker.isShowing());

        DeviceGroupInfoAddActivity create = TestBackend.next(add, DeviceGroupInfoAddActivity.class);
        TestBackend.await(() -> ReflectionHelpers.getField(create, "userMbr") != null); // the member's reply
        click(create.findViewById(R.id.add_group_sub_btn));
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        EditText name = create.findViewById(R.id.add_device_group);
        name.setText("一号工地");
        click(create.findViewById(R.id.add_group_sub_btn));
        // The duplicate-name check is answered by the server, so the toast is awaited rather than
        // asserted at once.
        TestBackend.await(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        name.setText("三号工地");
        click(create.findViewById(R.id.add_group_sub_btn));
        TestBackend.await(create::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The group screen must finish with result code 2 after a save.
        assertEquals(2, shadowOf(create).getResultCode());

        // Feeds that result back to the binding screen, whose picker list reloads; the new group
        // appears as its third row.
        shadowOf(add).receiveResult(create.getIntent(), 2, null);
        BaseListView<?> groups = ShadowDialog.getLatestDialog().findViewById(R.id.choice_group_list_view);
        TestBackend.await(() -> groups.getDatas().size() == 3);
        assertEquals("三号工地", text(row(groups, 2), R.id.item_text_group_name));

        tab.pause().resume();
        ListView menu = tab.get().findViewById(R.id.grouplistview);
        MyDeviceListView mylv = tab.get().findViewById(R.id.mylv);
        // The group menu is expected to reach four rows once the new group is loaded.
        TestBackend.await(() -> menu.getAdapter().getCount() == 4);
        TestBackend.settle(); // no earlier reload of all devices left to overwrite the filtered list
        // Row 3 is the new group; with no device bound to it, the filtered list empties.
        row(menu, 3).findViewById(R.id.radioButton).performClick();
        TestBackend.await(() -> mylv.getDatas().isEmpty());
    }

    private static DeviceAddActivity openAdd(MainActivity main) {
        Screens.barAction(main.findViewById(R.id.mylv), "新增");
        DeviceAddActivity add = TestBackend.next(main, DeviceAddActivity.class);
        // The screen opens with a dialog, and the test acts only once that dialog has closed.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    private static void submitSays(DeviceAddActivity add, String message) {
        // Validation answers with a toast and stays on the screen.
        click(add.findViewById(R.id.sub_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void pickRole(DeviceAddActivity add, int button) {
        click(add.findViewById(R.id.device_add_select_role));
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.choice_role_radio_group)).check(button);
        // The role dialog takes its choice from the checked radio button when confirmed.
        click(d.findViewById(R.id.choice_role_select_btn));
    }

    /** Opens a picker, waits for its list, taps row i and confirms. */
    private static void pick(DeviceAddActivity add, int opener, int list, int i) {
        click(add.findViewById(opener));
        Dialog d = ShadowDialog.getLatestDialog();
        BaseListView<?> lv = d.findViewById(list);
        // Waits until row i exists, so the tap lands on loaded data.
        TestBackend.await(() -> lv.getDatas().size() > i);
        row(lv, i).findViewById(R.id.item_text_group_name).performClick();
        // Every picker here, type and model included, confirms with the same select button and
        // must close.
        click(d.findViewById(R.id.choice_group_select_btn));
        assertTrue(!d.isShowing());
    }
}
