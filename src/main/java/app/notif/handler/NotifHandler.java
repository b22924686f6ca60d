/*
 * Contract for a notification handler: it handles one status-bar notification against its parsed
 * record and a list of records, and reports three behaviour flags.
 */
package app.notif.handler;

import android.service.notification.StatusBarNotification;

import com.teltebex.notif.data.Notif;

import java.util.List;

public interface NotifHandler {

    HandleResult handle(StatusBarNotification sbn, Notif notif, List<Notif> notifs);

    boolean isSilent();

    boolean isGroupable();

    boolean isCancelable();
}
