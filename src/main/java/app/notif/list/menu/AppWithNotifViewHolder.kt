/*
 * Binds one app row through data binding, passing the holder's listeners as the view model and
 * attaching the popup-menu listener to the status icon.
 */
package app.notif.list.menu

import app.databinding2.AppNotifsItemBinding
import app.ui.listeners.AppWithNotifsListeners
import com.teltebex.notif.data.pojo.AppWithNotifs

class AppWithNotifViewHolder(val binding: AppNotifsItemBinding): BaseViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?) {
        val appWithNotifs = data as AppWithNotifs?
        appWithNotifs?.let {
            binding.setAppWithNotifs(it)
            binding.setViewModel(listeners as AppWithNotifsListeners?)
            binding.statusIcon.setOnClickListener(AppWithNotifMenuListener(it, this))
            // Applies the new values now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
