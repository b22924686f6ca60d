/*
 * onCreate wires everything in order: a model from NotifModelFactory, the app from the intent, the
 * header, an adapter whose rows click, delete or copy, the notifPages observer, swipe-to-delete,
 * an empty filter and finally the ad request. Deletes and read-all run as jobs in the model's
 * scope. The companion functions expose the private model and accept loaded ads from outside the
 * class.
 */
package com.teltebex.notif.ui.activity.notifs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.NotifListActivityBinding
import app.manufacture.list.NotifDetailsAdapter
import app.notif.listeners.AppNotifsAdListener
import app.notif.listeners.AppNotifsAdLoadedListener
import app.notif.listeners.AppNotifsQueryListener
import app.notif.swipe.SwipeDeleteLeftCallback
import app.notif.swipe.SwipeDeleteRightCallback
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.ListAppNotifDeleteJob
import app.notif.viewmodel.ListAppNotifsModel
import app.notif.viewmodel.ListAppReadAllJob
import app.ui.listeners.NotifListeners
import app.ui.main.SecurityTabActivity
import app.viewmodel.factory.NotifModelFactory
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R
import com.teltebex.notif.data.App
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.util.NotifBindingAdapters
import kotlinx.coroutines.launch
import unnamed.AppNotifsDialogListener

/**
 * One app's notifications (started with the app under "extra_b_app"): a paged list filtered by the
 * search item, swipe to delete a row, read all, and clear all with a confirmation.
 */
class ListAppNotifsActivity : SecurityTabActivity() {

    private lateinit var viewModel: ListAppNotifsModel
    private lateinit var binding: NotifListActivityBinding
    private lateinit var adapter: NotifDetailsAdapter
    /**
     * Stays null when ads are off, which makes isLoading null rather than false in
     * onNativeAdLoaded, so ad rows are never enabled.
     */
    private var adLoader: AdLoader? = null

    companion object {

        @JvmStatic
        fun getViewModel(activity: ListAppNotifsActivity): ListAppNotifsModel = activity.viewModel

        /** Called once per loaded native ad, and with null when the request failed. */
        @JvmStatic
        fun onNativeAdLoaded(activity: ListAppNotifsActivity, nativeAd: UnifiedNativeAd?) {
            if (nativeAd != null) activity.adapter.ads.add(nativeAd)
            // Ad rows turn on only after the loader has finished and at least one ad has arrived.
            // Example: with two ads requested, the first callback may come while the loader is
            // still loading and only stores the ad. A later callback sees loading done and enables
            // the rows after the show_ad_delay pause.
            if (activity.adLoader?.isLoading == false && activity.adapter.ads.isNotEmpty()) {
                activity.adapter.adsEnabled = true
                activity.viewModel.delayNotifyDataSetChanged(
                    activity.adapter,
                    activity.resources.getInteger(R.integer.show_ad_delay).toLong()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_app_notifs)
        binding.lifecycleOwner = this
        val factory = NotifModelFactory(
            applicationContext,
            NotifTrackerDatabase.getInstance(applicationContext).notifTrackerDao()
        )
        // ViewModelProviders keeps the model across configuration changes, which is why the app
        // check below is needed.
        viewModel = ViewModelProviders.of(this, factory).get(ListAppNotifsModel::class.java)
        // Reads the intent only when the model has no app yet, so a recreated activity keeps the
        // model's app.
        if (viewModel.app == null) viewModel.app = intent.getParcelableExtra<App>("extra_b_app")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        // Without an app, the header stays blank.
        viewModel.app?.let { app ->
            binding.titleView.text = app.name
            binding.avatarView.setImageDrawable(
                Drawable.createFromPath(NotifBindingAdapters.getAppIconPath(applicationContext, app.packageName))
            )
        }

        // A click replays the notification through sendNotifClick and the second listener deletes
        // it; a long press copies the title and text, shows the copied notice and returns true to
        // consume the press.
        adapter = NotifDetailsAdapter(NotifListeners(
            { notif -> NotifBindingAdapters.sendNotifClick(this, notif.packageName, notif.pendingIntentKey, notif.hashContent) },
            { notif -> deleteNotif(notif) },
            { notif ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(notif.title, notif.text))
                NotifBindingAdapters.notifyCopied(this)
                true
            }
        ))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each new PagedList from the model replaces the adapter's list.
        viewModel.notifPages.observe(this, Observer { list ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as PagedList<Any>)
        })

        val icon = ContextCompat.getDrawable(this, R.drawable.ic_delete)
        val tintColor = ContextCompat.getColor(this, R.color.toast_block)
        // A preference decides the swipe direction; both variants route to onRowSwiped.
        val swipe = if (AppPreferences.getInstance().isSwipeLeftToRight) {
            object : SwipeDeleteLeftCallback(this, icon, tintColor) {
                override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = onRowSwiped(holder)
            }
        } else {
            object : SwipeDeleteRightCallback(this, icon, tintColor) {
                override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = onRowSwiped(holder)
            }
        }
        ItemTouchHelper(swipe).attachToRecyclerView(binding.recyclerView)

        // Starts the model's list with an empty filter string.
        viewModel.filter("")
        loadAds()
    }

    private fun onRowSwiped(holder: RecyclerView.ViewHolder) {
        // A swiped row may hold an item that is not a Notif; such rows are left alone.
        val item = NotifBindingAdapters.getItemForPosition(adapter, holder.adapterPosition)
        if (item is Notif) deleteNotif(item)
    }

    private fun deleteNotif(notif: Notif) {
        // Both swipe and the row's delete listener end up here.
        viewModel.scope.launch { ListAppNotifDeleteJob(viewModel, notif).execute() }
    }

    /** Ads load unless the premium / no-ads flag is set, which also hides the ad rows. */
    private fun loadAds() {
        // Read from the settings; the default of false means ads load.
        adapter.loading = AppPreferences.getInstance().mSettingsModel.pref.getBoolean("gms_advertisement_auth", false)
        if (adapter.loading) return
        adLoader = AdLoader.Builder(this, getString(R.string.list_chat_group_ad_id))
            .forUnifiedNativeAd(AppNotifsAdLoadedListener(this))
            .withAdListener(AppNotifsAdListener(this))
            .build()
        // Asks for two native ads in a single request.
        adLoader?.loadAds(AdRequest.Builder().build(), 2)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_app_notifs_menu, menu)
        val searchView = menu.findItem(R.id.searchNotif).actionView as SearchView
        searchView.queryHint = getString(R.string.search_hint)
        searchView.setOnQueryTextListener(AppNotifsQueryListener(this))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val app = viewModel.app
        return when (item.itemId) {
            R.id.readAllNotifs -> {
                // Read-all needs the app; with none, the item is still reported as handled.
                if (app != null) viewModel.scope.launch { ListAppReadAllJob(viewModel, app, this@ListAppNotifsActivity).execute() }
                true
            }
            R.id.deleteAll -> {
                val dialog = AlertDialog.Builder(this, R.style.MyAlertDialogTheme).create()
                dialog.setTitle(getString(R.string.confirm_delete_dialog_title))
                dialog.setMessage(getString(R.string.confirm_delete_dialog_content))
                // The positive button's listener gets the activity and the negative one gets the
                // dialog itself, told apart by 0 and 1.
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), AppNotifsDialogListener(0, this))
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), AppNotifsDialogListener(1, dialog))
                dialog.show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back.
        onBackPressed()
        return true
    }
}
