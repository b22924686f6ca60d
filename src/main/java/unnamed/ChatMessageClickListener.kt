/*
 * Dialog button listener that dispatches on kind like the group variant: 1 dismisses an
 * AlertDialog, other nonzero values throw, and 0 clears one message group's notifications and then
 * leaves the screen.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.notif.viewmodel.ClearGroupNotifsJob
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity
import com.teltebex.notif.ui.fragment.chat.ChatMessageFragment
import kotlinx.coroutines.launch

class ChatMessageClickListener(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (kind != 0) {
            if (kind == 1) {
                (target as AlertDialog).dismiss()
                return
            }
            throw NullPointerException()
        }
        val fragment = target as ChatMessageFragment
        val model = fragment.viewModel
        val app = model.app
        val groupUuid = model.groupUuid
        // With no app, nothing is cleared, but navigation still proceeds.
        if (app != null) {
            // Runs on the view model's scope, so navigation below does not wait for the clear to
            // finish.
            model.scope.launch { ClearGroupNotifsJob(model, groupUuid, app).execute() }
        }
        // requireActivity throws once the fragment is detached, so navigation is skipped then.
        if (fragment.isAdded) {
            val activity = fragment.requireActivity() as ChatNotifsActivity
            activity.onSupportNavigateUp()
        }
    }
}
