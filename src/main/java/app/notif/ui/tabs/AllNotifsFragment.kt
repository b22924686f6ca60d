/*
 * Shared app-list tab, bound only to the tab_all id.
 */
package app.notif.ui.tabs

import com.teltebex.notif.R

class AllNotifsFragment : AppWithNotifsFragment() {
    override val tabId: Int get() = R.id.tab_all
}
