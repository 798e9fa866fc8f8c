/*
 * Checks the mall's machine tab on MainActivity against a fresh test backend. The recommended
 * strip and the paged list load, a search narrows both, and a tapped row opens the web item page
 * and stores a click row. The filter dialog's type and tonnage cells narrow the list. Whether a
 * user is logged in decides whether a tapped row opens the item page or the login screen, and
 * whether a click is stored.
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
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.listview.MachineListView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.zaltemex.constant.SystemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The mall's machine page (recommended strip, list, search, filter, item page). */
@RunWith(RobolectricTestRunner.class)
public class MallMachineTest {
    /**
     * Used to read the "clicks" rows that tapping an item stores.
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
    public void searchNarrowsMachinesAndTappedOneOpensItsPageAndIsCounted() {
        // Logs in first, so MyApplication.token is set for the URL and the tap below is counted.
        TestBackend.login("13800000001", "123456");
        MainActivity main = MallScreens.mall();
        MachineListView list = main.findViewById(R.id.shop_goods_list_view);
        RecyclerView strip = main.findViewById(R.id.shop_goods_commend_recycler);
        // With no search there are six machines in the list and three in the strip. The strip's
        // adapter can be null until data arrives, so that check comes before getItemCount.
        TestBackend.await(() -> list.getDatas().size() == 6 && strip.getAdapter() != null
                && strip.getAdapter().getItemCount() == 3);
        // The parts page's device picker is the dialog holding devicelistview; none showing proves
        // that opening the machine tab does not build it.
        assertTrue("the parts page is built only when shown", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.devicelistview) != null));

        // The search cuts the list from 6 to 3 and the strip from 3 to 2.
        MallScreens.search(main.findViewById(R.id.shop_machine_search_text), "挖掘机");
        TestBackend.await(() -> list.getDatas().size() == 3 && strip.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("M210 履带式挖掘机", "M60 小型挖掘机", "M350 大型挖掘机"),
                names(list.getDatas(), EquipShopMachine::getGoodsName));

        // Row 1 is the M60, whose id 102 appears in the item URL below.
        tapRow(list, 1);
        // peek leaves the intent queued, so TestBackend.next can still build the WebActivity from
        // it.
        Intent page = shadowOf(main).peekNextStartedActivity();
        // The extra holds a relative URL with the login token; WebActivity puts
        // SystemConfig.getMallUrl() in front before loading, as the next assert shows.
        assertEquals("a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=102", page.getStringExtra("url"));
        WebActivity web = TestBackend.next(main, WebActivity.class);
        assertEquals(SystemConfig.getMallUrl() + "a/ec/goods/goods_view.html?token=" + MyApplication.token + "&id=102",
                shadowOf((WebView) web.findViewById(R.id.weebView)).getLastLoadedUrl());
        // The click row may arrive after the tap returns, so the test waits for it before reading
        // row 0.
        TestBackend.await(() -> !server.rows("clicks").isEmpty());
        Map<String, Object> click = server.rows("clicks").get(0);
        assertEquals(Arrays.asList("mall", "13800000001", "M60 小型挖掘机"),
                Arrays.asList(click.get("action"), click.get("phone"), click.get("goodsName")));
    }

    @Test
    public void filterByTypeAndTonnageAndLoggedOutTapGoesToLogin() {
        // No login here, so the row tap at the end must lead to LoginActivity.
        MainActivity main = MallScreens.mall();
        MachineListView list = main.findViewById(R.id.shop_goods_list_view);
        TestBackend.await(() -> list.getDatas().size() == 6);

        // The button is pressed on every poll because the dialog only opens once the types and
        // tonnages are loaded. The wait ends when a showing dialog holds the type grid.
        TestBackend.await(() -> { // tapped again while the types and tonnages are still loading
            main.findViewById(R.id.shop_machine_search_btn).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_search_machine_type) != null;
        });
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView types = filter.findViewById(R.id.recycler_search_machine_type);
        // Type cells 1 and 2 and tonnage cell 1 are chosen; confirming leaves the two machines
        // named below, in that order.
        tapCell(types, 1, R.id.item_text_search_name);
        tapCell(types, 2, R.id.item_text_search_name);
        tapCell(filter.findViewById(R.id.recycler_search_machine_tonne), 1, R.id.item_text_search_name_small);
        filter.findViewById(R.id.recycler_search_machine_select).performClick();
        TestBackend.await(() -> list.getDatas().size() == 2);
        assertEquals(Arrays.asList("W120 轮式装载机", "R110 单钢轮压路机"), names(list.getDatas(), EquipShopMachine::getGoodsName));

        // Logged out, the row tap starts LoginActivity, and the check after it shows no click row
        // was stored.
        tapRow(list, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.rows("clicks").isEmpty());
    }
}
