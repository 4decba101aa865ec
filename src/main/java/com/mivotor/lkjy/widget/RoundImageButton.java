/*
 * Draws an image button clipped to a rectangle whose corners can each have their own rounding. The
 * constructors read the corner radii from the Custom_Round_Image_View attributes, onLayout caches
 * the view's size, and onDraw builds a clip path from those values before the base class draws.
 * Until layout has given a non-zero height, the button draws without clipping.
 */
package com.mivotor.lkjy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.mivotor.lkjy.R;

public class RoundImageButton extends AppCompatImageButton {


    /**
     * This chains to the two-argument constructor, which chains to the three-argument one. Each of
     * the three calls initAttributes, so the same attributes are read up to three times with the
     * same result.
     */
    public RoundImageButton(Context context) {
        this(context,null);              
        initAttributes(context,null);

    }

    public RoundImageButton(Context context, AttributeSet attrs)
    {
        this(context, attrs,0);
        initAttributes(context,attrs);
    }

    public RoundImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Marks an unset attribute. Because a corner equal to it takes the common radius, an explicit
     * 0 on a corner also counts as unset.
     */
    public int  defaultValue = 0;
    public int  radius       ;
    public int  topLeftRadius;
    public int  topRightRadius;
    public int  bottomRightRadius;
    public int  bottomLeftRadius;
    /**
     * Set in onLayout; both stay 0 before the first layout.
     */
    public float width;
    public float height;
    private void initAttributes(Context context, AttributeSet attrs)
    {
        // Before API 18, Canvas.clipPath does not work on hardware-accelerated canvases, so the
        // view draws in a software layer there.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE,null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);

        // Dimensions are read as whole pixel offsets. Example: radius 12px with only
        // left_top_radius 4px set gives the corners 4, 12, 12, 12 after the fallback below.
        radius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, defaultValue);
        topLeftRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultValue);
        topRightRadius   = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultValue);
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultValue);
        bottomLeftRadius= a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultValue);

        // corners without their own value fall back to the common radius
        if(defaultValue==topLeftRadius)     {topLeftRadius     = radius;}
        if(defaultValue==topRightRadius)    {topRightRadius    = radius;}
        if(defaultValue==bottomRightRadius) {bottomRightRadius = radius;}
        if(defaultValue==bottomLeftRadius)  {bottomLeftRadius  = radius;}

        a.recycle();
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right,int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        width =  this.getWidth();

        height = this.getHeight();

    }
    @Override
    public void onDraw(Canvas canvas)
    {
        // Each side needs room for the larger radius at its two ends. With corners 4, 12, 12, 12
        // this gives top 12, bottom 12, left 12 and right 12, so a 100×60 view passes the size
        // check.
        int _top = Math.max(topLeftRadius,topRightRadius);
        int _bottom = Math.max(bottomLeftRadius,bottomRightRadius);
        int _left= Math.max(topLeftRadius,bottomLeftRadius);
        int _right = Math.max(topRightRadius,bottomRightRadius);
        // clip to a rounded rectangle only when the view is large enough for the corners
        if(width>=_left+_right&&height>_top+_bottom) {
            Path path = new Path();

            // The path runs clockwise from where the top-left curve ends. Each corner is a
            // quadratic curve with the corner point as its control point. For width 100 and a
            // top-right radius of 12, the top edge runs from x 4 to x 88.
            path.moveTo(topLeftRadius, 0);

            path.lineTo(this.width - topRightRadius, 0);
            path.quadTo(this.width, 0, this.width, topRightRadius);

            path.lineTo(this.width, this.height - bottomRightRadius);
            path.quadTo(this.width, this.height, this.width - bottomRightRadius, this.height);

            path.lineTo(bottomLeftRadius, this.height);
            path.quadTo(0, this.height, 0, this.height - bottomLeftRadius);

            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            canvas.clipPath(path);
        }
        // The base class draws inside the clip, so the image takes the rounded shape. When the
        // size check fails, it draws unclipped.
        super.onDraw(canvas);
    }


}
