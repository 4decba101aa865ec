/*
 * Draws a row of five equal-width stars and shows a whole-number rating by marking the first stars
 * as selected, which shows the selected state of selector_rating_star.
 */
package com.mivotor.lkjy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivotor.lkjy.R;

import androidx.annotation.Nullable;

import app.util.DimenUtils;

public class StarBar extends LinearLayout {

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StarBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int index = 0; index < 5; index++) {
            ImageView ivStar = new ImageView(context);
            ivStar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivStar.setImageResource(R.drawable.selector_rating_star);
            LayoutParams params = new LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT);
            // Each star after the first sits 3 dp from the one before it. Width 0 with weight 1
            // splits the row's width evenly among the five.
            if (index > 0) {
                params.leftMargin = (int) DimenUtils.dp2px(context, 3.0f);
            }
            params.weight = 1.0f;
            addView(ivStar, params);
        }
    }

    public void setRating(int rating) {
        for (int index = 0; index < getChildCount(); index++) {
            // A rating of 3 selects stars 0 to 2. A rating of 0 or less selects none, and 5 or
            // more selects all.
            getChildAt(index).setSelected(index < rating);
        }
    }
}
