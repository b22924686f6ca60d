/*
 * Tab for one AppGroup: the group supplies the tab's name and id. Each createFragment call returns
 * a new AppGroupFragment that carries the group in its arguments. showFab is empty, so this tab
 * never shows the floating button.
 */
package app.notif.loader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltebex.notif.data.AppGroup;

import org.jetbrains.annotations.NotNull;

import app.notif.ui.tabs.AppGroupFragment;

public final class AppGroupTab extends BaseTab {

    @NotNull
    public AppGroup appGroup;

    public AppGroupTab(@NotNull AppGroup appGroup, int tabPosition) {
        super(appGroup.getGroupName(), tabPosition);
        this.appGroup = appGroup;
    }

    @Override
    public int getTabId() {
        return appGroup.getAppGroupTabId();
    }

    @Override
    public Fragment createFragment() {
        AppGroup appGroup = this.appGroup;
        Bundle bundle = new Bundle();
        Fragment newFragment = new AppGroupFragment();
        // AppGroupFragment must read the group back under the same "appGroup" key; putParcelable
        // requires AppGroup to be Parcelable.
        bundle.putParcelable("appGroup", appGroup);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void showFab(FloatingActionButton fabAdd) {
    }
}
