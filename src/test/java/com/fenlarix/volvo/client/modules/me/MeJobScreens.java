package com.fenlarix.volvo.client.modules.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Steps shared by the address, complaint and feedback job tests. */
final class MeJobScreens {
    private MeJobScreens() {
    }

    /** Logs in as the first seed member and shows the me tab of MainActivity. */
    static MainActivity openMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestBackend.login("13800000001", "123456")).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(4).performClick();
        TestBackend.await(() -> main.findViewById(R.id.addrLin) != null);
        return main;
    }

    /** Clicks a view of the me tab and shows the screen it started (kept as a controller to resume it later). */
    static <T extends Activity> ActivityController<T> openFromMe(int viewId, Class<T> type) {
        MainActivity main = openMe();
        click(main.findViewById(viewId));
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup();
    }

    static void click(View v) {
        v.performClick();
        idleFrame();
    }

    static void idleFrame() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }


    /** The shown view with the given text (a title-bar action, a dialog button). */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
