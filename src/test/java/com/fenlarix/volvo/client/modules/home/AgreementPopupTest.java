/*
 * Checks the privacy policy dialog that MainActivity shows after a login. setUp logs in member 1
 * and removes id 2 from that member's signed list on the server, so the current policy counts as
 * unsigned. signed() returns the member's signed list from the server's rows, so tests can check
 * what was recorded. agreement() waits for a showing dialog that has a cancel button, which is how
 * the policy dialog is told apart from others.
 */
package com.fenlarix.volvo.client.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** A member who has not signed the current privacy policy is asked to on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPopupTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.login("13800000001", "123456");
        signed().removeIf(id -> ((Number) id).longValue() == 2);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @SuppressWarnings("unchecked")
    private List<Object> signed() {
        // Member 1 is found by mbrId, and a missing member fails the test at once.
        for (Map<String, Object> m : server.rows("members")) {
            if (((Number) m.get("mbrId")).longValue() == 1) {
                return (List<Object>) m.get("signed");
            }
        }
        throw new AssertionError("no member 1");
    }

    private static Dialog agreement() {
        Dialog[] found = new Dialog[1];
        TestBackend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dialog counts only while it is showing and has a cancel button; if several
                // match, the last one wins.
                if (d.isShowing() && d.findViewById(R.id.cancelbtn) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void signingDismissesItAndIsKept() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = agreement();
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.okbtn).performClick();
        TestBackend.await(() -> !dialog.isShowing());
        // Signing must put id 2 back in the member's list.
        assertTrue(signed().stream().anyMatch(id -> ((Number) id).longValue() == 2));
    }

    @Test
    public void decliningEndsTheSession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        agreement().findViewById(R.id.cancelbtn).performClick();
        // Declining logs out: the token is cleared and the main screen finishes.
        assertEquals("", MyApplication.token);
        assertTrue(main.isFinishing());
    }
}
