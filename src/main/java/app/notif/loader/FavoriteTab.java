/*
 * Tab for favorites with id R.id.tab_favorite. Each createFragment call returns a new
 * FavoriteFragment, and the empty showFab override keeps the floating button from being shown.
 */
package app.notif.loader;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltebex.notif.R;

import org.jetbrains.annotations.NotNull;

import app.notif.ui.tabs.FavoriteFragment;

public final class FavoriteTab extends BaseTab {
    public FavoriteTab(@NotNull String name, int tabPosition) {
        super(name, tabPosition);
    }

    @Override
    public int getTabId() {
        return R.id.tab_favorite;
    }

    @Override
    public Fragment createFragment() {
        return new FavoriteFragment();
    }

    @Override
    public void showFab(FloatingActionButton fabAdd) {
    }
}
