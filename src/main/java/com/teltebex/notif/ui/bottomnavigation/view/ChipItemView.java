/*
 * bind copies a menu item's id, colours, icon and texts into the chip and applies its current
 * state at once; later selection changes animate for 250 ms. applyState tints the icon between the
 * unselected and selected colours and shows or hides the filled background. On selection it also
 * shows the title and animates the corners.
 */
package com.teltebex.notif.ui.bottomnavigation.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teltebex.notif.R;

import app.anim.tint.AnimatorEndCallbackListener;
import app.anim.tint.ColorFilterUpdateListener;
import app.notif.main.core.common.widget.CornerView;
import app.ui.chipnav.item.BottomChipMenuItem;
import kotlin.Unit;
import unnamed.TextViewLookup;

/**
 * One chip of the bottom bar: an icon, and a title shown only while the chip is selected. The
 * zoom ratio (0 to 1) sets how wide the selected chip's title may grow; 0 shows icons only.
 */
public final class ChipItemView extends CornerView {

    private static final long DURATION = 250L;

    public final float zoomRatio;
    public final BadgeImageView icon;
    public final TextView title;
    public final TextView countView;
    public BottomChipMenuItem item;

    public ChipItemView(Context context, float zoomRatio) {
        super(context);
        this.zoomRatio = zoomRatio;
        LayoutInflater.from(context).inflate(R.layout.bottom_chip_item, this, true);
        icon = findViewById(R.id.bcn_item_icon);
        title = (TextView) new TextViewLookup(1, this).invoke();
        countView = (TextView) new TextViewLookup(0, this).invoke();
        // Example: a ratio of 0.5 with a 200px bcn_title_max_width caps the title at 100px, and a
        // ratio of 0 caps it at 0.
        title.setMaxWidth((int) (zoomRatio * getResources().getDimensionPixelSize(R.dimen.bcn_title_max_width)));
    }

    public void bind(BottomChipMenuItem item) {
        this.item = item;
        setId(item.id);
        setEnabled(item.enabled);
        title.setText(item.title);
        title.setTextColor(item.textColor);
        countView.setTextColor(item.textColor);
        icon.setImageResource(item.icon);
        icon.setBadgeColor(item.badgeColor);
        backgroundShape.setColor(item.backgroundColor);
        applyState(isSelected(), 0L);
    }

    @Override
    public void setSelected(boolean selected) {
        // Compared before super changes the state, so re-selecting a chip that is already selected
        // starts no animation.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        // Before bind there is no item to take colours from, so the state is only stored.
        if (item != null && changed) {
            applyState(selected, DURATION);
        }
    }

    private void applyState(boolean selected, long duration) {
        // A disabled item's selected tint is disabledColor instead of iconColor.
        int selectedColor = item.enabled ? item.iconColor : item.disabledColor;
        int from = selected ? item.unselectedColor : selectedColor;
        int to = selected ? selectedColor : item.unselectedColor;
        ValueAnimator tint = ValueAnimator.ofArgb(from, to);
        tint.setDuration(duration);
        tint.addUpdateListener(new ColorFilterUpdateListener(tint, icon, duration, item.tintMode));
        // The background is fully opaque when selected and transparent otherwise.
        backgroundShape.setAlpha(selected ? 255 : 0);
        if (selected) {
            title.setVisibility(zoomRatio > 0 ? View.VISIBLE : View.GONE);
            cornerAnimator.animateTo(0f, 1000f);
        } else {
            // The title goes once the chip has faded back to its unselected tint.
            tint.addListener(new AnimatorEndCallbackListener(animation -> {
                // Checked again because the chip may be selected once more while the fade runs.
                if (!isSelected()) {
                    title.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }));
        }
        tint.start();
    }
}
