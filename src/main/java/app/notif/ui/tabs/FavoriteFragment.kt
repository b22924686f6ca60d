/*
 * Shared app-list tab, bound only to the tab_favorite id.
 */
package app.notif.ui.tabs

import com.teltebex.notif.R

class FavoriteFragment : AppWithNotifsFragment() {
    override val tabId: Int get() = R.id.tab_favorite
}
