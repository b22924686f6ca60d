package app.binding.callback;

import android.view.View;

/**
 * The click listener a binding class sets on its views: forwards each click, with the id the
 * binding gave this source, to the binding.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback mCallback;

    private final int mSourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mCallback.onClick(mSourceId, view);
    }
}
