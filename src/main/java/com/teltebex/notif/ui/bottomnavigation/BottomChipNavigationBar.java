package com.teltebex.notif.ui.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

import app.anim.tint.InitialPadding;
import app.anim.tint.InsetsApplyListener;
import app.anim.tint.InsetsPaddingFunction;
import app.anim.tint.ReapplyInsetsOnAttachListener;
import app.anim.tint.ViewGroupIterable;
import com.teltebex.notif.ui.bottomnavigation.view.ChipItemView;

/**
 * The main screen's bottom bar: a row of chips, one per group, with one chip selected. Its bottom
 * padding grows by the system window inset.
 */
public class BottomChipNavigationBar extends LinearLayout {

    public interface OnChipSelectedListener {
        void onChipSelected(int id);
    }

    public OnChipSelectedListener listener;

    public BottomChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnApplyWindowInsetsListener(new InsetsApplyListener(new InsetsPaddingFunction(false, false, false, true),
                new InitialPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())));
        addOnAttachStateChangeListener(new ReapplyInsetsOnAttachListener());
    }

    public void setOnItemSelectedListener(OnChipSelectedListener listener) {
        this.listener = listener;
    }

    public ChipItemView createItemView(float zoomRatio) {
        ChipItemView view = new ChipItemView(getContext(), zoomRatio);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    /** The id of the selected chip, or -1 when none is selected. */
    public int getSelectedItemId() {
        for (Iterator<View> it = new ViewGroupIterable(this).iterator(); it.hasNext(); ) {
            View chip = it.next();
            if (chip.isSelected()) {
                return chip.getId();
            }
        }
        return -1;
    }

    /** Selects the chip with this id and deselects the others; the listener is not called. */
    public void setItemSelected(int id) {
        for (Iterator<View> it = new ViewGroupIterable(this).iterator(); it.hasNext(); ) {
            View chip = it.next();
            chip.setSelected(chip.getId() == id);
        }
    }

    /** Selects the chip with this id, or the fallback chip when no chip has it. */
    public void setInitialSelection(int id, int fallbackId) {
        setItemSelected(findViewById(id) != null ? id : fallbackId);
    }
}
