/*
 * Observes one LiveData on behalf of MainActivity and reacts according to kind. Kind 1 shows the
 * permission snackbar whenever the value is true. Kind 0 casts the value to Boolean and, when it
 * is false, shows the service dialog at most once per 5000 ms. The last time the dialog was shown
 * is kept in the tracking preferences, so that window also holds across activity instances.
 */
package com.teltebex.notif.ui.activity

import androidx.lifecycle.Observer
import app.notif.viewmodel.AppPreferences

/**
 * Service state indicator for checking the service state
 */
class ServiceStateObserver(private val kind: Int, private val activity: MainActivity) :
    Observer<Any> {

    /**
     * @inheritdoc
     */
    override fun onChanged(newState: Any?) {
        //1: Permission state
        if (kind == 1) {
            if (newState == true) {
                activity.showPermissionSnackbar()
            }
            return
        }

        //0: Group state

        val canCreate: Boolean = newState as Boolean

        if (!canCreate) {
            //Show the dialog at most once every 5 seconds
            val nowTime = System.currentTimeMillis()
            val lastCheckTime =
                AppPreferences.getInstance().mTrackingModel.pref.getLong("service_stop_time", 0L)

            // Say the stored time is 10000: at 13000, 3000 < 5000, so the dialog is skipped; at
            // 15000 it is shown. The default 0 lets the first check pass.
            if (nowTime - lastCheckTime >= 5000L) {
                val preferences = AppPreferences.getInstance()
                val stopTime = System.currentTimeMillis()
                preferences.mTrackingModel.pref.edit().putLong("service_stop_time", stopTime).apply()
                activity.showServiceNotWorkingDialog()
            }
        }
    }
}
