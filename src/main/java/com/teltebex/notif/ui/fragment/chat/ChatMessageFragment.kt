/*
 * A fragment that shows one conversation's notifications as a chat-style list and lets the user
 * reply through the notification's remote inputs, open the source app through its pending intent,
 * copy a message or delete the whole conversation. onCreateView builds the NotifGroupViewModel,
 * fills its app, selectedPackage and groupUuid from the navigation arguments when they are
 * missing, and then wires the list, the side bar and the empty container to the view model's
 * LiveData. A reply goes from the send button to replyToConversation and then to sendReply, which
 * looks up the cached wear item under "package-uuid", fires its pending intent and hands the
 * result to onReplySent. State is shared through the view model and the AppConfigCache and
 * AppPreferences singletons, which onPause and onStop partly clear again.
 */
package com.teltebex.notif.ui.fragment.chat

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.RemoteInput
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.notif.viewmodel.onReplySent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teltebex.notif.R
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity
import app.cache.AppConfigCache
import app.cache.NotifWearCache
import app.notif.handler.NotifHandlerFactory
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.NotifGroupViewModel
import app.viewmodel.factory.NotifModelFactory
import app.databinding2.ChatReplyLayoutBinding
import app.nav.chat.ChatMessageArgs
import app.manufacture.list.NotifAdapter
import app.ui.listeners.NotifListeners
import com.teltebex.notif.util.NotifBindingAdapters
import kotlinx.coroutines.launch

/**
 * viewModel, binding and adapter are lateinit and only assigned in onCreateView, so any earlier
 * access throws UninitializedPropertyAccessException.
 */
class ChatMessageFragment : Fragment() {
    lateinit var viewModel: NotifGroupViewModel
    private lateinit var binding: ChatReplyLayoutBinding
    private lateinit var adapter: NotifAdapter
    /**
     * Runs once per instance at construction, before any lifecycle callback, including for
     * instances the system recreates.
     */
    init {
        AppPreferences.getInstance().useSimpleSearch()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only called because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.list_notifs_chat_message_menu, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_messages_layout,
                container, false)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update.
        binding.lifecycleOwner = this
        setHasOptionsMenu(true)


        val dao = NotifTrackerDatabase.getInstance(binding.root.context).notifTrackerDao()
        // The view model is scoped to the fragment rather than its view, so it outlives view
        // recreation; that is why the check below can find app and selectedPackage already set.
        viewModel = ViewModelProviders.of(this, NotifModelFactory(
            binding.root.context,
            dao
        )).get(NotifGroupViewModel::class.java)

        // Take the conversation from the arguments unless the view model already holds one
        if (viewModel.app == null || viewModel.selectedPackage == null) {
            arguments?.let {
                val args = ChatMessageArgs.fromBundle(it)
                viewModel.apply {
                    app = args.app
                    selectedPackage = args.groupTitle
                    groupUuid = args.groupUuid
                }
            }
        }

        // Reply and forward both go through caches keyed by the conversation uuid, which only
        // handlers that group messages into conversations give.
        // Both flags are only set when the app has a package name. Otherwise they stay null and
        // the reply and forward observers further down are never registered.
        viewModel.app?.packageName?.let {
            binding.setShowSideBar(NotifHandlerFactory.forPackage(it).isGroupable())
            binding.setShowEmptyState(NotifHandlerFactory.forPackage(it).isGroupable())
        }

        // The send button starts disabled and the TextWatcher below enables it. The click handler
        // trims the text, so whitespace-only input enables the button but sends nothing.
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener {
            val replyMessage = binding.edtReply.text.toString().trim()
            if (!TextUtils.isEmpty(replyMessage)) {
                replyToConversation(replyMessage)
            }
        }

        binding.emptyContainer.setOnClickListener {
            context?.let {
                // A false result from sendPendingIntent leads to refreshPendingIntent; the toast
                // appears only after a successful send.
                val thisApp = viewModel.app!!
                val mPackage = thisApp.packageName
                val uuid = viewModel.groupUuid!!
                val sent = viewModel.sendPendingIntent(it, mPackage, uuid)
                if (!sent) {
                    viewModel.refreshPendingIntent()
                } else {
                    NotifBindingAdapters.showToast(it, resources.getString(R.string.toast_going_to_conversation))
                }
            }
        }

        // Taps use the tapped notif's own package and uuid rather than the view model's, and the
        // send result is ignored.
        val onMessageClickListener: (Notif) -> Unit = {
            activity?.let { act->
                viewModel.sendPendingIntent(act, it.packageName, it.uuid)
            }
        }

        val onLoveClickListener: (Notif) -> Unit = {

        }

        // The notif title becomes the clip label and its text the clip content; the lambda returns
        // false whether or not an activity was attached.
        val onCopyClickListener: (Notif) -> Boolean = {
            activity?.let {act ->
                val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(it.title, it.text)
                clipboard.setPrimaryClip(clip)
                NotifBindingAdapters.notifyCopied(act)
            }
            false
        }

        val listeners = NotifListeners(onMessageClickListener, onLoveClickListener, onCopyClickListener)
        // The adapter's second argument is true when NotifHandlerFactory does not support the
        // package; viewModel.app must be set by this point.
        adapter = NotifAdapter(listeners, NotifHandlerFactory.isSupportedPackage(viewModel.app!!.packageName).not())
        binding.notifList.adapter = adapter
        val layoutManager = LinearLayoutManager(binding.root.context)
        // With reverseLayout, position 0 sits at the bottom and the list grows upward, as in a
        // chat.
        layoutManager.reverseLayout = true
        binding.notifList.layoutManager = layoutManager

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // The list follows new items only when position 0 was visible; rows 0 and 1 are
                // rebound after the scroll. A user who has scrolled up stays where they are.
                if (firstVisible == 0) {
                    layoutManager.scrollToPosition(0)
                    adapter.notifyItemChanged(0)
                    adapter.notifyItemChanged(1)
                }
                // These refreshes run on every insertion, whatever the scroll position.
                viewModel.refreshWearItem()
                viewModel.refreshPendingIntent()
            }
        })
        // submitList diffs each new paged list against the current one on the adapter.
        viewModel.pagedNotifs.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })

        binding.mShowSideBar?.let {
            if (it) {
                // Hiding the side bar also hides the keyboard, which the reply box may have
                // opened.
                viewModel.wearActiveLive.observe(viewLifecycleOwner, Observer {
                    if (it) {
                        binding.sideBar.visibility = View.VISIBLE
                    } else {
                        binding.sideBar.visibility = View.GONE
                        NotifBindingAdapters.hideKeyboard(activity)
                    }
                })
            }
        }

        binding.mShowEmptyState?.let {
            if (it) {
                // The empty container, which opens the conversation in its app, is visible only
                // while hasPendingIntentLive is true.
                viewModel.hasPendingIntentLive.observe(viewLifecycleOwner, Observer {canForward ->
                    if (canForward) {
                        binding.emptyContainer.visibility = View.VISIBLE
                    } else {
                        binding.emptyContainer.visibility = View.GONE
                    }
                })
            }
        }

        binding.edtReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // This checks the raw, untrimmed text, so spaces alone enable the button.
                binding.btnSend.isEnabled = !TextUtils.isEmpty(charSequence)
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        (requireActivity() as ChatNotifsActivity).showTitle(viewModel.selectedPackage ?: "")
        val pack = viewModel.app?.packageName
        val uuid = viewModel.groupUuid
        // TextUtils.isEmpty is true for null, so the !! below cannot fail. When either value is
        // empty, the previous values in AppConfigCache stay in place.
        if (!TextUtils.isEmpty(pack) && !TextUtils.isEmpty(uuid)) {
            AppConfigCache.pendingPackage = pack!!
            AppConfigCache.lastUpdated = uuid!!
        }
        // Re-post the current query so that its observers refresh
        val query  = viewModel.queryInput.value ?: ""
        // postValue delivers the value asynchronously on the main thread, so observers see it
        // after onCreateView returns.
        viewModel.queryInput.postValue(query)
        // These refreshes run at view creation, so the side bar and the empty container reflect
        // the current state before any insertion.
        viewModel.refreshWearItem()
        viewModel.refreshPendingIntent()

        val backActivity = requireActivity()
        // The callback is bound to this fragment's view lifecycle and always consumes Back. Back is
        // routed to up navigation only when the host is a ChatNotifsActivity.
        backActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // recreated views do not stack callbacks. With any other host activity, Back does
            // nothing while this view exists.
            override fun handleOnBackPressed() {
                if (backActivity is ChatNotifsActivity) {
                    backActivity.onSupportNavigateUp()
                }
            }
        })
        return binding.root
    }

    /**
     * Get the remote input from the most recent notification and attempt to send the input to it
     */
    private fun replyToConversation(message: String) {
        // A detached fragment returns silently; from here on app, selectedPackage and groupUuid
        // must all be non-null.
        val context = context ?: return
        val thisApp = viewModel.app!!
        val mPackage = thisApp.packageName
        val app = viewModel.selectedPackage!!
        val uuid = viewModel.groupUuid!!
        // selectedPackage holds the group title from the arguments and is passed as the reply's
        // title.
        val success = sendReply(context, mPackage, message, app, uuid)
        // On success only the input is cleared. On failure a dialog offers to open the
        // conversation in its app, and the wear item is refreshed.
        if (success) {
            binding.edtReply.text?.clear()
        } else {
            val res = context.resources
            val builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            builder.apply {
                setTitle(res.getString(R.string.reply_fail_dialog_title))
                // The format string receives selectedPackage, so the dialog names the
                // conversation.
                val mess = String.format(res.getString(R.string.reply_fail_dialog_content), viewModel.selectedPackage)
                setMessage(mess)
                setButton(DialogInterface.BUTTON_NEGATIVE, res.getString(R.string.go_to_app)) { dialog, which ->
                    viewModel.sendPendingIntent(context, mPackage, uuid)
                }
                setButton(DialogInterface.BUTTON_POSITIVE, res.getString(R.string.ok)) {d, i ->
                    d.cancel()
                }
                create()
                show()
            }
            viewModel.refreshWearItem()
        }
    }

    /**
     * Puts the reply into the remote inputs of the cached wear item of the conversation and fires its
     * pending intent. Returns false when there is nothing to reply to or the intent was cancelled.
     */
    private fun sendReply(context: Context, pkgName: String, replyMessage: String, title: String, uuid: String): Boolean {
        // Empty text, uuid or package means there is nothing to reply to, and false is returned.
        if (TextUtils.isEmpty(replyMessage) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(pkgName)) {
            return false
        }
        // For example, package "com.example.chat" and uuid "abc" give the key
        // "com.example.chat-abc", the same key used for eviction below and passed to onReplySent.
        val key = "$pkgName-$uuid"
        val item = NotifWearCache.companion.getInstance().cache[key]
        // An invalid entry counts as nothing to reply to and is left in the cache.
        if (item == null || !item.isStillValid) {
            return false
        }
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = item.bundle
        // The androidx inputs take precedence; the platform inputs are used only when the androidx
        // list is empty. If both are empty, the intent is sent without reply results.
        if (item.wearRemoteInputs.size > 0) {
            val inputs = arrayOfNulls<RemoteInput>(item.wearRemoteInputs.size)
            var index = 0
            for (input in item.wearRemoteInputs) {
                inputs[index] = input
                if (!TextUtils.isEmpty(inputs[index]!!.resultKey)) {
                    // Every input with a non-empty resultKey gets the same reply text, so
                    // item.bundle must be non-null whenever such a key exists; addResultsToIntent
                    // then attaches the bundle as the results.
                    bundle!!.putCharSequence(inputs[index]!!.resultKey, replyMessage)
                }
                index++
            }
            RemoteInput.addResultsToIntent(inputs, intent, bundle)
        } else if (item.remoteInput.size > 0) {
            val inputs = arrayOfNulls<android.app.RemoteInput>(item.remoteInput.size)
            var index = 0
            for (input in item.remoteInput) {
                inputs[index] = input
                if (!TextUtils.isEmpty(inputs[index]!!.resultKey)) {
                    bundle!!.putCharSequence(inputs[index]!!.resultKey, replyMessage)
                }
                index++
            }
            android.app.RemoteInput.addResultsToIntent(inputs, intent, bundle)
        }
        try {
            // The verified package is recorded before the send and cleared again in onStop.
            AppPreferences.getInstance().setVerifiedPackage(pkgName, replyMessage)
            // The blank intent acts as a fill-in intent that carries the results into the pending
            // intent; when pendingIntent is null, the send is skipped.
            item.pendingIntent?.send(context, 0, intent)
            // launch does not block, so true is returned before onReplySent finishes.
            viewModel.scope.launch {
                viewModel.onReplySent(item, replyMessage, pkgName, context, title, uuid, key)
            }
            return true
        } catch (e: PendingIntent.CanceledException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            NotifWearCache.companion.getInstance().cache.remove(key)
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After deleteApp, the back stack is popped down to the conversation list; false keeps
            // that destination on the stack.
            R.id.deleteAllMessages -> {
                activity?.let {
                    val builder = AlertDialog.Builder(it, R.style.MyAlertDialogTheme).create()
                    val res = it.resources
                    builder.apply {
                        setTitle(res.getString(R.string.confirm_delete_dialog_title))
                        val mess = String.format(res.getString(R.string.confirm_delete_conversation_dialog_content), viewModel.selectedPackage)
                        setMessage(mess)
                        setButton(DialogInterface.BUTTON_POSITIVE, res.getString(R.string.yes)) {d, i ->
                            viewModel.deleteApp()
                            NavHostFragment.findNavController(this@ChatMessageFragment).popBackStack(R.id.list_notifs_conversations_group, false)
                        }
                        setButton(DialogInterface.BUTTON_NEGATIVE, res.getString(R.string.cancel)) {d, i ->
                            d.dismiss()
                        }
                        create()
                        show()
                    }
                }
                // The item counts as handled even when no activity is attached and no dialog
                // appears.
                return true
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A null groupUuid becomes "" before prepareNotifPackage, which is skipped entirely when app
     * is null; clearCachedConfig runs on every pause.
     */
    override fun onPause() {
        super.onPause()
        val thisApp = viewModel.app
        val packageUuid: String? = viewModel.groupUuid ?: ""
        if (thisApp != null) {
            viewModel.prepareNotifPackage(thisApp, packageUuid)
        }
        AppPreferences.getInstance().clearCachedConfig()
    }

    /**
     * Clears the verified package that sendReply set, and hides the keyboard when the fragment
     * leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        NotifBindingAdapters.hideKeyboard(activity)
        AppPreferences.getInstance().clearVerifiedPackage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
