/*
 * Base type for the screen's tabs. Each tab supplies a fragment and a view id, may act when
 * selected, and decides whether the floating action button appears. Only the position is stored;
 * the name is accepted but not kept.
 */
package app.notif.loader;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public abstract class BaseTab {

    public int tabPosition;

    public BaseTab(@NotNull String name, int tabPosition) {
        this.tabPosition = tabPosition;
    }

    /**
     * By default selecting the tab does nothing and returns Unit at once.
     */
    public Object onSelect(Context context, int position) {
        return Unit.INSTANCE;
    }

    public abstract Fragment createFragment();

    public abstract int getTabId();

    /**
     * The default shows the button; subclasses that override this with an empty body leave it
     * untouched.
     */
    public void showFab(FloatingActionButton fabAdd) {
        fabAdd.show();
    }
}
