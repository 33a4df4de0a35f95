/*
 * ImageView that sizes itself from its drawable's intrinsic aspect ratio. The fit attribute
 * chooses whether the width, the height or both come from the available space; the other dimension
 * follows the drawable's proportions and is forced with an EXACTLY spec. Optionally, the available
 * space is first capped by a fraction of a named ancestor's size, found by id while walking up the
 * parent chain. With no drawable, or with a drawable that has no intrinsic size, normal ImageView
 * measuring applies.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    private final boolean matchWidth;
    private final boolean matchHeight;
    private final int parentViewId;
    private final double widthRatio;
    private final double heightRatio;

    public AspectRatioImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R.styleable.AspectRatioImageView, defStyle, 0);
        // fit is a flag set: bit 1 fits width, bit 2 fits height, 3 fits both.
        matchWidth = (styledAttrs.getInt(R.styleable.AspectRatioImageView_fit, 0) & 1) == 1;
        matchHeight = (styledAttrs.getInt(R.styleable.AspectRatioImageView_fit, 0) & 2) == 2;

        // NO_ID means no ancestor cap; both ratios default to 1.0, which also disables it.
        parentViewId = styledAttrs.getResourceId(R.styleable.AspectRatioImageView_parentViewId, View.NO_ID);
        widthRatio = styledAttrs.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1.0f);
        heightRatio = styledAttrs.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1.0f);

        // A TypedArray must be recycled after reading, so every value is copied into the final
        // fields first.
        styledAttrs.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // paddings
        double w = getPaddingLeft() + getPaddingRight();
        // w and h start as the total horizontal and vertical padding; later they are reused for
        // the final outer size.
        double h = getPaddingTop() + getPaddingBottom();
        // Spec sizes minus padding. These can go negative when the padding exceeds the spec size.
        double availableWidth = MeasureSpec.getSize(widthMeasureSpec) - w;
        double availableHeight = MeasureSpec.getSize(heightMeasureSpec) - h;

        // adjust available space to aspect ratio for parent view
        if (parentViewId != View.NO_ID && (widthRatio != 1.0 || heightRatio != 1.0)) {
            ViewParent parent = getParent();
            // Walks up the chain until the ancestor with parentViewId is found; only the nearest
            // match is used.
            while (parent != null) {
                View parentView = (View) parent;
                if (parentView.getId() == parentViewId) {
                    ViewGroup.LayoutParams params = parentView.getLayoutParams();
                    // Without layout params the ancestor cannot be sized, so no cap is applied.
                    if (params == null) {
                        break;
                    }

                    double pwdth;
                    // A positive layout width is a fixed pixel size. MATCH_PARENT and WRAP_CONTENT
                    // are negative, so they fall back to the ancestor's last measured width.
                    if (params.width > 0) {
                        pwdth = params.width;
                    } else {
                        pwdth = parentView.getMeasuredWidth();
                    }
                    pwdth = pwdth * widthRatio;

                    double phght;
                    if (params.height > 0) {
                        phght = params.height * heightRatio - h;
                    } else {
                        phght = parentView.getMeasuredHeight() * heightRatio - h;
                    }

                    // Example: an ancestor measured width of 1000, a widthRatio of 0.5 and 20 of
                    // horizontal padding give 1000*0.5-20 = 480.
                    pwdth = pwdth - w;

                    // A cap only narrows the space: with 600 available and a cap of 480, 480 is
                    // used. Caps of zero or below are ignored.
                    if (pwdth > 0 && availableWidth > pwdth)
                        availableWidth = pwdth;
                    if (phght > 0 && availableHeight > phght)
                        availableHeight = phght;
                    break;
                }
                parent = parentView.getParent();
            }
        }

        Drawable d = getDrawable();
        if (null != d) {

            // Fit both uses one uniform scale, the smaller of the two, so the image fits inside
            // the available box. Example: 300x200 available with a 100x100 drawable gives scales 3
            // and 2; the minimum, 2, yields 200x200 plus padding.
            if (matchWidth && matchHeight) {

                double intrinsicWidth = d.getIntrinsicWidth();
                double intrinsicHeight = d.getIntrinsicHeight();

                // Drawables without an intrinsic size, such as color drawables, report -1 and fall
                // back to default measuring.
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    double xScale = availableWidth / intrinsicWidth;
                    // abs keeps the scale non-negative when padding has made the available size
                    // negative.
                    xScale = Math.abs(xScale);

                    double yScale = availableHeight / intrinsicHeight;
                    yScale = Math.abs(yScale);

                    xScale = Math.min(xScale, yScale);
                    yScale = xScale;

                    intrinsicWidth *= xScale;
                    intrinsicHeight *= yScale;

                    // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
                    w = (int)(intrinsicWidth + 0.5) + getPaddingLeft() + getPaddingRight();
                    h = (int)(intrinsicHeight + 0.5) + getPaddingTop() + getPaddingBottom();

                    super.onMeasure(MeasureSpec.makeMeasureSpec((int) w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) h, MeasureSpec.EXACTLY));

                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

            } else if (matchWidth) {

                // Fit width passes the width spec through and derives the height. Example: 400
                // available with a 200x100 drawable gives scale 2 and a height of 100*2 = 200,
                // plus vertical padding.
                double intrinsicWidth = d.getIntrinsicWidth();
                if (intrinsicWidth > 0) {

                    double intrinsicHeight = d.getIntrinsicHeight();

                    double xScale = availableWidth / intrinsicWidth;
                    h = (intrinsicHeight * xScale);
                    h = (int)(h + 0.5) + getPaddingTop() + getPaddingBottom();

                    super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec((int) h, MeasureSpec.EXACTLY));

                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

            } else if (matchHeight) {

                // Fit height mirrors fit width: the height spec passes through, and the width is
                // the intrinsic width times availableHeight divided by the intrinsic height.
                double intrinsicHeight = d.getIntrinsicHeight();
                if (intrinsicHeight > 0) {

                    double intrinsicWidth = d.getIntrinsicWidth();

                    double yScale = availableHeight / intrinsicHeight;
                    w = (intrinsicWidth * yScale);
                    w = (int)(w + 0.5) + getPaddingLeft() + getPaddingRight();

                    super.onMeasure(MeasureSpec.makeMeasureSpec((int) w, MeasureSpec.EXACTLY),
                            heightMeasureSpec);

                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

            } else {
                // With fit 0, plain ImageView measuring applies.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
