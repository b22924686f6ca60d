/*
 * Opens a settings screen for the app group tied to a menu item, then closes the main screen's
 * drawers. The group decides the target. Favorite and chat groups each open their own settings
 * screen with no extras. Any other group opens the custom group screen with its id and name and is
 * started for a result, so the answer returns to the main activity's onActivityResult under
 * request code 1328.
 */
package app.ui.main;

import android.content.Intent;
import android.view.MenuItem;

import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.ui.activity.MainActivity;
import com.teltebex.notif.ui.activity.settings.ChatAppSettingActivity;
import com.teltebex.notif.ui.activity.settings.CustomGroupSettingActivity;
import com.teltebex.notif.ui.activity.settings.FavoriteSettingActivity;



/**
 * Trong này khi check vào có thể mở từng Activity của từng tab đấy
 * */
public final class AppGroupMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity;

    public final AppGroup group;

    public AppGroupMenuItemClickListener(MainActivity activity, AppGroup group) {
        super();
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // Favorite is tested before chat, so a group for which both checks hold opens the favorite
        // screen.
        if (this.group.isFavoriteGroup()) {
            this.activity.startActivity(
                    new Intent(this.activity, FavoriteSettingActivity.class)
            );
        } else if (this.group.isChatGroup()) {
            this.activity.startActivity(
                    new Intent(this.activity, ChatAppSettingActivity.class)
            );
        } else {
            Intent it_ = new Intent(this.activity, CustomGroupSettingActivity.class);
            it_.putExtra(
                    "extra_custom_group_id",
                    this.group.getId()
            );
            it_.putExtra(
                    "extra_custom_group_name",
                    this.group.getGroupName()
            );
            this.activity.startActivityForResult(
                    it_,
                    1328
            );
        }
        // Runs after every branch, so the drawers close whichever screen was opened.
        this.activity.getBinding().drawerLayout.closeDrawers();
        // Returning true marks the click as handled.
        return true;
    }

}
