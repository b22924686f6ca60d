/*
 * Serves as a template for app settings screens. onCreate binds the layout and builds the
 * modelClass view model from a factory over the app and app-group DAOs. It then calls setupViews
 * and then createAdapter, and attaches adapter to the list. Paged apps from the view model flow
 * into adapter, and the search menu sends every query to searchApp.
 */
package app.settings.base

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltebex.notif.R
import com.teltebex.notif.data.App
import com.teltebex.notif.data.database.NotifTrackerDatabase
import app.databinding2.ToolbarAppListBinding
import app.databinding2.ToolbarRecyclerBinding
import app.data.settings.AppSettingViewModel
import app.ui.main.SecurityTabActivity
import app.viewmodel.factory.AppModelFactory

/**
 * Base activity for app settings screens: a searchable, paged list of apps.
 */
abstract class AppSettingsActivity : SecurityTabActivity() {

    lateinit var viewModel: AppSettingViewModel
    lateinit var binding: ToolbarRecyclerBinding
    /**
     * Must be assigned in createAdapter, because onCreate reads it right afterwards and an unset
     * lateinit throws.
     */
    lateinit var adapter: PagedListAdapter<App, *>

    /**
     * Subclasses may swap the menu, but it still needs a search_app_name item that holds a
     * SearchView.
     */
    open val menuResId = R.menu.app_settings_menu

    abstract val modelClass: Class<out AppSettingViewModel>
    abstract fun setupViews()
    abstract fun createAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting)
        // Lets LiveData used in the layout's binding expressions update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        val appDao = NotifTrackerDatabase.getInstance(applicationContext).appDao()
        val appGroupDao = NotifTrackerDatabase.getInstance(applicationContext).appGroupDao()
        val factory = AppModelFactory(applicationContext, appDao, appGroupDao)
        viewModel = ViewModelProviders.of(this, factory).get(modelClass)

        // fails fast if the layout binding is not the app list binding
        binding as ToolbarAppListBinding
        setupViews()
        createAdapter()

        binding.appList.adapter = adapter
        binding.appList.layoutManager = LinearLayoutManager(applicationContext)

        viewModel.apps.observe(this, Observer<PagedList<App>> { adapter.submitList(it) })

        // The view model outlives recreation, so the last query is applied again; when there is
        // none, searchApp gets an empty string.
        val query = viewModel.query.value ?: ""
        viewModel.searchApp(query)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(menuResId, menu)
        val mgr = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val search = menu?.findItem(R.id.search_app_name)
        val searchView = search?.actionView as SearchView
        searchView.setSearchableInfo(mgr.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent.
                query?.let { viewModel.searchApp(it) }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchApp(newText)
                return true
            }
        })
        searchView.queryHint = resources.getString(R.string.search_app_hint)
        return true
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, so receivers of this action hear each time the screen leaves the
        // foreground.
        sendBroadcast(Intent("ACTION_UPDATE_FG_NOTIF_CONTENT"))
    }
    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act like back.
        onBackPressed()
        return true
    }
}
