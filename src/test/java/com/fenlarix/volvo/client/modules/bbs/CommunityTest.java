/*
 * Checks the community tab of MainActivity, reached as the fourth button of the tab bar. Its three
 * grids load from the test backend, and a tap on a cell opens WebActivity with a relative page URL
 * carrying the session token, the grid's type and the cell's name. The first forum cell, the
 * user's own posts, also gets a posting action in the title bar once the page's title arrives.
 * Without a login the same tap opens LoginActivity instead. TestBackend resets the server before
 * each test and waits for outstanding requests after it.
 */
package com.fenlarix.volvo.client.modules.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The community tab's three grids, each opening its list page (behind the login gate). */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    private static MainActivity communityTab(Intent start) {
        // start is the intent returned by a login, or an empty one for a logged-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(3).performClick();
        // The forum grid's adapter is taken as the sign that the tab's data has arrived.
        TestBackend.await(() -> main.findViewById(R.id.forumListView) != null
                && ((GridView) main.findViewById(R.id.forumListView)).getAdapter() != null);
        return main;
    }

    private static String cell(GridView grid, int position) {
        // A fresh view built by the adapter with no view to reuse; the cell is expected to be a
        // TextView.
        return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
    }

    @Test
    public void gridsOpenTheirPagesAndMyPostsOffersPosting() throws Exception {
        MainActivity main = communityTab(TestBackend.login("13800000001", "123456"));
        GridView news = main.findViewById(R.id.marketListView);
        GridView train = main.findViewById(R.id.productListView);
        GridView forum = main.findViewById(R.id.forumListView);
        assertEquals(2, news.getAdapter().getCount());
        assertEquals("操作培训", cell(train, 0));
        assertEquals(4, forum.getAdapter().getCount());
        assertEquals("我的发布", cell(forum, 0));
        assertEquals("技术研讨", cell(forum, 1));

        // The token stored by the login, which every page URL below must carry.
        String token = MyApplication.token;
        // Position 1 of the news grid: the URL carries type=2 and that cell's name.
        news.performItemClick(null, 1, 1);
        assertEquals("a/community/news_list.html?token=" + token + "&type=2&typeName=产品百科",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        train.performItemClick(null, 0, 0);
        assertEquals("a/community/train_list.html?token=" + token + "&type=1&typeName=操作培训",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // The own-posts cell uses type -1 and also passes publishId -1.
        forum.performItemClick(null, 0, 0);
        WebActivity mine = TestBackend.next(main, WebActivity.class);
        assertEquals(-1, mine.getIntent().getIntExtra("publishId", 0));
        assertEquals("a/community/publish_list.html?token=" + token + "&type=-1&typeName=我的发布",
                mine.getIntent().getStringExtra("url"));
        // An own page keeps the title bar; the page's title 我的发布 gives it a 发帖 action opening the posting page.
        View bar = mine.findViewById(R.id.bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        WebView webView = mine.findViewById(R.id.weebView);
        // The shadow WebView only records the URL, so the title is fetched from the pages server
        // at that URL and handed to the page's chrome client by hand, as a loading WebView would
        // report it.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title(shadowOf(webView).getLastLoadedUrl()));
        assertNotNull(findText(bar, "我的发布"));
        View post = findText(bar, "发帖");
        assertTrue(post.isShown());
        post.performClick();
        // The posting page gets the same token and id -1.
        assertEquals("a/community/publish_msg.html?token=" + token + "&id=-1",
                shadowOf(mine).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void loggedOutTapOpensLogin() {
        // start cleared the token, so this user is logged out.
        MainActivity main = communityTab(new Intent());
        ((GridView) main.findViewById(R.id.marketListView)).performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The title of a page as the pages server sends it (non-ASCII sent UTF-8 percent-encoded, as a WebView does). */
    private static String title(String url) throws Exception {
        // toASCIIString percent-encodes the non-ASCII type name as UTF-8, so the request has a
        // valid URL.
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // 7 is the length of "<title>"; a page without the tag makes indexOf return -1 and
            // substring throw.
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }

    private static View findText(View v, String text) {
        // Depth-first search that returns the first view whose whole text matches exactly, or
        // null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
