/*
 * Runs an expired-notification cleanup at most once per day-long interval. It compares the current
 * time with the time stored under "clear_notif_run_time" in the tracking preferences, then reads
 * how many days to keep from the settings preferences. The cleanup itself is handed to the view
 * model's scope.
 */
package app.notif.viewmodel

import android.text.format.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoClearExpiredJob(private val model: AppGroupViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val prevRunningTime = AppPreferences.getInstance().mTrackingModel.pref.getLong("clear_notif_run_time", 0L)
            // With no stored time, the default 0 makes the gap equal to the current epoch time, so
            // the check passes on the first run.
            if (startTime - prevRunningTime >= DateUtils.DAY_IN_MILLIS) {
                val keepDaysNotifs = keepDaysBeforeClear
                // Zero or a negative number of days turns the cleanup off.
                if (keepDaysNotifs > 0) {
                    // This starts a separate coroutine in the model's scope, so run() does not
                    // wait for the cleanup to finish.
                    model.scope.launch {
                        ExpiredNotifCleanupJob(keepDaysNotifs).execute()
                    }
                }
            }
        }
    }

    // Falls back to 0 when the setting is missing or not a number
    private val keepDaysBeforeClear: Int
        get() {
            val value = AppPreferences.getInstance().mSettingsModel.pref.getString("keep_days_notif", "60")
            return if (value != null) {
                try {
                    Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    0
                }
            } else {
                0
            }
        }
}
