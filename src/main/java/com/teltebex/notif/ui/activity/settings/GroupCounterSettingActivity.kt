package com.teltebex.notif.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel.factory.AppGroupTypeModelFactory
import app.group.viewmodel.AppGroupViewModel as GroupCounterSettingModel
import app.databinding2.RecyclerToolbarBinding
import app.ui.main.ThemedActivity
import app.manufacture.list.GroupAdapter2
import app.ui.listeners.AppGroupPositionListener
import com.teltebex.notif.R
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.util.NotifBindingAdapters

class GroupCounterSettingActivity : ThemedActivity() {
    lateinit var viewModel: GroupCounterSettingModel

    lateinit var binding: RecyclerToolbarBinding
    lateinit var adapter: GroupAdapter2

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_counter_setting)
        binding.lifecycleOwner = this

        val dao = NotifTrackerDatabase.getInstance(applicationContext).appGroupDao()
        viewModel = ViewModelProviders.of(this, AppGroupTypeModelFactory(dao)).get(GroupCounterSettingModel::class.java)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // With Up enabled, the toolbar arrow goes to onSupportNavigateUp, which returns the
            // selection.
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)
        adapter = GroupAdapter2(
                AppGroupPositionListener{ item, position ->
                    viewModel.run {
                        // Group ids are kept as strings in packageNames. A tap removes an id that
                        // is already selected or adds one that is not.
                        if (packageNames.contains(item.id.toString())) {
                            packageNames.remove(item.id.toString())
                        } else {
                            // No more groups than there are counter slots
                            val max = resources.getStringArray(R.array.notif_group_container_id_list).size
                            // With a three-entry array, ids can be added while size is 0 to 2, and
                            // a fourth tap shows the limit message. Removal is never blocked.
                            if (packageNames.size < max)
                                packageNames.add(item.id.toString())
                            else
                                NotifBindingAdapters.showToast(this@GroupCounterSettingActivity, resources.getString(R.string.reached_limitation))
                        }
                    }

                    // The list is not resubmitted on a toggle, so the tapped row is rebound to
                    // show its new state.
                    adapter.notifyItemChanged(position)
                },
                viewModel
        )
        binding.groupList.adapter = adapter
        binding.groupList.layoutManager = LinearLayoutManager(binding.root.context)
        viewModel.groups.observe(this, Observer { groups ->
            adapter.submitList(groups)
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Always answers RESULT_OK, even when no ids are selected. setResult must come before
        // onBackPressed for the data to reach the caller.
        val data = Intent()
        val selected = viewModel.packageNames.toTypedArray()
        val groupIds = ArrayList<String>()
        selected.toCollection(groupIds)
        data.putStringArrayListExtra("extra_selected_group_counter", groupIds)
        setResult(Activity.RESULT_OK, data)
        onBackPressed()
        return true
    }
}
