package app.ui.main;

import androidx.drawerlayout.widget.DrawerLayout;

import com.teltebex.notif.R;
import com.teltebex.notif.ui.activity.MainActivity;

import app.cache.AppConfigCache;

/**
 * Trong này ta thấy nếu drawer chuẩn bị Open thì sẽ update tab blocked_app_settings và menu_edit_save bằng các counter của nó
 * */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {

    public final MainActivity activity;

    public DrawerStateListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Cho nó chạy khi drawer is opening
     * */
    @Override
    public void onDrawerStateChanged(int newState) {
        // State 2 is DrawerLayout.STATE_SETTLING and 8388611 is Gravity.START. Counters refresh
        // only when the start drawer begins settling while not fully open.
        if (newState == 2
                && !this.activity.getBinding()
                .drawerLayout
                .isDrawerOpen(8388611)) {
            // Reads the cached counts as they are now, so they show the values at the moment the
            // drawer opens.
            activity.updateTabCounter(
                    R.id.blocked_app_settings,
                    AppConfigCache.mutedCount
            );
            activity.updateTabCounter(
                    R.id.menu_edit_save,
                    AppConfigCache.savedCount
            );
        }
    }
}
