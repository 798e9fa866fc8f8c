package com.fenlarix.volvo.client.modules.mall;

import static com.fenlarix.volvo.client.TestBackend.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.base.BaseListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** What the mall tests do as a user: open the program's main screen and the mall, tap rows and cells. */
final class MallScreens {
    private MallScreens() {
    }

    /** The screen shown, with a focused view: the mall pages hide the keyboard on resume. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start();
        shadowOf(c.get()).setCurrentFocus(c.get().getWindow().getDecorView());
        return c.postCreate(null).resume().visible().get();
    }

    static MainActivity main(Intent intent) {
        return show(MainActivity.class, intent);
    }

    /** MainActivity with its mall tab (the third button of the tab bar) tapped. */
    static MainActivity mall() {
        MainActivity main = main(null);
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Types into a search field and presses the keyboard's action key (the one the field declares). */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Taps row i of a paging list. */
    static void tapRow(BaseListView<?> list, int i) {
        ListView rows = find(list, ListView.class);
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
    }

    /** Taps the view `id` in cell i of a grid or list in a dialog. */
    static void tapCell(AdapterView<?> grid, int i, int id) {
        grid.getAdapter().getView(i, null, grid).findViewById(id).performClick();
    }

    static <T> List<String> names(List<T> rows, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T row : rows) {
            out.add(name.apply(row));
        }
        return out;
    }

}
