package com.fenlarix.volvo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.volvo.client.modules.login.ui.AdvenseActivity;
import com.fenlarix.volvo.client.modules.login.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Job 1: the launcher shows the welcome page, after one second the server's advert, after five more MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void welcomeShowsTheAdvertThenMainActivity() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.await(() -> ReflectionHelpers.getField(welcome, "imgurl") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(welcome).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());
        AdvenseActivity advert = TestBackend.next(welcome, AdvenseActivity.class);
        ImageView image = advert.findViewById(R.id.bgimg);
        TestBackend.await(() -> image.getDrawable() != null); // fetched from the stand-in's image store
        assertEquals("跳过5", ((TextView) advert.findViewById(R.id.time)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = TestBackend.next(advert, MainActivity.class);
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) != null);
    }

    @Test
    public void skipLeavesTheAdvertOnce() {
        AdvenseActivity advert = Robolectric.buildActivity(AdvenseActivity.class).setup().get();
        advert.findViewById(R.id.jumpout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(advert).getNextStartedActivity());
    }
}
