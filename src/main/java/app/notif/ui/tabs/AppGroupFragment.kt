package app.notif.ui.tabs

import com.teltebex.notif.data.AppGroup

/** A custom group's tab; AppGroupTab hands the group over under "appGroup". */
class AppGroupFragment : AppWithNotifsFragment() {
    override val appGroup: AppGroup? get() = arguments?.getParcelable("appGroup")
    override val tabId: Int get() = appGroup!!.appGroupTabId
}
