package app.binding.callback;

import android.view.View;

/**
 * The long-click listener a binding class sets on its views: forwards each long press, with the id
 * the binding gave this source, to the binding, and returns its answer.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public interface LongClickActionListener {
        boolean onLongClick(int sourceId, View view);
    }

    private final LongClickActionListener mCallback;

    private final int mSourceId;

    public LongClickListener(LongClickActionListener callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return mCallback.onLongClick(mSourceId, view);
    }
}
