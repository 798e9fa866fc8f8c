/*
 * Shows a bottom dialog with three NumberPicker wheels fed from nested lists: options1 fills wheel
 * 0, options2.get(i) fills wheel 1 when wheel 0 is at i, and options3.get(i).get(j) fills wheel 2.
 * setPicker stores the lists and refills all wheels, setSelectOptions moves the selection, and
 * turning a wheel refills only the wheels below it through fillFrom. A missing or out-of-range
 * list gives a wheel one blank entry at position 0.
 */
package com.jruilibrary.form.layout.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with up to three linked wheels: the second lists the children of the first's
 * choice, the third those of the second's. Items show as their toString(). 确定 reports the three
 * positions to the listener.
 */
public class MyOptionsPickerView<T> {
    private final Dialog dialog;
    private final TextView title;
    /**
     * A wheel's value is the position of its item in the list it was last filled from.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * False until setCyclic; fill reapplies the level's flag on every refill.
     */
    private final boolean[] cyclic = new boolean[3];
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private OnOptionsSelectListener listener;

    public MyOptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels keep their values after the dismiss, so the chosen positions are
                // still read below; a hidden wheel reports 0.
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            // Keeps the picker's inner text field from taking focus, so values are only scrolled.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Turning wheel 0 refills wheels 1 and 2 at their first item, wheel 1 refills
                    // wheel 2, and wheel 2 passes level 3, which refills nothing.
                    fillFrom(level + 1, 0, 0);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        // A null list hides its wheel, which fillFrom still fills with one blank entry.
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheels[0], options1, 0, 0);
        fillFrom(1, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * Positions past a list are clamped by fill; e.g. option2 = 9 with 4 second-level items
     * selects 3. option2 indexes the list chosen by option1, since wheel 0 is set first.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], options1, option1, 0);
        fillFrom(1, option2, option3);
    }

    /** Refills the wheels from the given level on, after the ones above were chosen. */
    private void fillFrom(int level, int option2, int option3) {
        int o1 = wheels[0].getValue();
        if (level <= 1) {
            fill(wheels[1], options2 == null || o1 >= options2.size() ? null : options2.get(o1), option2, 1);
        }
        // Read after wheel 1's refill, so wheel 2 follows its new position.
        int o2 = wheels[1].getValue();
        if (level <= 2) {
            // Out-of-range positions, e.g. options3 holding fewer lists than options1 has items,
            // give a blank wheel.
            fill(wheels[2], options3 == null || o1 >= options3.size() || o2 >= options3.get(o1).size()
                    ? null : options3.get(o1).get(o2), option3, 2);
        }
    }

    private void fill(NumberPicker wheel, List<?> items, int select, int level) {
        int size = items == null ? 0 : items.size();
        // At least one slot, so an empty or null list shows a single blank entry.
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // NumberPicker needs the labels array to cover max - min + 1 values, so the old array is
        // dropped before the range changes; otherwise growing past its length would throw.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Clamps into 0..length-1; e.g. select -2 gives 0.
        wheel.setValue(Math.min(Math.max(select, 0), names.length - 1));
        wheel.setWrapSelectorWheel(cyclic[level]);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Stored for later refills and applied at once.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < 3; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
