package com.teltebex.notif.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list manager without predictive item animations, so that paged lists that change
 * under an open list do not trip RecyclerView's inconsistency check.
 */
public class NoPredictiveAnimationLinearLayoutManager extends LinearLayoutManager {

    public NoPredictiveAnimationLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
