/*
 * Checks the mall's services tab. The filter dialog's category cell and price bounds narrow the
 * four services, a tapped service opens its web page, and a bridge message from that page brings
 * MainActivity back on the services tab. services() switches to the tab and waits for all four
 * rows; filter() opens the filter dialog. A rejected price filter shows a toast and keeps the
 * dialog open.
 */
package com.fenlarix.volvo.client.modules.mall;

import static com.fenlarix.volvo.client.modules.mall.MallScreens.names;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapCell;
import static com.fenlarix.volvo.client.modules.mall.MallScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.mall.listview.ServListView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.jruilibrary.widget.jsbridje.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The mall's services page (category and price filter, item page, the web page's way back). */
@RunWith(RobolectricTestRunner.class)
public class MallServiceTest {

    @Before
    public void setUp() {
        // Each test starts from the backend's seed rows; aServiceWithoutAnIconIsListed reaches
        // those rows through start's return value.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void filteredServiceOpensItsPageWhichLeadsBackToTheServices() {
        // Logs in, so the item URL below carries MyApplication.token.
        TestBackend.login("13800000001", "123456");
        MainActivity main = MallScreens.mall();
        ServListView list = services(main);

        Dialog filter = filter(main);
        // Category cell 0 with a minimum price of 2000 leaves one service.
        tapCell(filter.findViewById(R.id.recycler_search_service_type), 0, R.id.item_text_search_name_small);
        ((EditText) filter.findViewById(R.id.mall_service_search_min_price)).setText("2000");
        filter.findViewById(R.id.recycler_search_service_select).performClick();
        TestBackend.await(() -> list.getDatas().size() == 1);
        assertEquals("1000小时保养套餐", list.getItem(0).getGoodsName());

        // peek leaves the intent queued for TestBackend.next.
        tapRow(list, 0);
        Intent page = shadowOf(main).peekNextStartedActivity();
        assertEquals("a/ec/goods/service_view.html?token=" + MyApplication.token + "&id=302", page.getStringExtra("url"));
        // The page is fed the JSON a page script would send, naming the askToServe handler with
        // callback id js_cb_1.
        WebActivity web = TestBackend.next(main, WebActivity.class);
        ((BridgeWebView) web.findViewById(R.id.weebView))
                .handleMessage("{\"handlerName\":\"askToServe\",\"data\":\"\",\"callbackId\":\"js_cb_1\"}");
        // The handler starts MainActivity with tojump set to "serv". A MainActivity built from
        // that intent opens on the services tab, and the test waits for all four services there.
        Intent back = shadowOf(web).getNextStartedActivity();
        assertEquals("serv", back.getStringExtra("tojump"));
        MainActivity again = MallScreens.main(back);
        TestBackend.await(() -> again.findViewById(R.id.mall_service_list) != null);
        assertTrue(((RadioButton) again.findViewById(R.id.mall_index_radio_service)).isChecked());
        ServListView servs = again.findViewById(R.id.mall_service_list);
        TestBackend.await(() -> servs.getDatas().size() == 4);
    }

    @Test
    public void aServiceWithoutAnIconIsListed() {
        // Removes iconUrl from every goods row before the mall loads, so row 0 is built with no
        // icon and must still give a view.
        for (java.util.Map<String, Object> goods : TestBackend.start().rows("goods")) {
            goods.remove("iconUrl");
        }
        ServListView list = services(MallScreens.mall());
        ListView rows = TestBackend.find(list, ListView.class);
        assertNotNull(rows.getAdapter().getView(0, null, rows));
    }

    @Test
    public void priceFilterRefusesBadBounds() {
        MainActivity main = MallScreens.mall();
        ServListView list = services(main);
        Dialog filter = filter(main);
        EditText min = filter.findViewById(R.id.mall_service_search_min_price);
        EditText max = filter.findViewById(R.id.mall_service_search_max_price);
        // Each case holds the min, the max and the expected toast: letters as the min, a malformed
        // max, and a min above the max (500 over 100).
        String[][] cases = {{"abc", "", "请输入正确的最低价数值"}, {"100", "1.2.3", "请输入正确的最高价数值"},
                {"500", "100", "请输入正确的价格区间"}};
        for (String[] c : cases) {
            min.setText(c[0]);
            max.setText(c[1]);
            filter.findViewById(R.id.recycler_search_service_select).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A rejected filter leaves the dialog showing, so the same dialog serves the next
            // case.
            assertTrue(filter.isShowing());
        }
        // Bounds of 1000 to 3000 keep two of the four services.
        min.setText("1000");
        max.setText("3000");
        filter.findViewById(R.id.recycler_search_service_select).performClick();
        TestBackend.await(() -> list.getDatas().size() == 2);
        assertEquals(Arrays.asList("500小时保养套餐", "1000小时保养套餐"), names(list.getDatas(), EquipShopMachine::getGoodsName));
    }

    /**
     * Taps the services radio and waits until all four services are listed, so a caller's later
     * filter can be seen to narrow them.
     */
    private static ServListView services(MainActivity main) {
        main.findViewById(R.id.mall_index_radio_service).performClick();
        // findViewById may return null until the services page is attached, so that check comes
        // before the cast.
        TestBackend.await(() -> main.findViewById(R.id.mall_service_list) != null
                && ((ServListView) main.findViewById(R.id.mall_service_list)).getDatas().size() == 4);
        return main.findViewById(R.id.mall_service_list);
    }

    private static Dialog filter(MainActivity main) {
        // The search button is pressed on every poll until the latest dialog holds the min-price
        // field, so a press made before the page is ready gets repeated.
        TestBackend.await(() -> {
            main.findViewById(R.id.shop_service_search_btn).performClick();
            return ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.mall_service_search_min_price) != null;
        });
        return ShadowDialog.getLatestDialog();
    }
}
