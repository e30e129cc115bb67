/*
 * Shows one drawable beside its text on a side and at a size chosen in XML. The three constructors
 * chain down to the last one, which reads the width, height, src and location attributes and
 * passes them to drawDrawable. Code can also call drawDrawable directly to replace the image
 * later.
 */
package com.evmeza.ui.activity.web;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evmeza.R;

public class DrawableTextView extends AppCompatTextView {

    /**
     * These values match the location attribute's integers; LEFT is used when the attribute is
     * absent.
     */
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // attrs is null when the one-argument constructor is used from code, and then nothing is
        // drawn until drawDrawable is called.
        if (attrs != null) {
            TypedArray a =  getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.DrawableTextView);
            int width = a.getDimensionPixelSize(R.styleable.DrawableTextView_width, 0);
            int height = a.getDimensionPixelSize(R.styleable.DrawableTextView_height, 0);
            Drawable drawable = a.getDrawable(R.styleable.DrawableTextView_src);
            int location = a.getInt(R.styleable.DrawableTextView_location, LEFT);
            // Every attribute is read before recycle, since the TypedArray must not be used after
            // it is returned.
            a.recycle();
            drawDrawable(drawable, width, height, location);
        }
    }

    /**
     * setCompoundDrawables, unlike its WithIntrinsicBounds variant, relies on the drawable's
     * bounds, which is why the bounds are set before placing it.
     */
    public void drawDrawable(Drawable drawable,int width, int height, int location) {
        if (drawable != null) {
            // Both sizes must be non-zero; for example width 48 and height 0 falls back to the
            // intrinsic size for both dimensions.
            if (width != 0 && height != 0){
                drawable.setBounds(0, 0, width, height);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            switch (location) {
                case LEFT:
                    // Each case passes null for the other three sides, so the new drawable
                    // replaces any already shown.
                    this.setCompoundDrawables(drawable, null, null, null);
                    break;
                case TOP:
                    this.setCompoundDrawables(null, drawable, null, null);
                    break;
                case RIGHT:
                    this.setCompoundDrawables(null, null, drawable, null);
                    break;
                case BOTTOM:
                    this.setCompoundDrawables(null, null, null, drawable);
                    break;
                // An unknown location leaves the bounds changed but shows nothing.
                default:
                    break;
            }
        }
    }
}
