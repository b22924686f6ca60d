package com.teltebex.notif.ui.activity.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.viewmodel.factory.SearchModelFactory
import app.ui.selection.AppSelectionModel
import app.databinding2.RecyclerToolbarBinding2
import app.ui.main.SecurityTabActivity
import app.manufacture.list.AppPickerAdapter
import app.ui.listeners.AppPositionListener
import com.teltebex.notif.R
import com.teltebex.notif.data.App
import com.teltebex.notif.data.database.NotifTrackerDatabase

class SearchAppConditionActivity : SecurityTabActivity() {
    lateinit var binding: RecyclerToolbarBinding2
    lateinit var viewModel: AppSelectionModel

    lateinit var adapter: PagedListAdapter<App, *>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_app_condition)
        binding.lifecycleOwner = this

        val dao = NotifTrackerDatabase.getInstance(applicationContext).notifTrackerDao()
        val appDao = NotifTrackerDatabase.getInstance(applicationContext).appDao()
        val factory = SearchModelFactory(applicationContext, dao, appDao)
        viewModel = ViewModelProviders.of(this, factory).get(AppSelectionModel::class.java)

        setSupportActionBar(binding.toolbar)
        adapter = AppPickerAdapter(
                AppPositionListener { app, position ->
                    viewModel.toggleApp(app)
                    // toggleApp changes selection held in viewModel and the list is not
                    // resubmitted, so only the tapped row is rebound to show its new state.
                    adapter.notifyItemChanged(position)
                },
                viewModel
        )

        binding.appList.adapter = adapter
        binding.appList.layoutManager = LinearLayoutManager(applicationContext)
        viewModel.apps.observe(this, Observer { allApps ->
            adapter.submitList(allApps)
        })

        viewModel.hasSelectionFlagLive.observe(this, Observer { enabled ->
            title = if (viewModel.hasSelectionFlagLive.value == true) {

                // With three apps selected, 3 is passed twice: once to pick the plural form and
                // once to fill the count into the text.
                resources.getQuantityString(R.plurals.app_selected_counter,
                        viewModel.selectedPackages.size, viewModel.selectedPackages.size)
            } else {
                resources.getString(R.string.title_activity_search_notifs_app_selector)
            }
        })

        viewModel.isSelectionVisibleLive.observe(this, Observer { visible ->
            updateNavigationIcon(this, visible)
        })

        // Runs the first search so the list fills at once; with no stored query the search runs
        // with an empty string.
        val query = viewModel.query.value ?: ""
        viewModel.searchApp(query)
        // This is the starting icon. LiveData delivers to the observers above only once the
        // activity starts, and updateNavigationIcon may then replace it.
        binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_notifs_app_picker_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The cast throws if the menu is null or the item has no SearchView, so the menu resource
        // must declare one.
        val searchView = menu?.findItem(R.id.search_app_name)
                ?.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    viewModel.searchApp(query)
                }
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchApp(newText)
                return true
            }
        })
        searchView.setQueryHint(resources.getString(R.string.search_app_hint))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let { it ->
            when (it.itemId) {
                android.R.id.home -> {
                    // In selection mode, the chosen packages go back under "extra_apps" with
                    // RESULT_OK; otherwise the caller gets RESULT_CANCELED. setResult must come
                    // before onBackPressed finishes the activity.
                    if (viewModel.isSelectionVisible.value == true) {
                        val output = Intent()
                        val selected = viewModel.selectedPackages.toTypedArray()
                        val packages = ArrayList<String>()
                        selected.toCollection(packages)
                        output.putStringArrayListExtra("extra_apps", packages)
                        setResult(RESULT_OK, output)
                    } else {
                        setResult(RESULT_CANCELED)
                    }
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Plays back-to-done when selection turns on and done-to-back when it turns off. create
         * can return null, so start is called through a safe call.
         */
        fun updateNavigationIcon(activity: SearchAppConditionActivity, enabled: Boolean) {
            val drawable = AnimatedVectorDrawableCompat.create(activity, if (enabled) {
                R.drawable.vector_back_to_done
            } else {
                R.drawable.vector_done_to_back
            })
            if (activity.binding.toolbar.navigationIcon != drawable) {
                activity.binding.toolbar.navigationIcon = drawable
                drawable?.start()
            }
        }
    }
}
