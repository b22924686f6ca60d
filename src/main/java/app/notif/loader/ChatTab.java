/*
 * Tab for chat settings with id R.id.tab_chat. Each createFragment call returns a new
 * ChatSettingsFragment, and the empty showFab override keeps the floating button from being shown.
 */
package app.notif.loader;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltebex.notif.R;

import org.jetbrains.annotations.NotNull;

import app.notif.ui.tabs.ChatSettingsFragment;

public final class ChatTab extends BaseTab {
    public ChatTab(@NotNull String name, int tabPosition) {
        super(name, tabPosition);
    }

    @Override
    public int getTabId() {
        return R.id.tab_chat;
    }

    @Override
    public Fragment createFragment() {
        return new ChatSettingsFragment();
    }

    @Override
    public void showFab(FloatingActionButton fabAdd) {
    }
}
