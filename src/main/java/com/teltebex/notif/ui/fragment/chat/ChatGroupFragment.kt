/*
 * Shows one app's chat notifications as a paged, grouped list that can be tapped, swiped away or
 * cleared all at once, with native ads mixed into the adapter. onCreateView creates the view model
 * and then the adapter, whose tap and delete lambdas call into the view model. It then observes
 * the view model's notifs and loading streams and attaches swipe handling that reuses the
 * adapter's delete listener. Ads reach onAdsLoaded either at once or later, after the fragment
 * registers with the host ChatNotifsActivity. onDetach undoes that registration. onAdsLoaded, the
 * menu handler and onResume all rely on viewModel, which onCreateView sets.
 */
package com.teltebex.notif.ui.fragment.chat

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R
import app.billing.repo.isPremiumRefresher
import app.review.nativead.NativeAdsCallback
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.data.pojo.GroupNotif
import app.databinding2.RecyclerBinding
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.NotifSearchViewModel
import app.viewmodel.factory.NotifModelFactory
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity
import com.teltebex.notif.ui.list.NoPredictiveAnimationLinearLayoutManager
import app.manufacture.list.ChatGroupAdapter
import app.nav.chat.ChatGroupArgs
import app.nav.chat.ChatGroupToChatMessageAction
import app.ui.listeners.GroupNotifListeners
import app.notif.swipe.SwipeDeleteLeftCallback
import app.notif.swipe.SwipeDeleteRightCallback

import com.teltebex.notif.util.NotifBindingAdapters

class ChatGroupFragment : Fragment(), NativeAdsCallback {

    lateinit var viewModel: NotifSearchViewModel
    private lateinit var binding: RecyclerBinding
    private lateinit var adapter: ChatGroupAdapter
    /**
     * True when the stored auth preference is set or Play Services is missing; while it is true
     * the fragment puts the adapter in loading state and never registers with the activity for
     * ads.
     */
    private var adEnabled: Boolean= false

    /**
     * Called with the adapter as receiver, so the helper checks below read the adapter's own
     * state.
     */
    override fun onAdsLoaded(ads: List<UnifiedNativeAd>) {
        adapter.apply {
            adsEnabled = true
            adapter.ads.addAll(ads)

            // If the adapter does not yet report ads as loaded, it shows a loading state and the
            // view model is asked to reveal the ad after the delay in show_ad_delay. Otherwise
            // only the rows an ad slot can occupy are refreshed, and only when the list is long
            // enough to reach them.
            if (!NotifBindingAdapters.isAdsLoaded(this)) {
                loading = true
                viewModel.showPercentAdDelayed(resources.getInteger(R.integer.show_ad_delay).toLong(), this)
            } else if (NotifBindingAdapters.hasAdSlotAtFive(this) && NotifBindingAdapters.totalCount(this) >= 5) {
                // The slot at five changes a later part of the list, so the whole list is redrawn
                // instead of one row.
                adapter.notifyDataSetChanged()
            } else if (NotifBindingAdapters.hasAdSlotAtTwo(this) && NotifBindingAdapters.totalCount(this) >= 2) {
                adapter.notifyItemChanged(2)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.list_notifs_group_chat_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflatedBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chat_group_layout, container, false
        )

        // The cast assumes the layout's generated binding class is RecyclerBinding; any other
        // class throws here.
        binding = inflatedBinding as RecyclerBinding
        binding.lifecycleOwner = this
        setHasOptionsMenu(true)

        //create database instance
        val dao = NotifTrackerDatabase.getInstance(binding.root.context).notifTrackerDao()

        // view model
        val factory = NotifModelFactory(
            binding.root.context,
            dao
        )
        // The view model is scoped to this fragment, so it and its app survive view recreation.
        viewModel = ViewModelProviders.of(
            this,
            factory
        ).get(NotifSearchViewModel::class.java)

        //If app was null, retrieve from params
        if (viewModel.app == null && arguments != null) {
            // Navigation arguments are read only when the view model has no app yet, so a retained
            // app is not overwritten.
            val args = ChatGroupArgs.fromBundle(requireArguments())
            viewModel.app = args.app
        }

        val rl = binding

        rl.let {
            adapter = ChatGroupAdapter(GroupNotifListeners(
                { notif ->

                    viewModel.let { model->
                        val app = model.app

                        // Taps are ignored until an app is known, since both the read marking and
                        // the navigation need it.
                        if (app == null) {
                            return@GroupNotifListeners
                        }

                        val frag = this@ChatGroupFragment

                        if (notif.hasUnreadMessage()) {
                            model.markAppAsRead(notif, app, frag)
                        }

                        // Single-action notifications fire their stored pending intent through the
                        // helper. Any other group opens the message screen for this app, title and
                        // uuid.
                        if (notif.notif.isSingleActionNotif()) {
                            frag.activity?.let { act -> NotifBindingAdapters.sendNotifClick(
                                act, notif.notif.packageName, notif.notif.pendingIntentKey, notif.notif.hashContent) }
                        } else {
                            val action = ChatGroupToChatMessageAction(app, notif.notif.title, notif.notif.uuid)
                            NavHostFragment.findNavController(frag).navigate(action)
                        }                    }
                },{ notif ->
                    viewModel.let { model->
                        if (notif.notif.isSingleActionNotif()) {
                            // A single notification is deleted on its own. A group is deleted by
                            // uuid within the current app, and nothing happens if no app is set.
                            model.deleteSingleNotif(notif.notif)
                        } else {
                            val uuid = notif.notif.uuid

                            model.app?.let { app ->
                                model.deleteGroupNotifs(app, uuid)
                            }
                        }
                    }

                }
            ))

            AppPreferences.getInstance().let {
                // Missing preference defaults to false.
                val admobAuth = it.mSettingsModel.pref.getBoolean("gms_advertisement_auth", false)

                isPremiumRefresher(false)
                //Dont show ads when the auth flag is set or when gms is unavailable
                adEnabled = (admobAuth || !NotifBindingAdapters.isPlayServicesAvailable(context))
                if (adEnabled) adapter.loading = true
                viewModel.markAllNotifsAsRead(context)
            }

            adapter.apply {
                // Stable ids must be enabled before the adapter is attached, because RecyclerView
                // rejects the change once an observer is registered.
                setHasStableIds(true)
                binding.recyclerView.adapter = adapter
            }

            binding.recyclerView.layoutManager = NoPredictiveAnimationLinearLayoutManager(binding.root.context)

            viewModel.notifs.observe(viewLifecycleOwner, Observer { list ->
                with(adapter) {
                    // Adjusts ad rows only while the adapter reports no more data. For example, an
                    // empty list forces loading and redraws everything, a one-item list removes
                    // row 2, and a three-item list removes row 5.
                    if (!hasMore()) {
                        if (list.isNullOrEmpty()) {
                            setLoading(true) //Force change flag - there is no data
                            notifyDataSetChanged()
                        } else if (list.size < 2) {
                            setLoading(true) //Force change flag - there is not enough data
                            notifyItemRemoved(2)
                        } else if (list.size < 5) {
                            notifyItemRemoved(5)
                        }
                    }

                    // Unchecked cast so the adapter, typed for Any items, can take the
                    // notification page.
                    submitList(list as PagedList<Any>)
                    viewModel.let { model ->
                        val isEmpty = list.isEmpty()

                        // Written only on change, because assigning a LiveData value notifies
                        // observers even when it is equal.
                        if (model.errors.value != isEmpty) {
                            model.errors.value = isEmpty
                        }
                    }
                }
            })

            // A true value from the loading stream closes this screen through a back press.
            viewModel.loading.observe(viewLifecycleOwner, Observer { isEmpty->
                if (isEmpty) {
                    activity?.onBackPressed()
                }
            })

            val iconResId = R.drawable.ic_delete
            val icon = ContextCompat.getDrawable(binding.root.context, iconResId)
            //Delete icon tint
            val tintColor = ContextCompat.getColor(binding.root.context, R.color.toast_block)

            //Get correct callback depending on swipe direction preference
            val simpleCallback = if (AppPreferences.getInstance().isSwipeLeftToRight) {
                // The swipe direction preference selects which delete callback is built. Both
                // callbacks behave the same once a row is swiped.
                object : SwipeDeleteLeftCallback(binding.root.context, icon, tintColor) {

                    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                        // adapterPosition can be NO_POSITION while the list is changing, and the
                        // helper is trusted to return a non-GroupNotif in that case.
                        val pos = holder.adapterPosition

                        val itemAtPos = NotifBindingAdapters.getItemForPosition(adapter, pos)
                        // Only GroupNotif rows are deleted, so swiping any other item type does
                        // nothing. The deletion goes through the same listener as the adapter's
                        // delete action.
                        if (itemAtPos is GroupNotif) {
                            adapter.chatGroupClickListener.onDelete(itemAtPos)
                        }
                    }
                }
            } else {

                object : SwipeDeleteRightCallback(binding.root.context, icon, tintColor) {

                    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {

                        val pos = holder.adapterPosition

                        val itemAtPos = NotifBindingAdapters.getItemForPosition(adapter, pos)
                        if (itemAtPos is GroupNotif) {
                            adapter.chatGroupClickListener.onDelete(itemAtPos)
                        }
                    }
                }

            }

            ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.recyclerView)

            // If the host already has ads, they are applied now. Otherwise the fragment registers
            // for a later onAdsLoaded and must be removed again in onDetach.
            if (!adEnabled && activity is ChatNotifsActivity) {
                val activity = activity as ChatNotifsActivity

                if (activity.adsReady) {
                    val nativeAds = activity.nativeAds

                    if (nativeAds != null) {
                        onAdsLoaded(nativeAds)
                    }
                } else {
                    activity.adListeners?.add(this)
                }
            }


            // Reposting the current query, or an empty string when none is set, re-emits it to the
            // query's observers after the view is set up.
            val query = viewModel.query.value ?: ""
            viewModel.query.postValue(query)
        }

        return binding.root
    }

    override fun onDetach() {
        // Uses the same condition as the registration in onCreateView, so only a fragment that
        // registered is removed and the activity stops holding it.
        if (!adEnabled && activity is ChatNotifsActivity) {
            (activity as ChatNotifsActivity).adListeners?.remove(this)
        }
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Asks for confirmation before deleting every notification of the current app. The
            // message embeds the app name, so this path expects an app to be set.
            R.id.deleteAllGroupChat -> {
                activity?.let {act->
                    val res = act.resources

                    val builder = AlertDialog.Builder(act, R.style.MyAlertDialogTheme)
                    val alertDialog: AlertDialog = builder.create()

                    alertDialog.setTitle(res.getString(R.string.confirm_delete_dialog_title))
                    alertDialog.setMessage(
                        String.format(
                            res.getString(R.string.confirm_delete_all_app_messages_dialog_content),
                            viewModel.app!!.name
                        )
                    )

                    // Only the positive button deletes. The negative button just dismisses the
                    // dialog.
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        res.getString(R.string.yes),
                        DialogInterface.OnClickListener { _, _ -> viewModel.deleteAllAppNotifs() }
                    )

                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        res.getString(R.string.cancel),
                        DialogInterface.OnClickListener { _, _ -> alertDialog.dismiss() }
                    )
                    alertDialog.create()
                    alertDialog.show()
                }

                // Returning true marks the menu item as handled, so the super call below only sees
                // other items.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Cached configuration is cleared on each resume, so later reads go back to the stored
        // preferences.
        AppPreferences.getInstance().clearCachedConfig()

        // The host must be ChatNotifsActivity, otherwise the cast throws. The title updates only
        // when an app is known.
        viewModel.app?.let {
            (requireActivity() as ChatNotifsActivity).showTitle(it.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
