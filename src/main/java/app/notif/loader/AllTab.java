/*
 * Tab that shows all notifications: its id is always R.id.tab_all, each createFragment call
 * returns a new AllNotifsFragment, and showFab is empty.
 */
package app.notif.loader;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltebex.notif.R;

import org.jetbrains.annotations.NotNull;

import app.notif.ui.tabs.AllNotifsFragment;

public final class AllTab extends BaseTab {
    public AllTab(@NotNull String name, int tabPosition) {
        super(name, tabPosition);
    }

    @Override
    public int getTabId() {
        return R.id.tab_all;
    }

    @Override
    public Fragment createFragment() {
        return new AllNotifsFragment();
    }

    /**
     * The empty override stops BaseTab's default from calling show(), so this tab never shows the
     * button.
     */
    @Override
    public void showFab(FloatingActionButton fabAdd) {
    }
}
