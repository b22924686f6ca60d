/*
 * Opens the settings screen for one custom app group. It copies the group id and name from the
 * launching intent into the group view model and shows the name as the title. Each app toggle
 * rebinds its row and sets an OK result carrying the group id.
 */
package com.teltebex.notif.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.data.settings.AppSettingViewModel
import app.data.settings.AppGroupSettingModel as CustomAppGroupSettingModel
import app.settings.base.AppSettingsActivity
import app.manufacture.list.CustomGroupAppAdapter
import app.ui.listeners.AppPositionListener

/**
 * Group setting activity
 */
class CustomGroupSettingActivity : AppSettingsActivity() {
    override val modelClass: Class<out AppSettingViewModel>
        get() = CustomAppGroupSettingModel::class.java

    override fun createAdapter() {
        val intent = intent
        if (intent != null) {
            if (viewModel is CustomAppGroupSettingModel) {
                // Each extra is copied only when present, so a missing extra leaves the view
                // model's current value in place.
                if (intent.hasExtra("extra_custom_group_id")) {
                    (viewModel as CustomAppGroupSettingModel).groupId = intent.getIntExtra("extra_custom_group_id", 0)
                }

                if (intent.hasExtra("extra_custom_group_name")) {
                    (viewModel as CustomAppGroupSettingModel).filterText = intent.getStringExtra("extra_custom_group_name")
                }
            }
        }

        if (viewModel is CustomAppGroupSettingModel) {
            val title = (viewModel as CustomAppGroupSettingModel).filterText
            // A null or empty name leaves the title unchanged.
            if (!TextUtils.isEmpty(title)) setTitle(title!!)
        }
    }

    override fun setupViews() {
        adapter = CustomGroupAppAdapter(
                AppPositionListener { app, position ->
                    viewModel.toggleApp(app)
                    adapter.notifyItemChanged(position)
                    // Runs on every toggle, so after any toggle the latest result is RESULT_OK
                    // with the group id. The reply key "extra_group_custom_id" differs from the
                    // request key read above.
                    setResultWithGroupId(this@CustomGroupSettingActivity)
                },
                viewModel as CustomAppGroupSettingModel
        )
    }

    companion object {
        private fun setResultWithGroupId(activity: CustomGroupSettingActivity) {
            val data = Intent()
            val model = activity.viewModel as CustomAppGroupSettingModel
            data.putExtra("extra_group_custom_id", model.groupId)
            activity.setResult(Activity.RESULT_OK, data)
        }
    }
}
