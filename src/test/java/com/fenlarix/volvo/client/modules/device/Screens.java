package com.fenlarix.volvo.client.modules.device;

import static com.fenlarix.volvo.client.TestBackend.find;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.fragment.DeviceFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/** Shared steps of the device tests: the device tab after a login, list rows, the stand-in's replies. */
final class Screens {
    private Screens() {
    }

    /** Logs in, shows MainActivity and switches to tab 1 (the device tab). */
    static ActivityController<MainActivity> deviceTab(String mobile) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                TestBackend.login(mobile, "123456")).setup();
        MainActivity main = c.get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(1).performClick();
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                instanceof DeviceFragment && main.findViewById(R.id.mylv) != null);
        return c;
    }

    /** A tap, then the main looper idled (the injected click listeners take one tap per loop turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a title-bar action of the screen holding view: the one showing text, or with null the first icon. */
    static void barAction(View inScreen, String text) {
        for (View v : inScreen.getRootView().findViewById(R.id.bar).getTouchables()) {
            if (text == null ? v instanceof ImageView
                    : v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no title-bar action " + text);
    }

    /** Row i of a list as the list draws it. */
    static View row(View list, int i) {
        ListView lv = find(list, ListView.class);
        return lv.getAdapter().getView(i, null, lv);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }


    /** A stand-in route read straight (to check what the server stored), e.g. "INTERFACE-SERVE/app/...?token=..". */
    static String get(String route) throws Exception {
        URLConnection c = new URL(System.getProperty("volvo.baseUrl") + route).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
