/*
 * For the Chat tab, it lists only apps flagged is_chat_app = 1 that have undeleted notifications.
 */
package app.notif.query;

import androidx.paging.DataSource;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import app.notif.dao.AppDao;

/** Chat apps with notifications (Chat tab). */
public final class ChatAppsFactory extends NotifAppsFactory {
    public ChatAppsFactory(AppDao cache) {
        super(cache);
    }

    @Override
    public DataSource.Factory<Integer, AppWithNotifs> createFactory() {
        // The leading space matters because the text is appended straight after the subquery.
        return createFactory("", " AND is_chat_app = 1", null);
    }
}
