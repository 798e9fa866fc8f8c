package com.fenlarix.volvo.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.netowrk.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Test helper: the backend stand-in in this JVM, a clean session, and waiting for its replies. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in once (the app's base-URL and pages-URL settings point at it), resets it and the session. */
    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0, 0);
            System.setProperty("volvo.baseUrl", "http://localhost:" + server.getPort() + "/");
            System.setProperty("volvo.pagesUrl", "http://localhost:" + server.getPagesPort() + "/");
        }
        server.reset();
        MyApplication.setToken("");
        MyApplication.mbrId = null;
        MyApplication.setMbrUser(null);
        MyApplication.activityList.clear();
        // ButterKnife's click debouncing is one static flag, set back by a task on the main looper:
        // a test that ends right after an injected click would leave it off for the next test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** Runs the main looper until the condition holds: replies come back on OkHttp's threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request is on its way and their replies have reached the screens: before a
     * step whose reply an older one could overwrite, and after each test, so that no reply lands in
     * the next test's set-up (after a test the main looper no longer runs them).
     */
    public static void settle() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(ApiManager.class, "sRetrofit");
        Dispatcher api = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        Dispatcher other = HttpUtils.mOkHttpClient.dispatcher();
        await(() -> api.runningCallsCount() + api.queuedCallsCount() + other.runningCallsCount()
                + other.queuedCallsCount() == 0);
        // Image loads still running would land their pictures in the next test's set-up.
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys a screen the test is done with, as the system does, so its code countdown stops. */
    public static void destroy(Activity activity) {
        new Instrumentation().callActivityOnDestroy(activity);
    }

    /** Logs in through the login screen, as a user does; returns the activity it started. */
    public static Intent login(String mobile, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.account)).setText(mobile);
        ((EditText) activity.findViewById(R.id.passWord)).setText(password);
        activity.findViewById(R.id.login).performClick();
        await(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next activity the given one started, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the given type in a view tree (depth first), or null. */
    public static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
