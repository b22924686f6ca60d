package com.teltebex.notif.ui.fragment.main

import app.notif.ui.tabs.AppWithNotifsFragment
import com.teltebex.notif.R

/**
 * Shared app-list tab, bound only to the tab_new id.
 */
class NewNotifsFragment : AppWithNotifsFragment() {
    override val tabId: Int get() = R.id.tab_new
}
