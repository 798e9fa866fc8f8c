/*
 * Exercises the complaint screens reached from the Me tab: the seeded complaint read in its list
 * row and its detail, a new one submitted through the device, type, dealer and photo pickers and
 * then read back, and one deleted after confirmation. openComplaints waits for the list data and
 * lets a frame pass, so that rows exist as children of the inner ListView that rows finds.
 * openDetail clicks a row and waits until the detail's message is filled. submit taps submit and
 * checks the toast for the first failing field, and checkedType reads which radio button the
 * read-only type grid marks.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.DeviceDealerListView;
import com.fenlarix.volvo.client.modules.me.listview.ComplainListView;
import com.fenlarix.volvo.client.modules.me.ui.ComplainActivity;
import com.fenlarix.volvo.client.modules.me.ui.ComplainAddActivity;
import com.fenlarix.volvo.client.modules.me.ui.ComplainDetailActivity;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My complaints listed, one submitted with type, device, dealer and photo, read back and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ComplainJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void listAndReadAComplaintWithItsReply() {
        ComplainActivity list = openComplaints().get();
        View row = rows(list).getChildAt(0);
        assertEquals("投诉-维修质量", MeJobScreens.text(row, R.id.name));
        assertEquals("投诉时间：2024-05-10 15:20:00", MeJobScreens.text(row, R.id.createDate));
        assertEquals("投诉工单号：TS202405100001", MeJobScreens.text(row, R.id.complainNo));
        assertEquals("回复内容：已安排技术人员上门复检。", MeJobScreens.text(row, R.id.replyMsg));

        ComplainDetailActivity detail = openDetail(list, 0);
        assertEquals("TS202405100001", text(detail, R.id.complainNo));
        assertEquals("挖掘机", text(detail, R.id.devicetype));
        assertEquals("M210", text(detail, R.id.deviceno));
        assertEquals("华东工程机械服务有限公司", text(detail, R.id.servdealerText));
        assertEquals("维修后液压系统仍有异响。", text(detail, R.id.complainmsg));
        assertEquals("已安排技术人员上门复检。", text(detail, R.id.reply));
        assertEquals("维修质量", checkedType(detail));
    }

    @Test
    public void submitComplaintAndReadItBack() {
        ActivityController<ComplainActivity> c = openComplaints();
        ComplainActivity list = c.get();
        click(byText(list.findViewById(R.id.bar), "新增"));
        ComplainAddActivity add = TestBackend.next(list, ComplainAddActivity.class);
        GridView types = add.findViewById(R.id.typeGridView);
        // The types load by request; the test waits until all four are in the grid.
        TestBackend.await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);

        // Validation goes device first, then site location, then complaint text.
        submit(add, "请选择设备");
        click(add.findViewById(R.id.device));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && decor(ShadowDialog.getLatestDialog()).findViewById(R.id.devicelistview) != null);
        Dialog devices = ShadowDialog.getLatestDialog();
        // Finds the device by its text, then climbs up to the devicelin row, because the test
        // clicks the row rather than the text.
        View device = byText(decor(devices), "W120-SN12000002");
        while (device.getId() != R.id.devicelin) device = (View) device.getParent();
        click(device);
        click(decor(devices).findViewById(R.id.subbtn));
        // The chosen device fills two fields, the name 装载机A and the serial SN12000002.
        assertEquals("装载机A", text(add, R.id.device));
        assertEquals("SN12000002", text(add, R.id.devceserial));
        submit(add, "请填写工地位置");
        type(add, R.id.addr, "苏州市吴中区工地");
        submit(add, "请填写投诉相关信息");
        type(add, R.id.complainmsg, "配件到货太慢");

        // The grid's child views exist only after a layout pass, so byText can find 配件质量 only
        // after this frame.
        idleFrame();
        click(byText(types, "配件质量"));
        assertEquals("配件质量", text(add, R.id.typeName));
        add.findViewById(R.id.servdealerText).performClick();
        Dialog dealers = ShadowDialog.getLatestDialog();
        // Pressing select before the dealers arrive only shows a loading toast and leaves the
        // dialog open.
        decor(dealers).findViewById(R.id.choice_group_select_btn).performClick();
        assertEquals("数据正在加载", ShadowToast.getTextOfLatestToast());
        assertTrue(dealers.isShowing());
        DeviceDealerListView dealerList = find(decor(dealers), DeviceDealerListView.class);
        // Once all three dealers have loaded, one is chosen by name, and select copies it into the
        // form.
        TestBackend.await(() -> dealerList.getDatas().size() == 3);
        idleFrame();
        click(byText(dealerList, "华北工程机械服务有限公司"));
        click(decor(dealers).findViewById(R.id.choice_group_select_btn));
        assertEquals("华北工程机械服务有限公司", text(add, R.id.servdealerText));

        click(add.findViewById(R.id.imgLin));
        UploadImageView photos = add.findViewById(R.id.upLoadImage);
        // Feeds the upload view an 8x8 bitmap and waits until its image list holds it.
        photos.getPhonePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TestBackend.await(() -> photos.getImageList().size() == 1);

        click(add.findViewById(R.id.sub_btn));
        TestBackend.await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Resume reloads the list, and the new complaint makes two entries and shows first.
        c.pause().resume();
        ComplainListView listView = list.findViewById(R.id.complainListView);
        TestBackend.await(() -> listView.getDatas().size() == 2);
        idleFrame();
        assertEquals("投诉-配件质量", MeJobScreens.text(rows(list).getChildAt(0), R.id.name));
        ComplainDetailActivity detail = openDetail(list, 0);
        assertEquals("装载机", text(detail, R.id.devicetype));
        assertEquals("W120", text(detail, R.id.deviceno));
        assertEquals("SN12000002", text(detail, R.id.devceserial));
        assertEquals("苏州市吴中区工地", text(detail, R.id.addr));
        // No sales dealer was chosen, so that field is empty.
        assertEquals("", text(detail, R.id.saledealerText));
        assertEquals("华北工程机械服务有限公司", text(detail, R.id.servdealerText));
        assertEquals("配件到货太慢", text(detail, R.id.complainmsg));
        assertEquals("配件质量", checkedType(detail));
        GridView pictures = detail.findViewById(R.id.upLoadImage);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // The one uploaded photo comes back as one picture in the detail grid, which is shown.
        assertEquals(1, pictures.getAdapter().getCount());
    }

    @Test
    public void deleteComplaintAfterConfirming() {
        ComplainActivity list = openComplaints().get();
        ListView rows = rows(list);
        // Calls the long-click listener directly, with position 0 and id 0, to raise the delete
        // confirmation.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        assertEquals("确定删除此投诉?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ComplainListView listView = list.findViewById(R.id.complainListView);
        TestBackend.await(() -> listView.getDatas().isEmpty());
        // Deleting the only complaint empties the list but leaves the screen open.
        assertFalse(list.isFinishing());
    }

    private static ActivityController<ComplainActivity> openComplaints() {
        ActivityController<ComplainActivity> c = openFromMe(R.id.complainLin, ComplainActivity.class);
        ComplainListView listView = c.get().findViewById(R.id.complainListView);
        TestBackend.await(() -> !listView.getDatas().isEmpty());
        idleFrame();
        return c;
    }

    private static ListView rows(ComplainActivity list) {
        return find(list.findViewById(R.id.complainListView), ListView.class);
    }

    private static ComplainDetailActivity openDetail(ComplainActivity list, int i) {
        // Passes i as both the position and the id.
        rows(list).performItemClick(rows(list).getChildAt(i), i, i);
        ComplainDetailActivity detail = TestBackend.next(list, ComplainDetailActivity.class);
        // Detail fields arrive by request; a filled message marks the load as done, and the
        // following frame lets the type grid lay out.
        TestBackend.await(() -> !text(detail, R.id.complainmsg).isEmpty());
        idleFrame();
        return detail;
    }

    /** The type the detail's disabled type grid shows as checked. */
    private static String checkedType(ComplainDetailActivity detail) {
        GridView grid = detail.findViewById(R.id.typeGridView);
        String checked = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            RadioButton b = grid.getChildAt(i).findViewById(R.id.radioButton);
            // Every type button must be disabled, because the detail only shows the type.
            assertFalse(b.isEnabled());
            if (b.isChecked()) {
                // A second checked type fails the test.
                assertTrue("one type checked", checked == null);
                checked = b.getText().toString();
            }
        }
        // null when no type is checked.
        return checked;
    }

    private static void submit(ComplainAddActivity add, String message) {
        click(add.findViewById(R.id.sub_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static View decor(Dialog d) {
        return d.getWindow().getDecorView();
    }
}
