package com.teltebex.notif.widget.preference;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.teltebex.notif.R;
import com.teltebex.notif.data.pojo.AppStyleColor;

import app.ui.graphics.paint.ColorPaint;

/**
 * TwoColorCircleView, contains 2 colors in left partitioned part
 * and right part, plus a check icon in the middle. This is used to give a
 * general look of the theme.
 */
public class TwoColorCircleView extends View {
    /**
     * Equal to opaque white as an ARGB int. The constructor overwrites every color field that
     * starts with it.
     */
    public static final int INVALID_COLOR = -1;

    public int mLeftColor = INVALID_COLOR;
    public int mRightColor = INVALID_COLOR;
    public int mStrokeColor = INVALID_COLOR;

    public Paint mLeftPaint;    // Paint for the left part
    public Paint mRightPaint;   // Paint for the right part
    public Paint mStrokePaint;  // Paint for the outline
    public Bitmap mRightPartBitmap; // Circle with a part removed
    public Drawable mCheckIcon; // Check Icon
    public int mCheckColor = INVALID_COLOR;  // checker icon tint
    public int mCenterX;
    public int mCenterY;
    public int mWidth;
    public int mHeight;
    public int mStrokeSize;

    public boolean mIsChecked;
    public AppStyleColor mAppColorStyle;

    public TwoColorCircleView(Context context) {
        this(context, null);

    }
    public TwoColorCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes of R.styleable.TwoColorCircleView: the check tint, left, right and stroke colours
     * and the stroke size.
     */
    public TwoColorCircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Resources res = context.getResources();

        // the color options for partitioned circle step 1
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.TwoColorCircleView);
        mLeftColor = a.getColor(R.styleable.TwoColorCircleView_tccLeftColor,
                res.getColor(R.color.default_background));
        mRightColor = a.getColor(R.styleable.TwoColorCircleView_tccRightColor,
                res.getColor(R.color.colorAccent_for_white));
        mStrokeColor = a.getColor(R.styleable.TwoColorCircleView_tccStrokeColor,
                res.getColor(R.color.grey));
        mCheckColor = a.getColor(R.styleable.TwoColorCircleView_tccCheckColor,
                res.getColor(R.color.grey));
        mStrokeSize = a.getDimensionPixelSize(
                R.styleable.TwoColorCircleView_tccStrokeSize,
                res.getDimensionPixelSize(R.dimen.two_color_circle_stroke_size));
        // Recycled only after the last read from the array.
        a.recycle();

        // init the check icon and the paints
        mCheckIcon = getVectorDrawable(context, R.drawable.ic_done);
        // The icon must exist before initPaints runs, because initPaints tints it.
        mCheckIcon.setColorFilter(mCheckColor, PorterDuff.Mode.SRC_ATOP);
        initPaints();
    }

    /**
     * Init the paints
     */
    private void initPaints() {
        // Must rerun after any color field changes. Colors only reach drawing through these paints
        // and the icon tint.
        mStrokePaint = ColorPaint.of(mStrokeColor).paint;
        mRightPaint = ColorPaint.of(mRightColor).paint;
        mLeftPaint = ColorPaint.of(mLeftColor).paint;
        mStrokePaint.setStrokeWidth(mStrokeSize);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mLeftPaint.setStyle(Paint.Style.FILL);
        mRightPaint.setStyle(Paint.Style.FILL);
        mCheckIcon.setColorFilter(mCheckColor, PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * Builds a square bitmap holding only a right-hand sliver of the right-color circle. The left
     * part comes from mLeftPaint in onDraw. Skipped until the view has a size.
     */
    private void initRightPartBitmap() {
        if (mRightPartBitmap != null) {
            mRightPartBitmap.recycle();
        }

        if (mWidth > 0 && mHeight > 0) {
            mRightPartBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mRightPartBitmap);
            // draw the right circle
            canvas.drawCircle(mCenterX, mCenterY, (mWidth >> 1) - 1, mRightPaint);
            // draw a rectangle with DST_OUT Xfermode to erase the left part
            Paint paint = new Paint();
            // DST_OUT clears every pixel the rectangle covers. Example: at 48 px wide and density
            // 2, x 0 to 30 is erased, keeping an 18 px strip.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawRect(0, 0,
                    mWidth - (convertDpToPixel(getContext(), 9)), mHeight, paint);
        }
    }

    /**
     * Truncates toward zero. Example: 9 dp at density 2.625 gives 23 px, not 24.
     */
    public int convertDpToPixel(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, metrics);

        return px;
    }

    public AppStyleColor getAppColorStyle() {
        return mAppColorStyle;
    }

    public VectorDrawableCompat getVectorDrawable(Context context, @DrawableRes int resId) {
        return VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint the primary color
        canvas.drawCircle(mCenterX, mCenterX, mWidth / 2, mLeftPaint);
        // paint the deputy color
        canvas.drawBitmap(mRightPartBitmap, 0, 0, mRightPaint);
        canvas.drawCircle(mCenterX, mCenterY, mWidth / 2 - 2, mStrokePaint);

        if (isChecked()) {
            // draw an icon
            mCheckIcon.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // get the maximum width and height that can be a circle
        mWidth = w;
        mHeight = h;
        // Both sides take the smaller of w and h, so drawing is a square anchored at the top-left.
        // Example: 60x48 gives 48x48 with center (24, 24).
        if (w > h) {
            mWidth = h;
        }
        if (h >w) {
            mHeight = w;
        }

        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;

        if (mRightPartBitmap != null) {
            mRightPartBitmap.recycle();
        }
        initRightPartBitmap();
        // The check icon fills the middle half. Example: a 48 px side gives bounds from 12 to 36.
        mCheckIcon.setBounds(mWidth / 4, mHeight / 4, mWidth - (mWidth / 4), mHeight - (mHeight / 4));
    }

    /**
     * Only stores resolved colors, and nothing visible changes until initPaints runs. The stroke
     * color is kept.
     */
    public void setAppColorStyle(Resources res, AppStyleColor appColorStyle) {
        mAppColorStyle = appColorStyle;
        mLeftColor = res.getColor(appColorStyle.getLeftColor());
        mRightColor = res.getColor(appColorStyle.getRightColor());
        mCheckColor = res.getColor(appColorStyle.getCheckColor());
    }

    /**
     * The new icon stays untinted until initPaints runs again.
     */
    public void setCheckIcon(Context context, @DrawableRes int iconRes) {
        mCheckIcon = getVectorDrawable(context, iconRes);
        // re-set the bounds
        mCheckIcon.setBounds(mWidth / 4, mHeight / 4, mWidth - (mWidth / 4), mHeight - (mHeight / 4));
    }

    public void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
    }

    /**
     * Update appColor changes
     *
     * @param res   the Resource of the context that apply style color
     * @param colorDrawable the style colors to apply
     */
    public void updateAppColorStyle(Resources res,
                                    AppStyleColor colorDrawable
    ) {
        // The right-part bitmap is rebuilt here once the view has a size. Views styled before
        // being added get it from onSizeChanged at their first layout.
        setAppColorStyle(res, colorDrawable);
        initPaints();
        initRightPartBitmap();
        invalidate();
    }

    public void updateAppColorStyle(Resources res,
                                    AppStyleColor appColorStyle,
                                    Drawable checkIcon) {
        // This icon gets the same bounds that onSizeChanged and setCheckIcon give.
        mCheckIcon = checkIcon;
        mCheckIcon.setBounds(mWidth / 4, mHeight / 4, mWidth - (mWidth / 4), mHeight - (mHeight / 4));
        setAppColorStyle(res, appColorStyle);
        initPaints();
        invalidate();
    }

    /**
     * Update the color of the view from the incoming parameters
     *
     * @param primeColor  color of the left part of the circle, should be a constant Color value
     * @param deputyColor color of the right part of the circle, should be a constant Color value
     * @param iconColor   tint of the check icon
     */
    public void updatePaintColor(@ColorInt int primeColor,
                                 @ColorInt int deputyColor,
                                 @ColorInt int iconColor) {
        mLeftColor = primeColor;
        mRightColor = deputyColor;
        mCheckColor = iconColor;

        // Paints are rebuilt first because the bitmap is drawn with mRightPaint.
        initPaints();
        initRightPartBitmap();
        invalidate();
    }

    /**
     * Set the state of the check
     *
     * @param isChecked whether the check icon is shown
     */
    public void updateState(boolean isChecked) {
        // Unlike setChecked, this also requests a redraw, so use it once the view is showing.
        setChecked(isChecked);
        invalidate();
    }
}
