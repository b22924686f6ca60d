/*
 * Draws a checkable tile with an icon above a label over a filled circle, plus an optional outline
 * ring. The circle uses the accent color when checked and the unchecked color otherwise. The
 * constructor reads styled attributes into the fields, builds the paints in initPaint, then
 * inflates the children. setChecked stores the flag, refreshes the drawable state, tints the icon
 * and redraws, and toggle goes through it. onSizeChanged records the size that onDraw centers the
 * circles on.
 */
package com.teltebex.notif.widget.preference

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.teltebex.notif.R
import com.teltebex.notif.widget.ThemeUtils

import app.ui.graphics.paint.ColorPaint

class DrawableTopChecker : RelativeLayout, Checkable {
    constructor(context: Context?): this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers before this body, so values set here are not reset to
     * null or zero. Setup runs only for a non-null context. Absent attributes default to the theme
     * colorAccent for text, ic_public for the icon, and the outline ring on.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context?.let {
            val resources = it.resources
            val a = it.obtainStyledAttributes(attrs, R.styleable.DrawableTopChecker)
            mTextColor = a.getColor(R.styleable.DrawableTopChecker_dtcTextColor, ThemeUtils.resolveColor(it, R.attr.colorAccent))
            mCenterText = a.getString(R.styleable.DrawableTopChecker_dtcText)
            mCenterIconDrawableId = a.getResourceId(R.styleable.DrawableTopChecker_dtcIcon, R.drawable.ic_public)
            mCheckedColor = ThemeUtils.resolveColor(it, R.attr.colorAccent)
            mEnableOutlineCircle = a.getBoolean(R.styleable.DrawableTopChecker_dtcOutlineCircle, true)
            mStrokeSize = resources.getDimensionPixelSize(R.dimen.two_color_circle_stroke_size)
            mUncheckedColor = resources.getColor(R.color.transparent)
            a.recycle()
            // initPaint reads mCheckedColor, mUncheckedColor and mStrokeSize, so it must run after
            // they are set.
            initPaint()

            // With attachToRoot true, inflate returns this view, so the lookups below search the
            // newly added children.
            val view = LayoutInflater.from(it).inflate(R.layout.drawable_top_checker_layout, this, true)
            mImageView = view.findViewById(R.id.icCenter)
            mTextView  = view.findViewById(R.id.tvCenterText)
            mTextView?.apply {
                setTextColor(mTextColor)
                text = mCenterText
            }
            mImageView?.apply {
                setImageDrawable(resources.getDrawable(mCenterIconDrawableId))
            }
            isClickable = true
        }
    }

    // Priamry item paint.
    var mStrokePaint   : Paint? = null
    var mSelectedPaint : Paint? = null
    var mUnselectedPaint : Paint? = null
    /**
     * Rebuilds all three paints from the current fields, so color or stroke changes reach onDraw
     * only after this runs.
     */
    fun initPaint() {
        mStrokePaint   = ColorPaint.of(ThemeUtils.resolveColor(context, R.attr.colorControlNormal)).paint
        mStrokePaint!!.strokeWidth = mStrokeSize.toFloat()
        mStrokePaint!!.style = Paint.Style.STROKE
        mSelectedPaint   = ColorPaint.of(mCheckedColor).paint
        mSelectedPaint!!.style   = Paint.Style.FILL
        mUnselectedPaint   = ColorPaint.of(mUncheckedColor).paint
        mUnselectedPaint!!.style   = Paint.Style.FILL
    }

    // Checkable.
    val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    var mIsChecked = false
    override fun isChecked() : Boolean {
        return mIsChecked
    }


    // Custom Views.
    var mTextView    : TextView? = null
    var mImageView   : ImageView? = null
    var mTextColor   : Int = 0
    var mCenterText  : String? = null
    var mCenterIconDrawableId : Int = 0
    var mCheckedColor   : Int = 0
    var mUncheckedColor : Int = 0
    var mStrokeSize : Int = 0

    // Public Properties.
    fun setUseDefaultColor(context: Context) {
        context.resources.run {
            mTextColor = getColor(R.color.white)
            mCheckedColor = ThemeUtils.resolveColor(context, R.attr.colorAccent)
            mStrokeSize   = getDimensionPixelSize(R.dimen.two_color_circle_stroke_size)
            mUncheckedColor = getColor(R.color.transparent)
            mStrokeSize     = getDimensionPixelSize(R.dimen.two_color_circle_stroke_size)
            initPaint()
            mTextView?.setTextColor(mTextColor)
        }
    }

    fun setText(@StringRes resId: Int) {
        mTextView!!.setText(resId)
    }

    fun setCenterDrawable(resources: Resources, @DrawableRes iconId: Int) {
        mCenterIconDrawableId = iconId
        mImageView!!.apply {
            //TODO - dis deprecated
            setImageDrawable(resources.getDrawable(iconId))
        }
    }

    var mEnableOutlineCircle = false
    fun setEnableOutlineCircle(enable: Boolean) {
        mEnableOutlineCircle = enable
    }

    /**
     * Only hides the label; passing true leaves its visibility unchanged.
     */
    fun setVisibleCenterText(visible: Boolean) {
        if(!visible) {
            mTextView!!.visibility = View.GONE
        }
    }

    fun setVisibleCenterIcon(visible: Boolean) {
        if(!visible) {
            mImageView!!.visibility = View.GONE
        }

    }

    // Overrides.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // extraSpace + 1 reserves one slot so mergeDrawableStates can append state_checked without
        // growing the array.
        return if(isChecked) {
            mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), STATE_CHECKED)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    /**
     * Starts the icon only when its drawable is Animatable; any other drawable is left as is.
     */
    fun startDrawableAnimation(view: ImageView) {
        val d: Drawable? = view.drawable
        if (d is Animatable) {
            (d as Animatable).start()
        }
    }

    override fun setChecked(checked: Boolean) {
        // The flag is set first because refreshDrawableState reaches onCreateDrawableState, which
        // reads isChecked.
        mIsChecked = checked
        refreshDrawableState()
        if(isChecked) {
            mImageView?.apply {
                startDrawableAnimation(this)
                // SRC_ATOP tints only the icon's opaque pixels, white over the checked fill.
                setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            mImageView?.apply {
                setColorFilter(ThemeUtils.resolveColor(this@DrawableTopChecker.context, R.attr.colorControlNormal), PorterDuff.Mode.SRC_ATOP)
            }
        }
        if (!willNotDraw()) {
            invalidate()
        }
    }

    /**
     * Updates only the flag and drawable state, leaving the icon tint and animation unchanged and
     * requesting no redraw.
     */
    fun setCheckedSilent(checked: Boolean) {
        mIsChecked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        // Assigning isChecked calls setChecked, so toggling also retints the icon.
        isChecked = !mIsChecked
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Both stay zero until the first size change, so a draw before layout gives radius zero.
     */
    var mHeight : Int = 0
    var mWidth : Int = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The raw w and h are always kept, so a 100x60 change stores 100x60 and onDraw uses the
        // smaller side for the radius.
        mHeight = h
        mWidth  = w

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Children draw after onDraw, so the circles sit behind the icon and label. For a 100x60
        // view the fill is centered at (50, 30) with radius 30.
        if(isChecked) {
            canvas.drawCircle(mWidth/2f, mHeight/2f, Math.min(mWidth, mHeight)/2f, mSelectedPaint!!)
        } else {
            canvas.drawCircle(mWidth/2f, mHeight/2f, Math.min(mWidth, mHeight)/2f , mUnselectedPaint!!)
        }
        if(mEnableOutlineCircle) {
            // The ring radius halves in integers before subtracting 2: a 61-pixel side gives 28,
            // while the fill radius is 30.5.
            canvas.drawCircle(mWidth/2f, mHeight/2f, (Math.min(mWidth, mHeight)/2)-2f, mStrokePaint!!)
        }
    }

}
