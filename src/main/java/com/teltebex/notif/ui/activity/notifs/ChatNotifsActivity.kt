/*
 * Shows one app's chat notifications inside a navigation host, with the app's icon and name in a
 * custom toolbar. onCreate builds the NotifSearchViewModel, takes the app from the launching
 * intent and picks either a detail-only or a full chat graph. It then schedules native ad loading
 * on a timer unless a preference blocks it. loadAds builds an AdLoader whose listeners receive
 * this activity, and onAdLoaded collects each ad and passes the list to adListeners once the
 * loader goes idle. The menu offers search and a confirmed delete-all, and navigating up either
 * finishes or goes back through the graph.
 */
package com.teltebex.notif.ui.activity.notifs

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R
import com.teltebex.notif.data.App
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.ui.activity.search.SearchNotifActivity
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.NotifSearchViewModel
import app.viewmodel.factory.NotifModelFactory
import app.databinding2.ToolbarImageBinding
import app.ui.main.SecurityTabActivity
import app.notif.listeners.ChatAdListener
import app.notif.listeners.ChatAdLoadedListener
import app.notif.listeners.EmptyQueryListener
import app.nav.chat.ChatGroupArgs
import app.nav.chat.ChatMessageArgs
import app.review.nativead.NativeAdsCallback
import app.billing.repo.isPremiumRefresher
import com.teltebex.notif.util.NotifBindingAdapters
import unnamed.NotifsDialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class ChatNotifsActivity : SecurityTabActivity() {


    /**
     * Read once when the activity object is built, so a later change to the preference takes
     * effect only in a new instance. When true the menu's SearchView handles queries in place;
     * when false the search item opens SearchNotifActivity.
     */
    private val searchEnabled = AppPreferences.getInstance().useSimpleSearch()


    private lateinit var viewModel: NotifSearchViewModel

    private lateinit var binding: ToolbarImageBinding

    private lateinit var navController: NavController
    private lateinit var appBarConfig: AppBarConfiguration

    /**
     * Set by loadAds; stays null when ads are disallowed, and onAdLoaded then never marks ads
     * ready.
     */
    private var adLoader: AdLoader? = null
    private var timer: Timer? = null
    /**
     * Becomes true only after the loader stops loading, so a listener added later can check it
     * instead of waiting for a callback.
     */
    var adsReady: Boolean = false
    /**
     * Replaced with a fresh list in onCreate before the timer is scheduled, so ads from an earlier
     * load are not carried over.
     */
    var nativeAds: MutableList<UnifiedNativeAd> = mutableListOf()
    /**
     * Cleared in onStop, so listeners registered while visible get no ad callbacks after the
     * activity stops.
     */
    var adListeners: MutableList<NativeAdsCallback> = mutableListOf()

    companion object {

        // Exposes the private, lateinit viewModel; calling it before onCreate has assigned the
        // field throws.
        @JvmStatic
        fun getViewModel(activity: ChatNotifsActivity): NotifSearchViewModel {
            return activity.viewModel
        }

        /** Called when one Native Ad is loaded. */
        @JvmStatic
        fun onAdLoaded(
            activity: ChatNotifsActivity,
            nativeAd: UnifiedNativeAd?
        ) {
            // A null ad is skipped but still counts as a completed callback, so readiness can
            // still be reached.
            if (nativeAd != null) activity.nativeAds.add(nativeAd)
            // With two ads requested, the first callback usually finds the loader still busy and
            // only stores its ad. The callback that finds isLoading false sets adsReady and
            // notifies every listener.
            if (activity.adLoader != null && !activity.adLoader!!.isLoading) {
                activity.adsReady = true
                if (activity.adListeners.isNotEmpty()) {
                    for (listener in activity.adListeners) {
                        // Each listener gets its own copy of the list, so later additions to
                        // nativeAds do not change what a listener already holds.
                        listener.onAdsLoaded(activity.nativeAds.toList())
                    }
                }
            }
        }


        /** Called when Native Ads are to be loaded. */
        @JvmStatic
        fun loadAds(activity: ChatNotifsActivity) {
            // Same preference check as in onCreate, repeated so a direct call to loadAds also
            // respects it.
            val disallowGMS =
                AppPreferences.getInstance().mSettingsModel.pref.getBoolean(
                    "gms_advertisement_auth",
                    false
                )
            // The premium status refresh runs on a background IO scope before the preference
            // check, so it happens even when ads are disallowed.
            CoroutineScope(Job() + Dispatchers.IO).launch {
                isPremiumRefresher(false)
            }
            if (disallowGMS) return
            val testDeviceIds = listOf(
                "89086BE21EE61AAB546367F7A97F4D99",
                "C1E7168F435A6CB027FCFAF7B696D976"
            )
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            // Applies the listed test device ids globally to every later ad request.
            MobileAds.setRequestConfiguration(configuration)
            // Both listeners receive the activity, which is how loaded ads end up in onAdLoaded.
            val builder = AdLoader.Builder(activity, activity.getString(R.string.list_chat_group_ad_id))
                .forUnifiedNativeAd(ChatAdLoadedListener(activity))
                .withAdListener(ChatAdListener(activity))

            activity.adLoader = builder.build()

            val adRequest: AdRequest = AdRequest.Builder().build()

            // Requests up to two native ads in one call.
            activity.adLoader?.loadAds(adRequest, 2)

        }

    }

    /**
     * Passes the app and its name through ChatGroupArgs and installs the full chat graph in the
     * nav host.
     */
    private fun navigateToFullChat() {
        var args = Bundle()
        args.putParcelable("extra_b_app", viewModel.app)
        args.putString("extra_app_name", viewModel.app?.name)
        val navController = Navigation.findNavController(this, R.id.myNavHostFragment)
        navController.setGraph(
            R.xml.full_chat_navigation, ChatGroupArgs.fromBundle(
                args
            ).toBundle()
        )
    }

    fun showTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_notifs)
        //viewModelFactory of NotifSearchViewModel
        val viewModelFactory = NotifModelFactory(
            applicationContext,
            NotifTrackerDatabase.getInstance(applicationContext).notifTrackerDao()
        )
        //instance of NotifSearchViewModel
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NotifSearchViewModel::class.java)

        // The ViewModel outlives configuration changes, so app is already set on recreation and
        // the intent is not read again. A graph is only chosen on first creation.
        if (viewModel.app == null) {
            if (intent.hasExtra("extra_b_app"))
                intent.getParcelableExtra<App>("extra_b_app")?.let { app ->
                    viewModel.app = app
                }
            if (intent.hasExtra("extra_go_to_detail_message")) {
                val loadItemDetail = intent.getBooleanExtra("extra_go_to_detail_message", false)
                // Remembered in the ViewModel because onSupportNavigateUp later uses it to finish
                // instead of navigating up.
                viewModel.isLoadingPending = loadItemDetail
                val groupTitle = intent.getStringExtra("extra_group_title")
                val groupUuid = intent.getStringExtra("extra_group_uuid")
                // Detail-only needs the flag plus a non-empty title and uuid. For example, flag
                // true, title "Family" and an empty uuid falls back to the full chat graph.
                val onlyDetail = loadItemDetail && !TextUtils.isEmpty(groupTitle) && !TextUtils.isEmpty(groupUuid)
                if (onlyDetail) Navigation.findNavController(this, R.id.myNavHostFragment).apply {
                    setGraph(
                        R.xml.only_detail_chat_navigation,
                        ChatMessageArgs.fromBundle(
                            Bundle().apply {
                                putParcelable("mesApp", viewModel.app)
                                putString("mesGroupTitle", groupTitle)
                                putString("mesGroupUuid", groupUuid)
                            }
                        ).toBundle()
                    )
                }
                else navigateToFullChat()
            }
            else navigateToFullChat()

        }
        val app = viewModel.app
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //display the app icon on toolbar
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Any exception while loading the icon is ignored, leaving the toolbar without the icon or
        // app name.
        try {
            if (app != null) {
                val appIcon: Drawable? = BitmapDrawable.createFromPath(
                    NotifBindingAdapters.getAppIconPath(
                        applicationContext,
                        app.packageName
                    )
                )
                if (appIcon != null) {
                    // A drawable from a file path has no bounds until they are set, so its
                    // intrinsic size is used for the logo.
                    appIcon.setBounds(0, 0, appIcon.intrinsicWidth, appIcon.intrinsicHeight)
                    supportActionBar?.title = ""
                    supportActionBar?.setLogo(appIcon)
                }
                // The action bar logo is turned off, so the icon shows through imgLogo and the
                // name through tvTitle. A null icon clears imgLogo.
                supportActionBar?.setDisplayUseLogoEnabled(false)
                showTitle(app.name)
                binding.imgLogo.setImageDrawable(appIcon)
            }
        } catch (ex: Exception) {
        }
        // Find the navigation controller to give it to the activity.
        navController = Navigation.findNavController(this, R.id.myNavHostFragment)
        val config =
            AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(object : AppBarConfiguration.OnNavigateUpListener {
                    // Used when the graph has no up destination, so up then behaves like the back
                    // button.
                    override fun onNavigateUp(): Boolean {
                        this@ChatNotifsActivity.onBackPressed()
                        return true
                    }

                })
                .build()
        appBarConfig = config
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig)
        // Each destination change would otherwise let NavigationUI set the label as the title;
        // this puts the app name back. A null app shows the text "null".
        navController.addOnDestinationChangedListener { _, _, _ ->
            //change title
            showTitle(viewModel.app?.name.toString())
        }
        showTitle(viewModel.app?.name.toString())

        val disallowGMS =
            AppPreferences.getInstance().mSettingsModel.pref.getBoolean(
                "gms_advertisement_auth",
                false
            )
        CoroutineScope(Job() + Dispatchers.IO).launch {
            isPremiumRefresher(false)
        }
        // Returning here skips the reset of nativeAds and the timer, so no ads load for this
        // instance.
        if (disallowGMS) return
        nativeAds = mutableListOf()
        // loadAds runs on the main thread after the load_ad_delay_fast delay.
        val timer = Timer()
        this.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so loading is moved to the UI thread.
                // It is skipped if the activity was destroyed during the delay.
                runOnUiThread { if (!isDestroyed) loadAds(this@ChatNotifsActivity) }
            }
        },
            resources.getInteger(R.integer.load_ad_delay_fast).toLong()
        )

    }

    /** Search functionality **/
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.list_notifs_chat_menu, menu)
        // search supported.
        if (searchEnabled) {
            // Get the SearchView and set the searchable configuration
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            (menu?.findItem(R.id.searchNotif)?.actionView as androidx.appcompat.widget.SearchView)
                .apply {
                    // Assumes current activity is the searchable activity
                    setSearchableInfo(searchManager.getSearchableInfo(componentName))
                    // Attached only when in-place search is enabled.
                    setOnQueryTextListener(EmptyQueryListener())
                    queryHint = this@ChatNotifsActivity.resources.getString(R.string.search_hint)
                }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.searchNotif -> {
                // The package name travels as a one-item list; with no app the item is null.
                if (!searchEnabled) {
                    Intent(
                        this,
                        SearchNotifActivity::class.java
                    ).apply {
                        putStringArrayListExtra(
                            "extra_apps",
                            arrayListOf(
                                viewModel.app?.packageName
                            )
                        )
                        startActivity(this)
                    }

                    true
                } else super.onOptionsItemSelected(item)
            }
            R.id.deleteAll -> {
                // Show confirm dialog at first.
                val resource = resources
                AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .create()
                    .apply {
                        setTitle(resource.getString(R.string.confirm_delete_dialog_title))
                        setMessage(resource.getString(R.string.confirm_delete_dialog_content))
                        // The positive button gets the activity and code 0, the negative gets the
                        // dialog itself and code 1. The listener decides what each does.
                        setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            resource.getString(R.string.ok),
                            NotifsDialogListener(
                                0,
                                this@ChatNotifsActivity
                            )
                        )
                        setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            resource.getString(R.string.no),
                            NotifsDialogListener(
                                1,
                                this
                            )
                        )
                        // show it
                        create()
                        show()
                    }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onStop() {
        super.onStop()
        adListeners.clear()
    }

    override fun onDestroy() {
        // Stops a pending ad load from firing after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        return when {
            // When the activity was opened toward a message detail, up closes the whole activity
            // instead of walking back the graph.
            viewModel.isLoadingPending -> {
                finish()
                true
            }
            else -> {
                // The result of this call is discarded; the returned value comes from
                // NavigationUI, which uses the fallback listener when there is nothing to go up
                // to.
                super.onSupportNavigateUp()
                NavigationUI.navigateUp(navController, appBarConfig)
            }
        }
    }

}
