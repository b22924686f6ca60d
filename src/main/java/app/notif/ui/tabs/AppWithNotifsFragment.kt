/*
 * Subclasses supply only tabId and, optionally, appGroup. onCreateView uses both to get a
 * fragment-scoped MainNotifsModel, picks the display mode, and puts the matching adapter and
 * observer on the RecyclerView. It then asks the model for an empty search so the first results
 * arrive. Row menu picks are routed by item id to model calls or job objects. submitPagedList
 * reads the binding made here, so it needs onCreateView to have run first.
 */
package app.notif.ui.tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.databinding2.AppListFragmentBinding
import app.manufacture.list.MainNotifDetailsAdapter
import app.manufacture.list.NativeAdAdapter
import app.notif.ads.adapter.AdsPagedAdapter
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.BlockAppClickAction
import app.notif.viewmodel.MainDoNotSaveJob
import app.notif.viewmodel.MainNotifsModel
import app.notif.viewmodel.UnblockAppClickAction
import app.ui.listeners.AppWithNotifsListeners
import app.ui.listeners.NotifActionListeners
import app.viewmodel.factory.TabModelFactory
import com.teltebex.notif.R
import com.teltebex.notif.data.AppGroup
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.data.pojo.AppWithNotifs
import com.teltebex.notif.ui.list.NoPredictiveAnimationLinearLayoutManager
import kotlinx.coroutines.launch
import unnamed.NotifClickHandler
import unnamed.PagedListObserver
import kotlin.jvm.internal.Ref

/**
 * One main-screen tab: the paged list of apps with notifications that the tab's MainNotifsModel
 * (built by TabModelFactory for tabId) finds, or, for display type "1", its notifications. A row opens
 * the app's notifications, its button opens the app; its menu marks them read, blocks or unblocks the
 * app, or stops saving it.
 */
abstract class AppWithNotifsFragment : Fragment() {
    /**
     * Set in onCreateView through a ViewModelProvider scoped to this fragment, so the same model
     * comes back while the fragment lives; reading it before then throws.
     */
    lateinit var viewModel: MainNotifsModel
    /**
     * Stays null in display type "1", where a MainNotifDetailsAdapter is used instead;
     * refreshAdState then does nothing.
     */
    var adapter: NativeAdAdapter? = null
    lateinit var binding: AppListFragmentBinding

    /**
     * Passed to TabModelFactory together with appGroup when the model is built; the plain tabs
     * return a fixed R.id tab id, and the group tab returns its group's id.
     */
    abstract val tabId: Int
    open val appGroup: AppGroup? get() = null

    fun hasAppGroup(): Boolean = appGroup != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_notifs_layout, container, false)
        val context = requireContext()
        val database = NotifTrackerDatabase.getInstance(context.applicationContext)
        viewModel = ViewModelProvider(this, TabModelFactory(context, database.appDao(),
                database.notifTrackerDao(), database.appGroupDao(), tabId, appGroup)).get(MainNotifsModel::class.java)
        // A group's own type takes precedence over the global preference: a group of type 1 asks
        // for mode "1" even when the preference says otherwise, while tabs without a group use the
        // preference.
        val type = appGroup?.type?.toString() ?: AppPreferences.getInstance().displayType
        // "1" shows the tab's notifications where its model has a feed (the chat tab has none).
        viewModel.displayType = if (type == "1" && viewModel.chatSearchRepository != null) "1" else "0"
        binding.recyclerView.layoutManager = NoPredictiveAnimationLinearLayoutManager(context)
        if (viewModel.displayType == "1") {
            // Two NotifClickHandler instances, told apart by 0 and 1, are cast to click callbacks;
            // the third callback always returns false, and menu picks go to onNotifMenuAction.
            @Suppress("UNCHECKED_CAST")
            val notifAdapter = MainNotifDetailsAdapter(NotifActionListeners(NotifClickHandler(0, this) as (Notif) -> Unit,
                    NotifClickHandler(1, this) as (Notif) -> Unit, { false }, { notif, itemId -> onNotifMenuAction(notif, itemId) }))
            binding.recyclerView.adapter = notifAdapter
            // Observed with the view's lifecycle, so updates stop when the view is destroyed even
            // if the fragment lives on.
            viewModel.chatPagedList.observe(viewLifecycleOwner, PagedListObserver<Any>(1, notifAdapter, this))
            viewModel.search2("")
            return binding.root
        }
        val listAdapter = NativeAdAdapter(AppWithNotifsListeners(
                { app -> viewModel.openNotifsActivity(context, app) },
                { app, itemId -> onAppMenuAction(app, itemId) },
                // The row's button: the listener service opens the app, as NotifGroupViewModel.forwardToApp asks it to.
                { app -> context.sendBroadcast(Intent("ACTION_FORWARD_TO_APP").putExtra("extra_pkg_name", app.app.packageName)) },
                null))
        adapter = listAdapter
        binding.recyclerView.adapter = listAdapter
        viewModel.searchPagedList.observe(viewLifecycleOwner, PagedListObserver<Any>(0, listAdapter, this))
        viewModel.search2("")
        return binding.root
    }

    /**
     * The context is taken before launching, and each branch runs inside the model's
     * coroutineScope; item ids not listed here are ignored.
     */
    private fun onAppMenuAction(app: AppWithNotifs, itemId: Int) {
        val context = requireContext()
        viewModel.coroutineScope.launch {
            when (itemId) {
                R.id.markAsReadNotif -> viewModel.onMarkAsReadClick(context, app)
                R.id.blockApp -> BlockAppClickAction(viewModel, Ref.IntRef(), app, false, context).execute()
                R.id.unblockApp -> UnblockAppClickAction(viewModel, Ref.IntRef(), app, true, context).execute()
                R.id.doNotSave -> MainDoNotSaveJob(viewModel, app, false, context).execute()
            }
        }
    }

    /**
     * Handles the same four menu ids as onAppMenuAction, but through direct model calls without
     * launching a coroutine here; other ids are ignored.
     */
    private fun onNotifMenuAction(notif: Notif, itemId: Int) {
        val context = requireContext()
        when (itemId) {
            R.id.markAsReadNotif -> viewModel.onMarkAsReadNotifClick(context, notif)
            R.id.blockApp -> viewModel.onNotifsBlockAppClick(context, notif)
            R.id.unblockApp -> viewModel.onNotifsUnblockAppClick(context, notif)
            R.id.doNotSave -> viewModel.onNotifDoNotSaveClick(context, notif)
        }
    }

    /** Ad rows show only for free users, and only once ads are loaded. */
    fun refreshAdState() {
        // The flag reads false when it was never stored, so ads stay possible by default.
        val premium = AppPreferences.getInstance().mSettingsModel.pref
                .getBoolean("gms_advertisement_auth", false)
        // Example: a free user with two loaded ads gets setLoading(false) and sees ad rows, but
        // with no ads loaded yet gets setLoading(true); a null adapter in notification mode skips
        // all of this.
        adapter?.let {
            it.setLoading(premium || it.nativeAds.isEmpty()) // true hides the ad rows
            it.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitPagedList(fragment: AppWithNotifsFragment, adapter: AdsPagedAdapter, list: PagedList<*>) {
            adapter.submitList(list as PagedList<Any>)
            // The loading view hides once any list arrives; the empty view shows only while the
            // submitted list has no items, for example after a search that matches nothing.
            fragment.binding.loadingContainer.visibility = View.GONE
            fragment.binding.emptyContainer.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
