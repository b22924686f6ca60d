/*
 * Deletes stored notifications older than a set number of days, then records the cleanup's run
 * time in the tracking preferences.
 */
package app.notif.viewmodel

import android.text.format.DateUtils
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.data.database.NotifTrackerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExpiredNotifCleanupJob(private val days: Int) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        // With 7 days the cutoff is 7 × 86,400,000 = 604,800,000 ms before now.
        val durationMillis = days.toLong() * DateUtils.DAY_IN_MILLIS
        val timeAgoMillis = System.currentTimeMillis() - durationMillis
        val database = NotifTrackerDatabase.getInstance(NotifTrackerApp.getInstance())
        database.notifTrackerDao()
            .deleteOlderThan(timeAgoMillis)
        val settings = AppPreferences.getInstance()
        val runTimeMillis = System.currentTimeMillis()
        // The timestamp is written only after the delete call returns, and apply saves it
        // asynchronously.
        settings.mTrackingModel.pref.edit()
            .putLong("clear_notif_run_time", runTimeMillis)
            .apply()
    }
}
