/*
 * Tab for new notifications; selecting it marks every stored notification read and announces that
 * with a broadcast. It does not override showFab, so BaseTab's default shows the floating button.
 */
package app.notif.loader;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.teltebex.notif.R;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.ui.fragment.main.NewNotifsFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class NewTab extends BaseTab {
    public NewTab(@NotNull String name, int tabPosition) {
        super(name, tabPosition);
    }

    @NotNull
    @Override
    public Fragment createFragment() {
        return new NewNotifsFragment();
    }

    @Override
    public Object onSelect(Context context, int position) {
        // The database instance is fetched with the application context rather than the context
        // passed in.
        NotifTrackerDatabase.Companion instance = NotifTrackerDatabase.companion;
        Context applicationContext = context.getApplicationContext();
        instance.getInstance(applicationContext).notifTrackerDao().markAllRead();
        // The broadcast is sent after the markAllRead call returns; receivers listen for the
        // "ACTION_READ_ALL_NOTIF" action.
        context.sendBroadcast(new Intent("ACTION_READ_ALL_NOTIF"));
        return Unit.INSTANCE;
    }

    @Override
    public int getTabId() {
        return R.id.tab_new;
    }
}
