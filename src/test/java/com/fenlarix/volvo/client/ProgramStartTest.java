/*
 * Drives the launch sequence under Robolectric against the test backend. The welcome screen waits
 * for the advert's image URL and hands over to the advert screen after one second; the advert's
 * five-second countdown then opens MainActivity, whose home tab is loaded and printed. The main
 * looper's clock moves only when the test calls idleFor, so the timings here are virtual and
 * exact. A second test checks that the skip button starts MainActivity once and that the countdown
 * does not start it again. TestBackend resets the server and session before each test and drains
 * pending requests after it.
 */
package com.fenlarix.volvo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.volvo.client.modules.login.ui.AdvenseActivity;
import com.fenlarix.volvo.client.modules.login.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The launcher shows the welcome page, after one second the server's advert, after five more MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void welcomeShowsTheAdvertThenMainActivity() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idle does not advance the clock, so waiting for the reply leaves the one-second timer
        // untouched.
        TestBackend.await(() -> ReflectionHelpers.getField(welcome, "imgurl") != null);
        // 900 ms is still short of one second, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // 900 + 200 = 1100 ms passes the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());
        AdvenseActivity advert = TestBackend.next(welcome, AdvenseActivity.class);
        ImageView image = advert.findViewById(R.id.bgimg);
        TestBackend.await(() -> image.getDrawable() != null); // fetched from the stand-in's image store
        assertEquals("跳过5", ((TextView) advert.findViewById(R.id.time)).getText().toString());

        // Five seconds runs the advert's countdown from 5 to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = TestBackend.next(advert, MainActivity.class);
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) != null);
        TextView notice = main.findViewById(R.id.msgtitle1);
        TestBackend.await(() -> notice.getText().length() > 0); // the home tab's content from the server
        show(main);
    }

    /** What the program's start shows: the activity's name, its visible texts and, where native graphics run, a PNG. */
    private static void show(MainActivity main) {
        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Shown: " + main.getClass().getName() + texts);
        View root = main.getWindow().getDecorView();
        // Drawing needs the native graphics mode; a zero-size view or a missing target directory
        // throws here and is only reported, so the test never fails on the picture.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-activity.png"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screen saved to target/main-activity.png");
        } catch (Exception | LinkageError e) {
            System.out.println("No screen picture here: " + e);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void skipLeavesTheAdvertOnce() {
        AdvenseActivity advert = Robolectric.buildActivity(AdvenseActivity.class).setup().get();
        advert.findViewById(R.id.jumpout).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only
        // starts made after this one.
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        // Six seconds passes the five-second countdown; had the countdown kept running, it would
        // start MainActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(advert).getNextStartedActivity());
    }
}
