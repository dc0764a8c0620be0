package com.mimelin.yemeksepeti.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box inside a checkable row: it takes no clicks or focus itself, so taps reach the row,
 * whose checked state it shows.
 */
public class CheckableLayoutCheckBox extends CheckBox {

    public CheckableLayoutCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
    }
}
