/*
 * A text view that draws its text struck through and anti-aliased.
 */
package com.mivotor.lkjy.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeThroughTextView extends AppCompatTextView {
    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFlags replaces the paint's flags rather than adding to them, so afterwards only
        // strike-through and anti-aliasing are set.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrikeThroughTextView(Context context) {
        this(context, null, 0);
    }
}
