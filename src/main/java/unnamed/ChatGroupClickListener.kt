/*
 * Dialog button listener that dispatches on kind: 0 clears notifications for the fragment's app
 * and navigates up, 1 dismisses the AlertDialog, and any other value throws; target must be the
 * type that kind expects or the cast fails.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity
import com.teltebex.notif.ui.fragment.chat.ChatGroupFragment

class ChatGroupClickListener(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (kind != 0) {
            if (kind == 1) {
                (target as AlertDialog).dismiss()
                return
            }
            throw NullPointerException()
        }
        val groupFragment = target as ChatGroupFragment
        // Clearing happens before navigating up, so it is requested while the fragment is still
        // attached.
        groupFragment.viewModel.clearNotifsForApp(groupFragment.viewModel.app)
        val activity = groupFragment.requireActivity() as ChatNotifsActivity
        activity.onSupportNavigateUp()
    }
}
