/*
 * A custom horizontal bar with left, title and right slots, built from a data-binding layout. The
 * two-argument constructor reads the styled attributes into fields, and onFinishInflate later
 * applies them to the bound views: text colors, text sizes in dp, icons, texts, the theme
 * background and click handlers. Left and right taps go to a TopBarClickListener, which is read at
 * tap time, so it can be set before or after inflation. The visibility and enabled setters use
 * layout references captured in onFinishInflate, so they only work after it has run.
 */
package com.evmeza.ui.activity.web;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evmeza.R;
import com.evmeza.databinding.AaviewTopNavbarBinding;

public class TopnavBar extends LinearLayout {
    int space_horizontal, space_vertical;
    float titletextsize, lefttextsize, righttextsize;
    private Context context;
    Context mcontext;
    private String lefttext, righttext, tittletext;
    private int lefticon, righticon;
    private LinearLayout leftlayout, rightlayout;
    private AaviewTopNavbarBinding mb;
    /**
     * Distinct values for the two themes accepted by setTheme; the TittleTheme annotation limits
     * theme arguments to these two.
     */
    public static final int White = 0x01;
    public static final int Black = 0x02;
    @TittleTheme
    int theme;
    int textColor = 0x00;

    public void setLefttext(String lefttext) {
        Log.e("onFinishInflate", "setLefttext" + lefttext);
    }

    public int getTheme() {
        return theme;
    }

    /**
     * Shows the bar and paints its background white or black from the context's color resources;
     * any other value leaves the background as it was but still stores the value and invalidates.
     * It reads the context field, which is only assigned at the end of the two-argument
     * constructor.
     */
    public void setTheme(@TittleTheme int theme) {
        this.theme = theme;
        switch (theme) {
            case White:
                setVisibility(View.VISIBLE);
                Log.e("setTheme", "setThemeBlack");
                setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case Black:
                this.setVisibility(View.VISIBLE);
                Log.e("setTheme", "setThemeBlack");
                this.setBackgroundColor(context.getResources().getColor(R.color.black));
                break;
        }
        invalidate();
    }


    /**
     * Sets one color on all three text views at once, replacing the separate left, right and title
     * colors applied in onFinishInflate.
     */
    public void setTextColor(int textColor) {
        mb.textviewLeft.setTextColor(textColor);
        mb.textviewRight.setTextColor(textColor);
        mb.textviewTitle.setTextColor(textColor);
        this.textColor = textColor;
    }
    public void setTopBarClickListener(TopBarClickListener topBarClickListener) {
        this.topBarClickListener = topBarClickListener;
    }

    @IntDef({White, Black})
    public @interface TittleTheme {
    }

    public void setTittleTheme(@TittleTheme int theme) {

    }

    public interface TopBarClickListener {
        void onleftClick(View view);

        void onrightClick(View view);
    }

    /**
     * leftlayout is only assigned in onFinishInflate, so this and the other three left/right
     * setters need inflation to have finished.
     */
    public void setleftVisibility(int visibility) {
        leftlayout.setVisibility(visibility);
    }

    public void setrightVisibility(int visibility) {
        rightlayout.setVisibility(visibility);
    }

    public void setLeftENable(Boolean enable) {
        leftlayout.setEnabled(enable);
    }

    public void setRightENable(Boolean enable) {
        rightlayout.setEnabled(enable);
    }

    TopBarClickListener topBarClickListener;
    private int leftTextColor, rightTextColor, titleTextColor;
    boolean hasleft;

    /**
     * Only this constructor inflates the bound layout and reads attributes; the views are
     * configured later in onFinishInflate, when the fields below are ready.
     */
    public TopnavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mcontext = context;
        // Inflated with attachToRoot false and then added by hand, so the binding's root becomes a
        // child of this LinearLayout.
        mb = DataBindingUtil.inflate(mInflater, R.layout.aaview_top_navbar, this, false);
        addView(mb.getRoot());
        // The numeric arguments below are positions in the R.styleable.TopnavBar array, not
        // resource ids.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopnavBar);
        lefttext = ta.getString(4);
        righttext = ta.getString(8);
        tittletext = ta.getString(14);
        lefticon = ta.getResourceId(3, 0);
        righticon = ta.getResourceId(9, 0);
        // With no theme attribute the bar falls back to White.
        theme = ta.getInt(1, White);
        float density = UIUtil.getdensity(context);
        // getDimension returns pixels when the attribute is present and the raw default 17 when it
        // is absent; the checks below tell the two cases apart by that value.
        titletextsize = ta.getDimension(0, 17);
        lefttextsize = ta.getDimension(2, 17);
        righttextsize = ta.getDimension(7, 17);
        hasleft = ta.getBoolean(15, true);
        DisplayMetrics dm = new DisplayMetrics();
        // Opaque black is the shared fallback color, and each of the three per-view colors falls
        // back to it when not given.
        textColor = ta.getColor(12, 0xFF000000);
        leftTextColor = ta.getColor(5, textColor);
        rightTextColor = ta.getColor(10, textColor);
        titleTextColor = ta.getColor(13, textColor);
        // sizes given in the layout arrive in px; convert them back to dp
        if (titletextsize != 17) {
            // For example, a size resolving to 54 px at density 3 becomes 18, which is later
            // applied as 18 dp; a size resolving to exactly 17 px looks like the default and is
            // not divided.
            titletextsize = titletextsize / density;
        }
        if (lefttextsize != 17) {
            lefttextsize = lefttextsize / density;
        }
        if (righttextsize != 17) {
            righttextsize = righttextsize / density;
        }
        Log.e("textsize", "textsize" + titletextsize);
        Log.e("lefttextsize", "lefttextsize" + lefttextsize);
        Log.e("righttextsize", "righttextsize" + righttextsize);
        // The TypedArray must be recycled once all values have been copied into fields.
        ta.recycle();

        this.context = context;
    }

    public TopnavBar(Context context) {
        super(context);
    }

    public TopnavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout tittlelayout;

    /**
     * Runs after the view hierarchy is inflated, and applies the attribute values from the
     * constructor to the bound views.
     */
    @Override
    protected void onFinishInflate() {
        Log.e("onFinishInflate", "tittletext" + tittletext);
        Log.e("onFinishInflate", "leftTextColor" + leftTextColor);
        Log.e("onFinishInflate", "rightTextColor" + rightTextColor);
        Log.e("onFinishInflate", "titleTextColor" + titleTextColor);
        mb.textviewLeft.setTextColor(leftTextColor);
        mb.textviewRight.setTextColor(rightTextColor);
        mb.textviewTitle.setTextColor(titleTextColor);
        leftlayout = mb.leftlayout;
        rightlayout = mb.rightlayout;

        // Applies the theme read from the attributes; the stored value goes through the same
        // switch as a later call.
        setTheme(theme);
        mb.textviewLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lefttextsize);
        mb.textviewRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, righttextsize);
        mb.textviewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titletextsize);
        // Left icon: a supplied icon is shown; without one, a built-in mipmap is shown unless
        // hasleft is false, in which case the icon is removed from layout.
        if (lefticon != 0) {
            mb.iconLeft.setVisibility(View.VISIBLE);
            mb.iconLeft.setImageResource(lefticon);
        } else {
            if (hasleft) {
                mb.iconLeft.setImageResource(R.mipmap.zc_fh);
            } else {
                mb.iconLeft.setVisibility(View.GONE);

            }
        }
        // The right icon is shown only when one is supplied.
        if (righticon != 0) {
            mb.iconRight.setVisibility(View.VISIBLE);
            mb.iconRight.setImageResource(righticon);
        } else {
            mb.iconRight.setVisibility(View.GONE);

        }
        // An empty left text clears the view, while an empty right or title text keeps whatever
        // the layout set.
        if (!TextUtils.isEmpty(lefttext)) {
            mb.textviewLeft.setText(lefttext);
            Log.e("onFinishInflate", "lefttext" + lefttext);
        } else {
            Log.e("onFinishInflate", "lefttext空");

            mb.textviewLeft.setText("");
        }
        if (!TextUtils.isEmpty(righttext)) {
            mb.textviewRight.setText(righttext);
        }
        if (!TextUtils.isEmpty(tittletext)) {
            mb.textviewTitle.setText(tittletext);
        }
        // Both handlers check topBarClickListener on every tap, so a tap before a listener is set
        // does nothing.
        leftlayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topBarClickListener != null) {
                    topBarClickListener.onleftClick(v);
                }
            }
        });
        rightlayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topBarClickListener != null) {
                    topBarClickListener.onrightClick(v);
                }

            }
        });
        tittlelayout = mb.tittlelayout;
        super.onFinishInflate();

    }


    /**
     * Keeps the field in step with the view so the text stays the same as the one shown.
     */
    public void setTittletext(String tittletext) {
        this.tittletext = tittletext;
        mb.textviewTitle.setText(tittletext);

    }

    /**
     * Divides by the font scale and adds 0.5 before truncating to round to the nearest sp: 47 px
     * at scaledDensity 3 gives 15.67 + 0.5 = 16.17, so 16.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }


}
