/*
 * Shared app-list tab, bound only to the tab_chat id.
 */
package app.notif.ui.tabs

import com.teltebex.notif.R

class ChatSettingsFragment : AppWithNotifsFragment() {
    override val tabId: Int get() = R.id.tab_chat
}
