/*
 * Shows a horizontal row of TwoColorCircleView circles, one per DIS_PLAY_APP_COLOR entry, and lets
 * the user pick one as the app style. Each bind builds the row only when the item view is new,
 * checks the entry whose style id equals the stored theme id (or position 0), then scrolls after
 * layout. A click moves the check between circles and hands the chosen AppStyleColor to the
 * preference change listener; nothing is stored here. Binding, clicking and scrolling share
 * mScrollContent, mCurrentSelectedPos, mItemWidth and mMaxDisplayItemInScreen.
 */
package com.teltebex.notif.widget.preference;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.teltebex.notif.R;
import com.teltebex.notif.data.pojo.AppStyleColor;

import app.notif.viewmodel.AppPreferences;

public class AppColorPreference extends Preference implements View.OnClickListener {
    public static final int DEFAULT_SELECTED_POS = 0;

    /**
     * Selectable app style colors
     */
    public AppStyleColor[] DIS_PLAY_APP_COLOR = new AppStyleColor[] {
            new AppStyleColor(100,R.color.colorPrimary_01,R.color.colorAccent_01,R.color.colorChecker_01),
            new AppStyleColor(101,R.color.colorPrimary_02,R.color.colorAccent_02,R.color.colorChecker_02),
            new AppStyleColor(102,R.color.colorPrimary_03,R.color.colorAccent_03,R.color.colorChecker_03),
    };

    /**
     * -1 means no circle is checked yet; each rebuild in onBindViewHolder resets it and then sets
     * it to a valid child index.
     */
    public int mCurrentSelectedPos = -1;
    public ViewGroup mScrollContent;
    public HorizontalScrollView mHorizontalScrollView;
    public int mItemWidth;
    public int mMaxDisplayItemInScreen;
    /**
     * The row is built once per item view, so later binds to the same view do not add duplicate
     * circles.
     */
    public boolean mIsInit;

    public AppColorPreference(Context context) {
        this(context, null);
    }

    public AppColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs mCurrentSelectedPos and newPos to be existing child indices, which holds once a bind
     * has built the row.
     */
    private void onSelectedAppStyleChange(int newPos) {
        ((TwoColorCircleView) mScrollContent.getChildAt(mCurrentSelectedPos))
                .updateState(false);
        ((TwoColorCircleView) mScrollContent.getChildAt(newPos))
                .updateState(true);

        mCurrentSelectedPos = newPos;
    }

    private void scrollToSelectedPos() {
        // The offset is (pos - max + max / 2) item widths, so the selection ends up near the
        // middle. For pos 2 with 4 items visible, (2 - 4 + 2) = 0 and the view does not move. For
        // pos 3, it is one item width.
        mHorizontalScrollView.scrollBy(
                (mCurrentSelectedPos - mMaxDisplayItemInScreen + mMaxDisplayItemInScreen / 2 ) * mItemWidth,
                0);
    }


    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        //disable the entire area
        holder.itemView.setClickable(false);

        // init GUI
        if (!mIsInit || mScrollContent != holder.itemView.findViewById(R.id.scrollContent)) {
            // A different scrollContent view means the preference was bound to another item view,
            // so the row must be built again there.
            final Context context = getContext();
            Resources res = context.getResources();
            int currentPickAppColorRes = AppPreferences.Companion.getInstance().getThemeId();

            mScrollContent = (ViewGroup) holder.itemView.findViewById(R.id.scrollContent);
            // Clears circles left from an earlier build. Resetting the position lets the loop
            // below decide which circle is checked.
            mScrollContent.removeAllViews();
            mCurrentSelectedPos = -1;
            mHorizontalScrollView = (HorizontalScrollView) holder.itemView.findViewById(R.id.scrollView);
            mItemWidth = res.getDimensionPixelSize(R.dimen.two_color_settings_width);
            int height = res.getDimensionPixelSize(R.dimen.two_color_settings_height);

            for (int i = 0; i < DIS_PLAY_APP_COLOR.length; i++) {
                final TwoColorCircleView twoColorCircleView =
                        new TwoColorCircleView(context);
                // onClick reads this index back to find the style.
                twoColorCircleView.setTag(i);
                twoColorCircleView.setOnClickListener(this);
                twoColorCircleView.setLayoutParams(
                        new LinearLayout.LayoutParams(mItemWidth, height));
                twoColorCircleView.updateAppColorStyle(
                        res,                // resources
                        DIS_PLAY_APP_COLOR[i]); // style colors

                // If several entries share the theme id, the last match is the one that stays
                // selected.
                if (DIS_PLAY_APP_COLOR[i].getStyleId() == currentPickAppColorRes) {
                    mCurrentSelectedPos = i;
                    twoColorCircleView.setChecked(true);
                }

                mScrollContent.addView(twoColorCircleView);
            }

            // in case there is no current pick, set the checked position as default
            if (mCurrentSelectedPos == -1) {
                ((TwoColorCircleView) mScrollContent.getChildAt(DEFAULT_SELECTED_POS))
                        .setChecked(true);
                mCurrentSelectedPos = DEFAULT_SELECTED_POS;
            }

            mIsInit = true;
            // Posting waits until layout has run, so getWidth is no longer zero. Integer division
            // gives how many whole items fit on screen, e.g. 1000 / 240 = 4.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mMaxDisplayItemInScreen = mHorizontalScrollView.getWidth() / mItemWidth;

                    scrollToSelectedPos();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the circle that is already checked returns early, so the listener is not called
        // again.
        int newStyleIndex = (int) v.getTag();
        if (mCurrentSelectedPos == newStyleIndex) {
            return;
        }
        AppStyleColor appStyleColor = null;
        if (newStyleIndex < DIS_PLAY_APP_COLOR.length) {
            appStyleColor = DIS_PLAY_APP_COLOR[newStyleIndex];
            onSelectedAppStyleChange(newStyleIndex);
        }
        if (appStyleColor != null) {
            OnPreferenceChangeListener listener = getOnPreferenceChangeListener();
            if (listener != null) {
                // The listener's return value is ignored; saving the choice is up to the listener.
                listener.onPreferenceChange(this, appStyleColor);
            }
        }
    }

}
