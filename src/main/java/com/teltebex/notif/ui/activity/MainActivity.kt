/*
 * Builds the main screen: it binds the layout, gets an AppGroupViewModel scoped to this activity
 * and wires a view pager, a chip bottom navigation, a floating button and a drawer menu to it. The
 * view model's selectedGroupId LiveData is the hub: page swipes write it directly, chip taps pass
 * through selectGroup, and its observer keeps the page, the selected chip and the floating button
 * in step. When the groups LiveData delivers a non-empty list, the drawer's group submenu is
 * rebuilt, groupStatuses is filled with one tab object per group, and the chips are recreated.
 * Child screens started with request codes 1326 and 1327 report back through onActivityResult,
 * which either restarts through the splash screen or rebinds fragments; a 1328 result refreshes
 * one custom group. Two ServiceStateObserver instances turn canCreateGroup and isBusy changes into
 * a dialog or a snackbar.
 */
package com.teltebex.notif.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.teltebex.notif.R
import app.billing.repo.isPremiumRefresher
import app.cache.AppConfigCache
import app.cache.GroupCounterCache
import app.notif.loader.AllTab
import app.notif.loader.AppGroupTab
import app.notif.loader.BaseTab
import app.notif.loader.ChatTab
import app.notif.loader.FavoriteTab
import app.notif.loader.NewTab
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.AppGroupViewModel
import app.notif.viewmodel.AutoClearExpiredJob
import app.notif.viewmodel.FabClickContinuation
import app.notif.viewmodel.RefreshCustomGroupData
import app.notif.viewmodel.ServiceRunningCheckJob
import app.viewmodel.factory.AppGroupModelFactory
import com.teltebex.notif.data.AppGroup
import com.teltebex.notif.data.database.NotifTrackerDatabase
import app.databinding2.MainActivityBinding2
import com.teltebex.notif.service.ScanDeviceAppService
import com.teltebex.notif.ui.activity.group.ManageGroupActivity
import com.teltebex.notif.ui.activity.settings.BlockAppSettingActivity
import com.teltebex.notif.ui.activity.settings.SaveAppSettingActivity
import com.teltebex.notif.ui.activity.settings.SettingsActivity
import app.ui.chipnav.ChipClickHandler
import app.ui.chipnav.FunctionClickListener
import app.ui.chipnav.item.BottomChipMenuItem
import com.teltebex.notif.ui.bottomnavigation.view.ChipItemView
import app.notif.ui.tabs.AppWithNotifsFragment
import app.notif.ui.list.ItemSelectionCallback
import app.ui.main.AppGroupMenuItemClickListener
import app.ui.main.DialogDismissListener
import app.ui.main.DrawerStateListener
import app.ui.main.NotifListenerRebindListener
import app.ui.main.SecurityTabActivity
import app.ui.main.StoragePermissionClickListener
import com.teltebex.notif.util.NotifBindingAdapters
import com.teltebex.notif.widget.ThemeUtils
import com.teltebex.notif.ui.viewpager.MainViewPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Main screen with the group tabs, the bottom navigation and the navigation drawer
 */
class MainActivity : SecurityTabActivity(), NavigationView.OnNavigationItemSelectedListener,
    ItemSelectionCallback {
    /**
     * Assigned first thing in onCreate; every UI method here reaches its views through it, so
     * calling one before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding2
    /**
     * Obtained through ViewModelProviders, so the same instance survives configuration changes;
     * its groupStatuses map is keyed by both page position and tab id.
     */
    lateinit var viewModel: AppGroupViewModel

    /**
     * Update the main group menu
     */
    private fun updateGroupMenu(groups: List<AppGroup>) {
        // Rebuilds the drawer's group submenu from scratch. The submenu is cleared, the manage
        // entry is added first, and then one entry is added for each group that has a setting menu
        // and is visible. For groups A (visible, with menu) and B (hidden), only Manage and A
        // appear.
        val navigationMenu = binding.navigationView.menu
        val groupMenu = navigationMenu.findItem(R.id.groupMainMenu)
        val subMenu = groupMenu.subMenu!!
        // Clearing first keeps repeated groups updates from stacking duplicate entries, which is
        // also why the manage entry has to be added back right after.
        subMenu.clear()
        addManageGroupMenuItem()
        for (group in groups) {
            if (!group.hasSettingMenu) {
                continue
            }
            if (!group.isVisible) {
                continue
            }
            // Entries are added by title only, with no item id; each one's click is handled by its
            // own AppGroupMenuItemClickListener, which receives the group.
            val gMenu = subMenu.add(group.groupName)
            gMenu.setIcon(group.iconDrawableResFromIconId)

            gMenu.setOnMenuItemClickListener(
                AppGroupMenuItemClickListener(
                    this,
                    group
                )
            )
        }
    }

    /**
     * Shown by ServiceStateObserver when canCreateGroup becomes false. The positive button goes to
     * NotifListenerRebindListener and the negative one to DialogDismissListener, and both are
     * given the dialog itself.
     */
    fun showServiceNotWorkingDialog() {
        val resources = resources
        val alertDialog =
            AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .create()
        alertDialog.setTitle(resources.getString(R.string.service_not_works_title))
        alertDialog.setMessage(
            resources.getString(
                R.string.service_not_works_content
            )
        )
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.service_not_works_yes),
            NotifListenerRebindListener(this, alertDialog)
        )

        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.service_not_works_no),
            DialogDismissListener(
                alertDialog
            )
        )
        // create() forces the dialog's content to be built before show() puts it on screen.
        alertDialog.create()
        alertDialog.show()

    }

    /**
     * Anchors the snackbar on the first child of the content frame, which is the layout set by
     * DataBindingUtil. If that view cannot be found, snackbar stays null and nothing is shown. The
     * snackbar is indefinite, so it stays until its grant action, which goes to
     * StoragePermissionClickListener, or a dismissal.
     */
    fun showPermissionSnackbar() {
        var snackbar: Snackbar? = null
        val view: View? = findViewById(android.R.id.content)
        val groupView = view as? ViewGroup
        val msg = groupView?.getChildAt(0)
        if (msg != null) {
            snackbar = Snackbar.make(
                msg,
                getString(R.string.need_permission_intro),
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(
                    getString(R.string.grant_btn),
                    StoragePermissionClickListener(this)
                )
        }
        snackbar?.setActionTextColor(Color.RED)
        snackbar?.show()
    }

    /**
     * Allows selection only while the floating button is visible on screen; isShown also requires
     * every ancestor view to be visible.
     */
    override fun isSelectable(): Boolean {
        return binding.fab.isShown
    }

    /**
     * Acts only when position is the selected chip's id and the selected group equals that chip's
     * group status. In that case, if a tab is cached for the status, the floating button is
     * hidden.
     */
    override fun onItemSelected(position: Int) {
        if (position == binding.bottomNavigation.selectedItemId) {
            val groupStatus = viewModel.getGroupStatus(binding.bottomNavigation.selectedItemId)
            val selectedId = viewModel.selectedGroupId.value
            // An unset selection, or a selection of another group than the chip's, leaves the
            // button as it is.
            if (selectedId == null || selectedId != groupStatus) {
                return
            }

            if (viewModel.groupStatuses[groupStatus] != null) {
                binding.fab.hide()
            }
        }
    }

    /**
     * Mirrors onItemSelected, using the same guards, but lets the cached tab put the button back
     * through its own showFab. With no cached tab, the button is left unchanged.
     */
    override fun onItemDeselected(position: Int) {
        if (position == binding.bottomNavigation.selectedItemId) {
            val groupStatus = viewModel.getGroupStatus(binding.bottomNavigation.selectedItemId)
            val selectedId = viewModel.selectedGroupId.value
            if (selectedId == null || selectedId != groupStatus) {
                return
            }

            // The lookup uses the group status, so it relies on the position key stored by the
            // groups observer.
            val cacheTab = viewModel.groupStatuses[groupStatus] ?: return
            cacheTab.showFab(binding.fab)
        }

    }

    /**
     * Add manage group menu item
     */
    private fun addManageGroupMenuItem() {
        // Appends the manage entry to the end of the group submenu. onCreate calls it once, and
        // updateGroupMenu calls it again after each clear, so there is exactly one entry after
        // every rebuild.
        val navigationMenu = binding.navigationView.menu
        val groupMenu = navigationMenu.findItem(R.id.groupMainMenu)
        val subMenu = groupMenu.subMenu!!
        val manageGroupMenu = subMenu.add(
            resources
                .getString(R.string.main_menu_manage_group)
        )
        manageGroupMenu.setIcon(R.drawable.ic_group)

        manageGroupMenu.setOnMenuItemClickListener {
            val intent = Intent(this, ManageGroupActivity::class.java)
            // Request code 1327 makes onActivityResult restart the app through the splash screen
            // when the manager returns RESULT_OK.
            this.startActivityForResult(intent, 1327)
            binding.drawerLayout.closeDrawers()
            // Returning true marks the click as consumed.
            true
        }

    }


    /**
     * Update tab counter
     */
    fun updateTabCounter(@IdRes tabId: Int, counter: Int) {

        // The counter lives in the menu item's action view. Ids with no matching item, or whose
        // action view is not a ViewGroup, are skipped. With activeCount 12, a counter of 1500
        // shows "999+ / 12", a counter of 7 shows "7 / 12", and any negative counter clears the
        // text.
        val nImpl = binding.navigationView.menu.findItem(tabId)
        val groupCounterView = nImpl?.actionView
        if (groupCounterView is ViewGroup) {
            // The !! throws if the action view has no tvCounter child.
            val countTextView: TextView = groupCounterView.findViewById<TextView>(R.id.tvCounter)!!
            countTextView.text = if (counter > 999)
                "999+ / " + AppConfigCache.activeCount
            else if (counter >= 0)
                "$counter / " + AppConfigCache.activeCount
            else
                ""
        }
    }

    /**
     * Handle activity result for this main activiy
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Anything other than RESULT_OK is ignored, so backing out of a child screen changes
        // nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1326 -> {
                // The settings screen reports what changed through the result intent's action; a
                // null or unknown action does nothing.
                when (intent?.action) {
                    "require_restart" -> {
                        // NEW_TASK together with CLEAR_TASK drops the whole task, so the app
                        // starts fresh from the splash screen; finish() then ends this instance.
                        val intent =
                            Intent(this, SplashScreenActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        or Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        or Intent.FLAG_ACTIVITY_NO_ANIMATION
                            )
                        startActivity(intent)
                        finish()
                    }
                    "prefs_use_short_content" -> {
                        // The short-content preference only changes how items are shown, so every
                        // attached AppWithNotifsFragment has its list adapter rebound, and nothing
                        // is reloaded.
                        binding.viewPager.adapter?.let { adapter ->
                            if (adapter is MainViewPagerAdapter) {
                                // fragments lists only the fragments currently added to the
                                // manager; because the offscreen limit equals the page count,
                                // pages stay attached after being created.
                                for (fragment in adapter.fragmentManager.fragments) {
                                    if (fragment !is AppWithNotifsFragment) {
                                        continue
                                    }
                                    fragment.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            1327 -> {
                val intent =
                    Intent(this, SplashScreenActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                startActivity(intent)
                // Counters are rebuilt, with sendUpdate = true, after the splash screen has been
                // started and before this activity finishes.
                GroupCounterCache.reInitCache(this, sendUpdate = true)
                finish()
            }
            1328 -> {
                if (intent != null) {
                    val groupId =
                        intent.getIntExtra("extra_group_custom_id", -1)

                    // The -1 default and the > 0 test skip results that carry no usable custom
                    // group id; 0 is rejected as well.
                    if (groupId > 0) {
                        binding.viewPager.adapter?.let { adapter ->
                            if (adapter is MainViewPagerAdapter) {
                                for (fragment in adapter.fragmentManager.fragments) {
                                    if (fragment !is AppWithNotifsFragment) {
                                        continue
                                    }
                                    // Only fragments bound to an app group can carry the group
                                    // search repository that is matched below.
                                    if (!fragment.hasAppGroup()) {
                                        continue
                                    }
                                    val feedBase = fragment.viewModel.groupSearchRepository
                                    // Only the fragment whose repository kind equals the returned
                                    // id reloads. The reload runs on that fragment's own view
                                    // model scope, so the other pages are left untouched.
                                    if (feedBase != null && feedBase.kind == groupId) {
                                        val groupViewModel = fragment.viewModel
                                        groupViewModel.coroutineScope.launch {
                                            RefreshCustomGroupData(groupViewModel).run()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Intercept the back event
     */
    override fun onBackPressed() {
        // When the drawer is open, back only closes it; the default handling runs only when back
        // is pressed with the drawer shut.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else
            super.onBackPressed()
    }

    /**
     * @inheritdoc
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .setContentView<MainActivityBinding2>(
                this,
                R.layout.activity_main
            )
        // Lets the layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this


        val appGroupDao = NotifTrackerDatabase.getInstance(applicationContext)
            .appGroupDao()
        val viewModelFactory = AppGroupModelFactory(
            applicationContext,
            appGroupDao
        )
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AppGroupViewModel::class.java)

        // The toolbar is shown with an empty title and an up button; onSupportNavigateUp turns
        // that button into a drawer opener.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            this.title = ""
        }


        //Set up the bottom navigation
        binding.bottomNavigation.setOnItemSelectedListener { pos ->
            val groupId = viewModel.getGroupStatus(pos)
            // The chip id is turned into a group status by getGroupStatus before it reaches
            // selectGroup.
            viewModel.selectGroup(groupId)
        }

        //Set up the floating action button
        binding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val mainNotifsViewModel = viewModel
                val activity = this@MainActivity
                // The selection is read at click time and falls back to -1 when no group has been
                // selected yet.
                val selectedGroupId =
                    viewModel.selectedGroupId.value
                        ?: -1
                // The continuation runs in the view model's scope and receives the group id and
                // this activity.
                mainNotifsViewModel.scope.launch {
                    mainNotifsViewModel.FabClickContinuation(
                        selectedGroupId,
                        activity
                    )
                }
            }
        })

        //Set up view pager
        binding.viewPager.adapter = MainViewPagerAdapter(
            viewModel,
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )

        // Keeping every page alive lets onActivityResult reach each fragment through
        // fragmentManager.fragments. The value 4 is used only when no adapter is set.
        binding.viewPager.offscreenPageLimit = binding.viewPager.adapter?.count ?: 4

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A swipe writes the page index straight into selectedGroupId, and the observer
                // below then matches the chip and the button to it.
                viewModel.selectedGroupId.value = position
                try {
                    val adapter = binding.viewPager.adapter as MainViewPagerAdapter
                    // For a position that already has a fragment, instantiateItem returns that
                    // existing fragment instead of creating a new one.
                    val fragment = adapter.instantiateItem(binding.viewPager, position) as Fragment
                    if (fragment is AppWithNotifsFragment) {
                        fragment.refreshAdState()
                    }
                } catch (ignored: Exception) {
                    ignored.toString()
                }
            }
        })


        // The observer works in two passes. Say selectedGroupId becomes 2 while the pager shows
        // page 0: only the page moves, which fires onPageSelected, which stores 2 again. The
        // second call then finds page 2 equal to 2 and runs the else branch, which syncs the chip
        // and the button.
        viewModel.selectedGroupId.observe(this, Observer { groupId ->
            val selectedTabIndex = binding.viewPager.currentItem
            if (selectedTabIndex != groupId) {
                binding.viewPager.currentItem = groupId
            } else {
                // When the selected chip belongs to another group, the chip for the cached tab's
                // tabId is selected instead, falling back to tab_all when no tab is cached yet.
                if (viewModel.getGroupStatus(binding.bottomNavigation.selectedItemId) != groupId) {
                    binding.bottomNavigation.setItemSelected(
                        viewModel.groupStatuses[groupId]?.tabId
                            ?: R.id.tab_all
                    )
                }
                // Each tab change, by chip or by swipe, ends here: the FAB is hidden, then the
                // selected tab shows it where its showFab does.
                onItemSelected(binding.bottomNavigation.selectedItemId)
                onItemDeselected(binding.bottomNavigation.selectedItemId)
            } //endIf
        })

        //Select the tab passed in the intent
        if (intent != null && intent.hasExtra("extra_tab_id")) {
            // Applied by the groups observer when the first list arrives. R.id.tab_new is only the
            // fallback for an extra that cannot be read as an int.
            selectedTabId = intent.getIntExtra(
                "extra_tab_id",
                R.id.tab_new
            )
        }

        //Listen and adjust ui for can create group permission
        viewModel.canCreateGroup.observe(this, ServiceStateObserver(0, this))

        //Listen and adjust ui for busy permission
        viewModel.isBusy.observe(this, ServiceStateObserver(1, this))

        //Listen to group to create the bottom menu
        viewModel.groups.observe(this, Observer { groups ->
            if (groups.isNullOrEmpty())
                // A null or empty list leaves the previous menu, tabs and chips in place.
                return@Observer

            updateGroupMenu(groups)
            viewModel.run {
                // Inside run, context and groupStatuses belong to the view model.
                val resources = context.resources
                //Init cache for all tabs
                groups.forEachIndexed { pos, group ->
                    val tab: BaseTab =
                        if (group.isNewGroup) {
                            val newTabName =
                                resources.getString(R.string.tab_new)
                            NewTab(newTabName, pos)
                        } else if (group.isFavoriteGroup) {
                            val favorTabName =
                                resources.getString(R.string.tab_favorite)
                            FavoriteTab(favorTabName, pos)
                        } else if (group.isChatGroup) {
                            val chatTabName =
                                resources.getString(R.string.tab_chat)
                            ChatTab(chatTabName, pos)
                        } else if (group.isAllGroup) {
                            val allTabName =
                                resources.getString(R.string.tab_all)
                            AllTab(allTabName, pos)
                        } else {
                            AppGroupTab(group, pos)
                        }
                    // Each tab is stored twice: under its page position, for lookups by group
                    // status, and under its tabId, for lookups by chip id.
                    groupStatuses.put(pos, tab)
                    groupStatuses.put(tab.tabId, tab)
                }
            }

            // Tells the pager that the number of pages may have changed, then resets the offscreen
            // limit to the new count.
            binding.viewPager.adapter?.notifyDataSetChanged()
            binding.viewPager.offscreenPageLimit = binding.viewPager.adapter?.count ?: 4

            with(binding.bottomNavigation) {
                val ctx = context
                val items = mutableListOf<BottomChipMenuItem>()
                val indicatorColor =
                    ContextCompat.getColor(ctx, R.color.bcn_default_badge_color)
                val backgroundColor =
                    ThemeUtils.resolveColor(
                        ctx,
                        R.attr.colorButtonNormal
                    )
                val defaultTintColor =
                    ContextCompat.getColor(ctx, R.color.bcn_default_unselected_color)
                // Chips shrink as the number of groups grows: up to 3 groups give 1.0, 4 or 5 give
                // 0.5, and 6 or more give 0.0.
                val zoomRatio = if (groups.size <= 3) 1.0f else if (groups.size >= 6) 0.0f else 0.5f

                groups.forEach { g ->
                    //Badge color is the group color at 15% of its alpha
                    val groupColor = Color.parseColor(g.color)
                    // For an opaque group colour, the badge alpha is (255 × 0.15).toInt() = 38,
                    // and red, green and blue stay the same. parseColor throws
                    // IllegalArgumentException for a colour string it cannot read.
                    val badgeColor = Color.argb(
                        (Color.alpha(groupColor) * 0.15).toInt(),
                        Color.red(groupColor),
                        Color.green(groupColor),
                        Color.blue(groupColor)
                    )
                    // The chip background is the faded group colour; the indicator, button and tint
                    // colours fill the badge, disabled and unselected colours.
                    items.add(
                        BottomChipMenuItem(
                            g.appGroupTabId,
                            g.groupName,
                            g.iconDrawableResFromIconId,
                            true,
                            null,
                            Color.parseColor(g.color),
                            Color.parseColor(g.color),
                            badgeColor,
                            indicatorColor,
                            backgroundColor,
                            defaultTintColor
                        )
                    )
                }

                // A single click handler is shared by all chips, each of which is wrapped in its
                // own FunctionClickListener.
                val functionClickHandler = ChipClickHandler(this)
                // The old chips are removed first, so each groups update replaces them rather than
                // appending to them.
                removeAllViews()
                items.forEach { item ->
                    addView(createItemView(zoomRatio).also { v: ChipItemView ->
                        v.bind(item)
                        v.setOnClickListener(
                            FunctionClickListener(
                                functionClickHandler
                            )
                        )
                    })
                }
                viewModel.run {
                    // Selects the group for selectedTabId, which comes from the intent extra when
                    // present. The first group's tab id, which exists because of the empty check
                    // above, is passed alongside as the second selection value.
                    selectGroup(getGroupStatus(selectedTabId))
                }
                binding.bottomNavigation.setInitialSelection(selectedTabId, groups[0].appGroupTabId)
            }
        }) //endCall


        //Update the premium menu title if the premium was purchased
        val settingsModel = AppPreferences.getInstance().mSettingsModel
        // Only this stored flag decides the premium menu title here; the refresh below runs on its
        // own Main-dispatcher scope, and its result is not awaited.
        val isGmsPremium = settingsModel.pref.getBoolean("gms_advertisement_auth", false)
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            isPremiumRefresher(forceRefresh = false)
        }
        if (isGmsPremium) {
            val premiumMenuItem =
                binding.navigationView.menu.findItem(R.id.menu_premium)
            premiumMenuItem?.setTitle(R.string.main_menu_is_premium)
        }

        //Init navigation menu
        binding.navigationView.setNavigationItemSelectedListener(this)
        // The DrawerStateListener receives this activity.
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))

        //Add the manage group item to the group menu
        addManageGroupMenuItem()

        //Start pre-processing job app
        val needPermissions = ScanDeviceAppService.requiredPermissions
        // Scanning starts only when hasPermissions returns true for the scan service's permissions and
        // pre-processing has not completed. onRequestPermissionsResult repeats this check for
        // request 1001.
        if (NotifBindingAdapters.hasPermissions(
                this, needPermissions
            ) && !AppPreferences.getInstance().isPreProcessingComplete
        ) {
            //Start scanning the device apps
            val intent = Intent(this, ScanDeviceAppService::class.java)
            startService(intent)
        }

        viewModel.scope.launch {
            // Cleanup of expired items is launched once per onCreate, in the view model's scope.
            AutoClearExpiredJob(viewModel).run()
        }
    }//endOnCreate

    /**
     * Handler click navigation view items
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = true
        // Ids not listed here return false, but the drawer is closed in every case.
        when (item.itemId) {
            R.id.menu_edit_save -> {
                //Go to saved app setting page
                val intent =
                    Intent(this, SaveAppSettingActivity::class.java)
                startActivity(intent)
            }
            R.id.blocked_app_settings -> {
                //Go to black list app setting page
                val intent =
                    Intent(this, BlockAppSettingActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_intro -> {
                val intent =
                    Intent(this, NotifTrackerIntroActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_about -> {
                //Go to about page
                val intent =
                    Intent(this, AboutActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_settings -> {
                //Go to setting page for changing the app configuration
                val intent =
                    Intent(this, SettingsActivity::class.java)

                // Started with 1326 so that onActivityResult can restart the app or rebind the
                // lists, depending on the returned action.
                startActivityForResult(
                    intent,
                    1326
                )
            }
            R.id.menu_help -> {
                val intent =
                    Intent(this, DeviceConfigHelperActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_premium -> {
                //Go to premium page
                val intent =
                    Intent(this, UpgradePremiumActivity::class.java)
                startActivity(intent)
            }
            // Started with 1327, like the group menu's entry, so edits apply when it returns.
            R.id.menu_manage_group -> {
                //Go to manage group page
                val intent =
                    Intent(this, ManageGroupActivity::class.java)
                startActivityForResult(intent, 1327)
            }
            else -> handled = false
        }
        binding.drawerLayout.closeDrawers()
        return handled
    }

    /**
     * @inheritdoc
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1001 is handled, and only the first result is checked; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0
                && !AppPreferences.getInstance().isPreProcessingComplete
            ) {
                //Start scanning the device apps
                val intent = Intent(this, ScanDeviceAppService::class.java)
                startService(intent)
            }
        }
    }

    /**
     * @inheritdoc
     */
    override fun onResume() {
        // Runs each time the screen comes back, so the permission and listener states are checked
        // again after the user leaves to grant them.
        super.onResume()

        //Clear preferences cached
        AppPreferences.getInstance().clearCachedConfig()

        viewModel.scope.launch {
            // The check job receives both the view model and this activity.
            ServiceRunningCheckJob(viewModel, this@MainActivity).execute()
        }

        //Permissions needed by the scan service
        viewModel.canDeleteGroup.value =
            NotifBindingAdapters.hasPermissions(
                this,
                ScanDeviceAppService.requiredPermissions
            )

        // Both states are set just above, so the !! reads on the next statement never see null.
        // isBusy becomes true when either the scan permissions or notification listener access is
        // missing, and its observer then shows the snackbar.
        viewModel.canMoveGroup.value =
            NotifBindingAdapters.hasNotifListenerAccess(this)

        //Busy when one of both states is missing
        viewModel.isBusy.value = viewModel.canMoveGroup.value!!.not() || viewModel.canDeleteGroup.value!!.not()
    }

    /**
     * @inheritdoc
     */
    override fun onSupportNavigateUp(): Boolean {
        // The home button opens the drawer.
        binding.drawerLayout.openDrawer(GravityCompat.START)
        // Returning true reports the up event as handled.
        return true
    }
}
