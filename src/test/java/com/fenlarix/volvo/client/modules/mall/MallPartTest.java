/*
 * Checks the mall's parts tab, which needs a logged-in user with a bound device. A dialog picks
 * one of the user's devices, and the list, banner, search and item URL then follow that device.
 * The second test takes a guest through the login request, the result code that returns to parts,
 * and the screen shown when a new account has no device. devicePicker is shared with
 * SalesPromotionTest; it waits until the picker dialog is showing and lists a given number of
 * devices.
 */
package com.fenlarix.volvo.client.modules.mall;

import static com.fenlarix.volvo.client.modules.mall.MallScreens.names;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapCell;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.listview.PartListView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopPart;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;

/** The mall's parts page, for one of my devices. */
@RunWith(RobolectricTestRunner.class)
public class MallPartTest {
    /**
     * Used to read the click rows and the code issued when a new account is registered.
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
    public void partsOfTheChosenDevicesDealerAreListedSearchedAndOpened() throws Exception {
        // This account has two devices, which devicePicker(2) waits for.
        TestBackend.login("13800000001", "123456");
        MainActivity main = MallScreens.mall();
        // With a logged-in user, tapping the parts tab opens the device picker.
        main.findViewById(R.id.mall_index_radio_part).performClick();
        Dialog picker = devicePicker(2);
        // Taps devicelin in row 1 of the picker's list to choose the second device, then confirms
        // with subbtn.
        tapCell(TestBackend.find(picker.findViewById(R.id.devicelistview), ListView.class), 1, R.id.devicelin);
        picker.findViewById(R.id.subbtn).performClick();

        PartListView list = main.findViewById(R.id.mall_part_list_view);
        // The chosen device's parts are loaded once the list holds two rows and the banner is
        // visible.
        TestBackend.await(() -> list.getDatas().size() == 2
                && main.findViewById(R.id.mall_part_banner).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("空气滤芯", "齿轮油 18L"), names(list.getDatas(), EquipShopPart::getGoodsName));
        // The header shows the chosen device's name.
        assertEquals("装载机A", ((TextView) main.findViewById(R.id.mall_part_device_name)).getText().toString());

        // The search narrows the two parts to one.
        MallScreens.search(main.findViewById(R.id.shop_part_search_text), "齿轮");
        TestBackend.await(() -> list.getDatas().size() == 1);

        tapRow(list, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The item URL carries part 206 plus the chosen device's eqId and dealerId, both 2 here.
        assertEquals("a/ec/goods/parts_view.html?token=" + MyApplication.token + "&id=206&eqId=2&dealerId=2",
                page.getStringExtra("url"));
        // The tap also stores a click row naming the part.
        TestBackend.await(() -> !server.rows("clicks").isEmpty());
        assertEquals("齿轮油 18L", server.rows("clicks").get(0).get("goodsName"));

        // The banner opens SalesPromotionActivity with extra part=1, which opens on its parts
        // radio.
        main.findViewById(R.id.mall_part_banner).performClick();
        Intent promotions = shadowOf(main).getNextStartedActivity();
        assertEquals(1, promotions.getIntExtra("part", 0));
        SalesPromotionActivity promo = MallScreens.show(SalesPromotionActivity.class, promotions);
        assertTrue(((RadioButton) promo.findViewById(R.id.mall_promo_radio_part)).isChecked());
        // The promotion page's parts tab also asks for a device and lists the same two.
        devicePicker(2);
    }

    @Test
    public void partsNeedLoginThenABoundDevice() throws Exception {
        // As a guest, tapping parts keeps the machine radio checked and starts LoginActivity with
        // flag 22.
        MainActivity guest = MallScreens.mall();
        guest.findViewById(R.id.mall_index_radio_part).performClick();
        assertTrue(((RadioButton) guest.findViewById(R.id.mall_index_radio_machine)).isChecked());
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(22, login.getIntExtra("flag", 0));
        // Returning result code 0 must leave the machine tab checked.
        shadowOf(guest).receiveResult(login, 0, login);
        TestBackend.await(() -> ((RadioButton) guest.findViewById(R.id.mall_index_radio_machine)).isChecked());
        guest.findViewById(R.id.mall_index_radio_part).performClick();
        // The second login request is kept, so a success code can be returned against it later.
        Intent again = shadowOf(guest).getNextStartedActivity();

        // Registers a new account directly through ApiManager: request a code, read it back from
        // the backend, send it with the registration, and require a success reply.
        ApiManager.sendCode("13900000000").execute();
        PhoneUser user = new PhoneUser();
        user.setMbrMobile("13900000000");
        user.setMbrName("王师傅");
        user.setMbrPwd("123456");
        user.setVerifyCode(server.lastCode("13900000000"));
        assertEquals(true, ApiManager.isSuccess(ApiManager.register(user).execute().body().string()));
        TestBackend.login("13900000000", "123456");
        // Result code 22, the same value as the request's flag, switches the guest screen to the
        // parts tab.
        shadowOf(guest).receiveResult(again, 22, again);
        assertTrue(((RadioButton) guest.findViewById(R.id.mall_index_radio_part)).isChecked());
        // A fresh MainActivity for the new account, which has no bound device, shows linear2 and
        // hides linear1; its bind button starts DeviceAddActivity.
        MainActivity main = MallScreens.mall();
        main.findViewById(R.id.mall_index_radio_part).performClick();
        TestBackend.await(() -> main.findViewById(R.id.mall_part_linear2) != null
                && main.findViewById(R.id.mall_part_linear2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mall_part_linear1).getVisibility());
        main.findViewById(R.id.mall_part_go_bind_btn).performClick();
        assertEquals(DeviceAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The device picker that opened, once its list holds `count` devices. */
    static Dialog devicePicker(int count) {
        // The wait ends only when the latest dialog is showing, holds devicelistview and lists
        // exactly count devices, so callers get a picker that is already filled.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.devicelistview) != null
                && ((SelectDeviceListView) ShadowDialog.getLatestDialog().findViewById(R.id.devicelistview)).getDatas().size() == count);
        // Returns the same dialog the wait just checked.
        return ShadowDialog.getLatestDialog();
    }
}
