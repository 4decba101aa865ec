/*
 * Lays out a bar as tall as the status bar plus 36 dp, and shows a bitmap background cropped from
 * its top to fit the bar's shape rather than stretched. setBackground only stores the drawable and
 * requests a layout. onMeasure then crops and applies the drawable once a width is known.
 */
package com.mivotor.lkjy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

public class StatusToolBar extends ConstraintLayout {

    public static final int ACTION_BAR_HEIGHT = 36;

    public Drawable backgroundDrawable;
    /**
     * True while the stored drawable still has to be applied. It stays true while the measured
     * width is zero, so the next measure tries again.
     */
    public boolean backgroundPending = true;

    public StatusToolBar(Context context) {
        super(context);
        init();
    }

    public StatusToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    private int getStatusBarHeight() {
        return getResources().getDimensionPixelSize(getResources().getIdentifier(
                "status_bar_height",
                "dimen", "android"));
    }

    private int getActionBarHeight() {
        // Converts 36 dp to pixels, for example 108 at a density of 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ACTION_BAR_HEIGHT,
                getResources().getDisplayMetrics());
    }

    private int getSystemActionBarHeight() {
        TypedArray actionbarSizeTypedArray = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
        int actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        return actionBarHeight;
    }

    private int getRealHeight() {
        return getStatusBarHeight() + getActionBarHeight();
    }

    private void setBackgroundInner(Drawable drawable) {
        if (getMeasuredWidth() <= 0) return;
        backgroundPending = false;
        // only a bitmap is cropped; null or any other drawable is set as it is
        if (!(drawable instanceof BitmapDrawable)) {
            super.setBackground(drawable);
            return;
        }
        Bitmap backgroundBitmap = ((BitmapDrawable)drawable).getBitmap();
        // crop the top of the bitmap to the bar's aspect ratio, at least one row and at most all
        int scaledHeight = (int) (getRealHeight() * 1.0F / getMeasuredWidth() * backgroundBitmap.getWidth());
        scaledHeight = Math.max(1, Math.min(scaledHeight, backgroundBitmap.getHeight()));
        Bitmap newBackgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), scaledHeight);
        super.setBackground(new BitmapDrawable(getResources(), newBackgroundBitmap));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced, so layout_height is ignored. The background is applied
        // after super.onMeasure because the crop needs the measured width.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getRealHeight(), MeasureSpec.EXACTLY));
        if (backgroundPending) setBackgroundInner(backgroundDrawable);
    }

    @Override
    public void setBackground(Drawable background) {
        backgroundDrawable = background;
        backgroundPending = true;
        // the crop happens at the next measure
        requestLayout();
    }
}
