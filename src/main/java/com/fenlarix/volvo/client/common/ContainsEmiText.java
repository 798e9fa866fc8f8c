/*
 * An EditText that appends one InputFilter at construction. The filter drops every UTF-16 unit
 * whose character type is SURROGATE or OTHER_SYMBOL, whether the text is typed or pasted.
 */
package com.fenlarix.volvo.client.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * An EditText that drops emoji (surrogate pairs and other symbols) from what is typed or pasted.
 */
public class ContainsEmiText extends EditText {
    public ContainsEmiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The existing filters, such as a maxLength set from XML, are copied and kept, and this
        // one is added last.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                        kept.append(source.charAt(i));
                    }
                }
                // Returning null keeps the source as it is, spans included. Otherwise the shorter
                // text replaces it; for example, "a😀b" has 4 units, only "ab" is kept, and 2 ≠ 4,
                // so "ab" is inserted.
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(filters);
    }
}
