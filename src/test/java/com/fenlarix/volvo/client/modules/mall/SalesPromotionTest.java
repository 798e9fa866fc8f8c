/*
 * Opens SalesPromotionActivity the way Home's menu does, and checks its machine and part lists and
 * the item URLs they start. It also checks the empty-result buttons, which finish with a code that
 * sends MainActivity to the mall's machine or part tab. The fields carry state within a test: main
 * is built once and reused, and opened holds the last start-for-result so that back can return the
 * code to main. Robolectric does not deliver results, so back hands the code over itself and then
 * runs the main looper.
 */
package com.fenlarix.volvo.client.modules.mall;

import static com.fenlarix.volvo.client.modules.mall.MallScreens.names;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapCell;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.mall.listview.MachinePromoListView;
import com.fenlarix.volvo.client.modules.mall.listview.PartPromoListView;
import com.fenlarix.volvo.client.modules.mall.model.PromoMachine;
import com.fenlarix.volvo.client.modules.mall.model.PromoPart;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

/** Promotions from Home's menu; their empty pages lead back to the mall (MainActivity's part). */
@RunWith(RobolectricTestRunner.class)
public class SalesPromotionTest {
    /**
     * Built by the first openFromHomeMenu call in a test and reused after that, so results come
     * back to the same screen.
     */
    private MainActivity main;
    /**
     * The last start-for-result recorded from main; back replays its intent with the result code.
     */
    private IntentForResult opened;

    @Before
    public void setUp() {
        TestBackend.start();
        // Every test here is logged in with the account that has two devices.
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void promotedMachinesAndPartsAreListedAndOpenTheirPages() {
        SalesPromotionActivity promo = openFromHomeMenu();
        MachinePromoListView machines = promo.findViewById(R.id.promo_machine_list_view);
        // The promotion page lists two machines.
        TestBackend.await(() -> machines.getDatas().size() == 2);
        assertEquals(Arrays.asList("M60 小型挖掘机", "W120 轮式装载机"), names(machines.getDatas(), PromoMachine::getGoodsName));
        // Row 1 is the W120, id 104 in the URL.
        tapRow(machines, 1);
        assertEquals("a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=104",
                shadowOf(promo).getNextStartedActivity().getStringExtra("url"));

        // The parts radio opens the device picker; choosing device 0 puts eqId 1 and dealerId 1
        // into the part URL below.
        promo.findViewById(R.id.mall_promo_radio_part).performClick();
        Dialog picker = MallPartTest.devicePicker(2);
        tapCell(TestBackend.find(picker.findViewById(R.id.devicelistview), ListView.class), 0, R.id.devicelin);
        picker.findViewById(R.id.subbtn).performClick();
        PartPromoListView parts = promo.findViewById(R.id.promo_part_list_view);
        TestBackend.await(() -> parts.getDatas().size() == 2);
        assertEquals(Arrays.asList("机油滤清器", "液压油 18L"), names(parts.getDatas(), PromoPart::getGoodsName));
        tapRow(parts, 0);
        assertEquals("a/ec/goods/parts_view.html?token=" + MyApplication.token + "&id=201&eqId=1&dealerId=1",
                shadowOf(promo).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void emptyPromotionPagesLeadToTheMallsMachinesAndParts() {
        SalesPromotionActivity promo = openFromHomeMenu();
        MachinePromoListView machines = promo.findViewById(R.id.promo_machine_list_view);
        TestBackend.await(() -> machines.getDatas().size() == 2);
        // A search that matches nothing shows machine linear2, whose button finishes the page with
        // JUMP_TO_MACHINE_MALL.
        MallScreens.search(promo.findViewById(R.id.promo_machine_search_text), "不存在的商品");
        TestBackend.await(() -> promo.findViewById(R.id.promo_machine_linear2).getVisibility() == View.VISIBLE);
        promo.findViewById(R.id.promo_machine_go_mall_machine).performClick();
        back(promo, SalesPromotionActivity.JUMP_TO_MACHINE_MALL);
        TestBackend.await(() -> main.findViewById(R.id.shop_goods_list_view) != null);
        assertTrue(((RadioButton) main.findViewById(R.id.mall_index_radio_machine)).isChecked());

        // Switches back to the first tab, where the menu grid is, before promotions are opened
        // again on the same main.
        main.getTabRadio().setChecked(0);
        SalesPromotionActivity again = openFromHomeMenu();
        again.findViewById(R.id.mall_promo_radio_part).performClick();
        Dialog picker = MallPartTest.devicePicker(2);
        // Device 1 has a single promoted part.
        tapCell(TestBackend.find(picker.findViewById(R.id.devicelistview), ListView.class), 1, R.id.devicelin);
        picker.findViewById(R.id.subbtn).performClick();
        PartPromoListView parts = again.findViewById(R.id.promo_part_list_view);
        TestBackend.await(() -> parts.getDatas().size() == 1);
        MallScreens.search(again.findViewById(R.id.promo_part_search_text), "不存在的商品");
        // On the parts page the empty view is linear3, and its button finishes with
        // JUMP_TO_PART_MALL.
        TestBackend.await(() -> again.findViewById(R.id.promo_part_linear3).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.promo_part_go_mall_part).performClick();
        back(again, SalesPromotionActivity.JUMP_TO_PART_MALL);
        TestBackend.await(() -> main.findViewById(R.id.mall_part_list_view) != null);
        assertTrue(((RadioButton) main.findViewById(R.id.mall_index_radio_part)).isChecked());
        // Once the mall's parts tab is shown, it asks for a device again.
        MallPartTest.devicePicker(2);
    }

    /** Home (MainActivity's first tab), menu 促销活动. */
    private SalesPromotionActivity openFromHomeMenu() {
        // main is built only once, so a later call reuses it along with its tab state.
        if (main == null) {
            main = MallScreens.main(null);
        }
        // Waits until Home's menu grid exists before clicking it.
        TestBackend.await(() -> main.findViewById(R.id.menuGrid) != null);
        AdapterView<?> menu = main.findViewById(R.id.menuGrid);
        // Clicks menu position 4 with no view; the promotions screen is started from it.
        menu.performItemClick(null, 4, 4);
        // Home starts the page for a result, so the request is taken from the for-result queue,
        // and its intent is kept for back.
        opened = shadowOf(main).getNextStartedActivityForResult();
        return MallScreens.show(SalesPromotionActivity.class, opened.intent);
    }

    /**
     * Requires the page to be finishing with the given code, delivers that code to main against
     * the opening intent with no data, then idles the main looper so main has acted on it before
     * the caller reads its views.
     */
    private void back(SalesPromotionActivity promo, int code) {
        assertTrue(promo.isFinishing());
        assertEquals(code, shadowOf(promo).getResultCode());
        shadowOf(main).receiveResult(opened.intent, code, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
