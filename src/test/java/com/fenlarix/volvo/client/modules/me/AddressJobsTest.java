/*
 * Exercises the address screens under Robolectric: the list loaded from the backend, adding an
 * address with field checks and a region picker, editing, deleting after a confirm dialog, and
 * picking an address for a web page through its JavaScript bridge. openAddresses opens the list
 * from the Me tab and waits until it has rows; row and count both read the list's RecyclerView,
 * and count returns -1 while no adapter is set. After an add or an edit, the list is paused and
 * resumed so that it reloads, and the test waits for the expected rows. tearDown clears the
 * district that the add test writes onto the location listener.
 */
package com.fenlarix.volvo.client.modules.me;

import static com.fenlarix.volvo.client.modules.me.MeJobScreens.byText;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.click;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.idleFrame;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.openFromMe;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.text;
import static com.fenlarix.volvo.client.modules.me.MeJobScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.me.ui.AddressAddActivity;
import com.fenlarix.volvo.client.modules.me.ui.MyAddressActivity;
import com.jruilibrary.widget.IOSSwitchButton;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My addresses listed, added with a picked region, edited, deleted and picked for a web page. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        // The add test writes a district onto the object newInstance returns; clearing it after
        // every test keeps that district out of other tests' region pickers.
        MyLocationListenner.newInstance().county = null;
    }

    @Test
    public void listShowsMyAddressesAndATapPicksNothing() {
        MyAddressActivity list = openAddresses().get();
        View row = row(list, 0);
        assertEquals("张师傅", text(row, R.id.contactName));
        assertEquals("13800000001", text(row, R.id.contactMobile));
        assertEquals("上海市上海市黄浦区人民大道200号", text(row, R.id.contactAddr));
        // The seeded address is the default, so its default icon shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.defaultIcon).getVisibility());

        // When the list is opened from the Me tab rather than for a result, tapping a row picks
        // nothing and the list stays open; compare webPageAsksForAnAddress.
        click(row);
        assertFalse(list.isFinishing());
    }

    @Test
    public void addAddressChecksFieldsAndTakesTheDefault() {
        ActivityController<MyAddressActivity> c = openAddresses();
        MyAddressActivity list = c.get();
        click(list.findViewById(R.id.sub_btn));
        AddressAddActivity add = TestBackend.next(list, AddressAddActivity.class);

        // Each submit shows only the first failing check, in this order: receiver, mobile, mobile
        // format, region, detail address.
        submit(add, "请填写收货人");
        type(add, R.id.contactName, "王工");
        submit(add, "请填写手机号码");
        // A seven-digit number is refused as malformed, while the eleven-digit one below passes.
        type(add, R.id.contactMobile, "1391234");
        submit(add, "手机号格式不正确");
        type(add, R.id.contactMobile, "13912345678");
        submit(add, "请选择所在区域");

        // the picker opens on the district where the phone is
        MyLocationListenner.newInstance().county = "吴中区";
        click(add.findViewById(R.id.contactProvince));
        // The picker dialog is found by its title text; its confirm button takes the preselected
        // district as it stands.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && byText(decor(ShadowDialog.getLatestDialog()), "城市选择") != null);
        click(byText(decor(ShadowDialog.getLatestDialog()), "确定"));
        // Province and city are filled in from the district 吴中区 alone, giving 江苏省苏州市吴中区.
        assertEquals("江苏省苏州市吴中区", text(add, R.id.contactProvince));
        submit(add, "请填写详细地址");

        type(add, R.id.detailAddr, "木渎镇1号");
        // Turns the default switch on for the new address; the list checks below expect it first
        // and the old address no longer default.
        click(add.findViewById(R.id.swichButton));
        click(add.findViewById(R.id.sub_btn));
        TestBackend.await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // back on the list: the new default first, the old one no longer default
        c.pause().resume();
        TestBackend.await(() -> count(list) == 2);
        View first = row(list, 0), second = row(list, 1);
        assertEquals("王工", text(first, R.id.contactName));
        assertEquals("江苏省苏州市吴中区木渎镇1号", text(first, R.id.contactAddr));
        assertEquals(View.VISIBLE, first.findViewById(R.id.defaultIcon).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.defaultIcon).getVisibility());
    }

    @Test
    public void editAddressKeepsItsRegion() {
        ActivityController<MyAddressActivity> c = openAddresses();
        MyAddressActivity list = c.get();
        click(row(list, 0).findViewById(R.id.editBtn));
        AddressAddActivity edit = TestBackend.next(list, AddressAddActivity.class);
        TestBackend.await(() -> "张师傅".equals(text(edit, R.id.contactName)));
        assertEquals("13800000001", text(edit, R.id.contactMobile));
        // Edit mode fills every field from the existing address, the region included, and sets the
        // default switch on.
        assertEquals("上海市上海市黄浦区", text(edit, R.id.contactProvince));
        assertEquals("人民大道200号", text(edit, R.id.detailAddr));
        assertTrue(((IOSSwitchButton) edit.findViewById(R.id.swichButton)).isSwitchOpen());

        type(edit, R.id.detailAddr, "南京东路1号");
        click(edit.findViewById(R.id.sub_btn));
        TestBackend.await(edit::isFinishing);

        c.pause().resume();
        // The reload is asynchronous, so the test waits until the first row ends with the new
        // street; the region prefix is kept.
        TestBackend.await(() -> text(row(list, 0), R.id.contactAddr).endsWith("南京东路1号"));
        assertEquals("上海市上海市黄浦区南京东路1号", text(row(list, 0), R.id.contactAddr));
        // The edit updated the address in place, so there is still exactly one.
        assertEquals(1, count(list));
    }

    @Test
    public void deleteAddressAfterConfirming() {
        MyAddressActivity list = openAddresses().get();
        row(list, 0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除此收货地址?", shadowOf(confirm).getMessage().toString());
        // The negative button only dismisses the dialog; the one address remains.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, count(list));

        row(list, 0).performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After a confirmed delete the list empties asynchronously, so the test waits for zero
        // rows.
        TestBackend.await(() -> count(list) == 0);
    }

    @Test
    public void webPageAsksForAnAddress() {
        WebActivity web = openFromMe(R.id.scoreLin, WebActivity.class).get();
        BridgeWebView page = web.findViewById(R.id.weebView);
        // Feeds the bridge the message a page sends to ask for an address: handler askAdress,
        // callback id js_cb_1.
        page.handleMessage("{\"handlerName\":\"askAdress\",\"data\":null,\"callbackId\":\"js_cb_1\"}");
        ShadowActivity.IntentForResult ask = shadowOf(web).getNextStartedActivityForResult();
        // Builds the picker from the intent the web screen started for a result, so the list runs
        // in picking mode.
        MyAddressActivity pick = Robolectric.buildActivity(MyAddressActivity.class, ask.intent).setup().get();
        TestBackend.await(() -> count(pick) == 1);
        idleFrame();

        click(row(pick, 0));
        // In picking mode a tap finishes the list and returns the chosen id, 1 for the seeded
        // address.
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(1L, result.getLongExtra("addrId", 0));
        // Hands the result back to the web screen, which then answers the page.
        shadowOf(web).receiveResult(ask.intent, shadowOf(pick).getResultCode(), result);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The JavaScript sent to the page names returnAdress and carries the id as JSON inside a
        // string, with a backslash before each quote.
        assertTrue(js, js.contains("returnAdress") && js.contains("{\\\"addrId\\\":1}"));
    }

    private static ActivityController<MyAddressActivity> openAddresses() {
        ActivityController<MyAddressActivity> c = openFromMe(R.id.addrLin, MyAddressActivity.class);
        // Waits for rows, not just an adapter: count gives -1 with no adapter and 0 for an empty
        // list, and both fail this condition.
        TestBackend.await(() -> count(c.get()) > 0);
        return c;
    }

    private static void submit(AddressAddActivity add, String message) {
        click(add.findViewById(R.id.sub_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static int count(MyAddressActivity list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list.findViewById(R.id.addr_recycler)).getAdapter();
        // -1 keeps "no adapter yet" apart from an empty list, which the delete test needs when it
        // waits for zero.
        return a == null ? -1 : a.getItemCount();
    }

    private static View row(MyAddressActivity list, int i) {
        // Runs pending frames first; before layout, findViewHolderForAdapterPosition returns null
        // and reading itemView would throw.
        idleFrame();
        return ((RecyclerView) list.findViewById(R.id.addr_recycler)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static View decor(Dialog d) {
        // byText and view lookups need a View root, and the decor view is the root of the dialog's
        // window.
        return d.getWindow().getDecorView();
    }
}
