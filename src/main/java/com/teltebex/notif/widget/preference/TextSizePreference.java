/*
 * Rebuilds its row of checkers from TEXT_SIZES on every bind and checks the one whose pref value
 * equals AppPreferences' stored text display size. A tap uses the checker's tag as an index into
 * TEXT_SIZES, moves the check there and hands that item to the change listener. onClick persists
 * nothing itself.
 */
package com.teltebex.notif.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.teltebex.notif.R;
import com.teltebex.notif.data.pojo.TextSizePrefItem;

import app.notif.viewmodel.AppPreferences;

/**
 * Shows one DrawableTopChecker per text size in a horizontal row, the stored size checked, and
 * reports a tapped size to the change listener as a TextSizePrefItem.
 */
public class TextSizePreference extends Preference implements View.OnClickListener {
    /** Sizes 0 to 4, as BaseFontScaleActivity reads text_display_size. */
    public static final TextSizePrefItem[] TEXT_SIZES = new TextSizePrefItem[] {
            new TextSizePrefItem(R.string.text_size_smaller, R.drawable.ic_text_size, 0),
            new TextSizePrefItem(R.string.text_size_normal, R.drawable.ic_text_size, 1),
            new TextSizePrefItem(R.string.text_size_large, R.drawable.ic_text_size, 2),
            new TextSizePrefItem(R.string.text_size_larger, R.drawable.ic_text_size, 3),
            new TextSizePrefItem(R.string.text_size_largest, R.drawable.ic_text_size, 4),
    };

    /**
     * The checkers from the last bind; onClick walks its children by position, so child order must
     * match TEXT_SIZES.
     */
    public ViewGroup mScrollContent;

    public TextSizePreference(Context context) {
        this(context, null);
    }

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row itself takes no clicks, leaving taps to the checkers.
        holder.itemView.setClickable(false);
        mScrollContent = (ViewGroup) holder.itemView.findViewById(R.id.scrollContent);
        // Cleared because a holder may be bound again; without this each bind would add five more
        // checkers and the indexes would stop matching TEXT_SIZES.
        mScrollContent.removeAllViews();
        Context context = getContext();
        int size = context.getResources().getDimensionPixelSize(R.dimen.two_color_settings_width);
        int current = AppPreferences.Companion.getInstance().getTextDisplaySize();
        for (int i = 0; i < TEXT_SIZES.length; i++) {
            DrawableTopChecker checker = new DrawableTopChecker(context);
            checker.setText(TEXT_SIZES[i].getNameResId());
            checker.setCenterDrawable(context.getResources(), TEXT_SIZES[i].getIconId());
            // The tag is the array index, not the pref value, and onClick casts it back to int.
            checker.setTag(i);
            checker.setOnClickListener(this);
            checker.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // If the stored size equals no pref value, no checker is checked.
            checker.setChecked(TEXT_SIZES[i].getPrefValue() == current);
            mScrollContent.addView(checker);
        }
    }

    @Override
    public void onClick(View v) {
        // Exactly one child stays checked. Tapping index 2 sends TEXT_SIZES[2], whose pref value
        // is 2. The listener's return value is ignored.
        int index = (int) v.getTag();
        for (int i = 0; i < mScrollContent.getChildCount(); i++) {
            ((DrawableTopChecker) mScrollContent.getChildAt(i)).setChecked(i == index);
        }
        OnPreferenceChangeListener listener = getOnPreferenceChangeListener();
        if (listener != null) {
            listener.onPreferenceChange(this, TEXT_SIZES[index]);
        }
    }
}
