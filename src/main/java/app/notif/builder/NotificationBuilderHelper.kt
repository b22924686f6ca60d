package app.notif.builder

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.ConfigurationCompat
import app.cache.GroupCounterCache
import com.teltebex.notif.util.NotifBindingAdapters
import app.notif.viewmodel.AppPreferences
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.R
import com.teltebex.notif.data.pojo.PackageNameWithCounter
import com.teltebex.notif.data.pojo.counter.GroupAppChatCounter
import com.teltebex.notif.data.pojo.counter.GroupAppFavoriteCounter
import com.teltebex.notif.ui.activity.SplashScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

class NotificationBuilderHelper {

    companion object {
        /**
         * The lock is the companion object, shared by every caller of this method.
         */
        @Synchronized
        fun cancelNotification(context: Context, id: Int) {
            val manager = NotificationManagerCompat.from(context)
            manager.cancel(id)
        }

        /**
         * This is the fallback with the empty layout and a fixed text. Tapping anywhere opens
         * SplashScreenActivity.
         */
        fun createDefaultNotification(context: Context, packageName: String): Notification {
            val remoteViews = RemoteViews(packageName, getLayoutId())
            remoteViews.setTextViewText(
                R.id.tvInfo,
                context.getString(R.string.notif_foreground_notif_default)
            )

            val notificationIntent = Intent(context, SplashScreenActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                context, 26121307, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            remoteViews.setOnClickPendingIntent(R.id.notifContainer, pendingIntent)

            return NotificationCompat.Builder(
                context,
                context.getString(R.string.main_service_notif_channel_id)
            )
                .setSmallIcon(R.drawable.ic_notif_bell_nocolor)
                .setCustomContentView(remoteViews)
                .build()
        }

        /**
         * This builds the persistent notification from the current notification counts. Up to
         * maxAppCountDisplay app icons are shown, then a "more" label, then the group counters in
         * either custom or fixed layout. The cached counters are changed as a side effect.
         */
        suspend fun createForegroundServiceNotification(
            context: Context, packageName: String
        ): Notification {
            var displayCount = 0
            var remoteViews: RemoteViews

            // The cached counters are reset before every app is fed into them below, so no value
            // carries over from an earlier build.
            GroupCounterCache.counters.forEach { it.resetCounterValue() }

            // Package data is loaded on the IO dispatcher, so the caller may run on the main
            // thread.
            val applicationInfos: List<PackageNameWithCounter> = withContext(Dispatchers.IO) {
                loadPackageNameWithCounters(context)
            }
            val resources = context.resources
            val maxAppCountDisplay =
                resources.getInteger(R.integer.config_max_app_main_notif_icon_show)
            var layoutId = getLayoutId()
            remoteViews = RemoteViews(packageName, layoutId)
            val iconIdList = resources.getStringArray(R.array.notif_icon_id_list)
            val iconIdListSize = iconIdList.size
            var iconCount = maxAppCountDisplay

            for (appInfo in applicationInfos) {
                // The app's own package is neither counted nor given an icon slot.
                if (appInfo.packageName != packageName) {
                    displayCount += appInfo.newNotifCounter

                    GroupCounterCache.counters.forEach { counter ->
                        counter.handlePkgWithNotifCounter(appInfo)
                    }

                    // Swap the empty layout for a content layout once there is an app to show
                    if (layoutId == R.layout.notif_main_layout_empty || layoutId == R.layout.notif_main_dark_layout_empty) {
                        // From Q onward the dark preference is not read and only the light layouts
                        // are used, matching getLayoutId().
                        layoutId =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (AppPreferences.getInstance().useCustomGroupCounter()) {
                                    R.layout.notif_main_layout_custom
                                } else {
                                    R.layout.notif_main_layout_default
                                }
                            } else if (AppPreferences.getInstance().isForegroundNotifDark()) {
                                if (AppPreferences.getInstance().useCustomGroupCounter()) {
                                    R.layout.notif_main_dark_layout_custom
                                } else {
                                    R.layout.notif_main_dark_layout_default
                                }
                            } else {
                                if (AppPreferences.getInstance().useCustomGroupCounter()) {
                                    R.layout.notif_main_layout_custom
                                } else {
                                    R.layout.notif_main_layout_default
                                }
                            }
                        // A fresh RemoteViews replaces the empty one, so all view calls must come
                        // after this swap. This happens at most once, because layoutId is then no
                        // longer an empty layout.
                        remoteViews = RemoteViews(packageName, layoutId)
                    }

                    val icon: Drawable? =
                        Drawable.createFromPath(NotifBindingAdapters.getAppIconPath(context, appInfo.packageName))
                    if (icon != null) {
                        remoteViews.setViewVisibility(
                            resources.getIdentifier(
                                iconIdList[iconIdListSize - iconCount],
                                "id",
                                packageName
                            ), View.VISIBLE
                        )

                        remoteViews.setImageViewBitmap(
                            resources.getIdentifier(
                                iconIdList[iconIdListSize - iconCount],
                                "id",
                                packageName
                            ), icon.toBitmap(icon.intrinsicWidth, icon.intrinsicHeight)
                        )
                    }

                    // The slot is used up even when the icon file could not be loaded. That slot
                    // keeps the visibility and image the layout gives it.
                    --iconCount

                    if (iconCount == 0) {
                        // With 7 entries and a maximum of 4, the label reads "3 more".
                        val appMoreCount = applicationInfos.size - maxAppCountDisplay
                        if (appMoreCount > 0) {
                            remoteViews.setViewVisibility(R.id.tvMoreAppCounter, View.VISIBLE)
                            remoteViews.setTextViewText(
                                R.id.tvMoreAppCounter, String.format(
                                    resources.getQuantityString(
                                        R.plurals.notif_foreground_notif_more_app_notifs,
                                        appMoreCount, appMoreCount
                                    )
                                )
                            )
                            // All icon slots are used; the rest is only counted in the label
                            break
                        } else {
                            remoteViews.setViewVisibility(R.id.tvMoreAppCounter, View.GONE)
                        }
                    }

                    // Hide the icon slots left unused after the last app
                    if (appInfo == applicationInfos.last()) {
                        while (iconCount > 0) {
                            remoteViews.setViewVisibility(
                                resources.getIdentifier(
                                    iconIdList[iconIdListSize - iconCount],
                                    "id",
                                    packageName
                                ), View.GONE
                            )
                            iconCount--
                        }
                    }
                }
            }

            // The default notification is used when nothing new was counted or no other app was
            // seen, since the layout would still be the empty one.
            return if (displayCount > 0 &&
                (layoutId != R.layout.notif_main_layout_empty && layoutId != R.layout.notif_main_dark_layout_empty)
            ) {
                remoteViews.setTextViewText(
                    R.id.tvInfo,
                    String.format(
                        resources.getQuantityString(
                            R.plurals.notif_foreground_notif_new_notifs, displayCount, displayCount
                        )
                    )
                )

                if (AppPreferences.getInstance().useCustomGroupCounter()) {
                    remoteViews.setViewVisibility(R.id.groupCounterContainer, View.VISIBLE)

                    // The loops below iterate over a copy of the cache list, not the list itself.
                    val counters =
                        ArrayList(GroupCounterCache.counters)
                    val groupIconList = resources.getStringArray(R.array.notif_group_icon_id_list)
                    val groupTvIdList = resources.getStringArray(R.array.notif_group_tv_id_list)
                    val groupContainerIdList =
                        resources.getStringArray(R.array.notif_group_container_id_list)

                    // Counters are matched to container, icon and text ids by position. Counters
                    // beyond the number of containers are not shown. All three id arrays must be
                    // at least as long as the container array.
                    counters.forEachIndexed { index, counter ->
                        if (index < groupContainerIdList.size) {
                            remoteViews.setViewVisibility(
                                resources.getIdentifier(
                                    groupContainerIdList[index],
                                    "id",
                                    packageName
                                ), View.VISIBLE
                            )

                            remoteViews.setImageViewIcon(
                                resources.getIdentifier(
                                    groupIconList[index],
                                    "id",
                                    packageName
                                ),
                                counter.getIconWithColor(context)
                            )

                            remoteViews.setTextViewText(
                                resources.getIdentifier(groupTvIdList[index], "id", packageName),
                                counter.displayCounterValue
                            )

                            remoteViews.setInt(
                                resources.getIdentifier(groupTvIdList[index], "id", packageName),
                                "setTextColor",
                                counter.color
                            )
                        }
                    }

                    // Containers with no counter at their index are hidden. The loop order does
                    // not change the result.
                    for (i in groupContainerIdList.indices.reversed()) {
                        if (i >= counters.size) {
                            val containerId = resources.getIdentifier(
                                groupContainerIdList[i],
                                "id",
                                packageName
                            )
                            remoteViews.setViewVisibility(containerId, View.GONE)
                        }
                    }

                    // This uses the same request code and intent as the default notification, so
                    // it updates that PendingIntent instead of creating a second one.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        26121307,
                        Intent(context, SplashScreenActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    remoteViews.setTextViewText(R.id.tvTime, formatCurrentTime(context))
                    remoteViews.setOnClickPendingIntent(R.id.notifContainer, pendingIntent)

                } else {
                    remoteViews.setViewVisibility(R.id.groupCounterContainer, View.VISIBLE)

                    // The fixed layout has only favorite and chat views, so every other counter
                    // type is skipped here.
                    val counterList = ArrayList(GroupCounterCache.counters)

                    counterList.forEach {
                        if (it is GroupAppFavoriteCounter) {
                            remoteViews.setTextViewText(R.id.tvFavorite, it.displayCounterValue)
                            remoteViews.setImageViewIcon(R.id.icFavorite, it.getIcon(context))
                        }

                        if (it is GroupAppChatCounter) {
                            remoteViews.setTextViewText(R.id.tvChat, it.displayCounterValue)
                            remoteViews.setImageViewIcon(R.id.icChat, it.getIcon(context))
                        }
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        26121307,
                        Intent(context, SplashScreenActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Each tab gets its own request code because PendingIntents whose intents
                    // differ only in extras count as the same one. With a shared code,
                    // FLAG_UPDATE_CURRENT would overwrite the extras, and both buttons would open
                    // whichever tab was set last.
                    val favoritePendingIntent = PendingIntent.getActivity(
                        context,
                        26121308,
                        Intent(context, SplashScreenActivity::class.java).apply {
                            putExtra("extra_tab_id", R.id.tab_favorite)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val chatPendingIntent = PendingIntent.getActivity(
                        context,
                        26121309,
                        Intent(context, SplashScreenActivity::class.java).apply {
                            putExtra("extra_tab_id", R.id.tab_chat)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    remoteViews.setTextViewText(R.id.tvTime, formatCurrentTime(context))
                    remoteViews.setOnClickPendingIntent(R.id.mainContent, pendingIntent)
                    remoteViews.setOnClickPendingIntent(R.id.favoriteCounter, favoritePendingIntent)
                    remoteViews.setOnClickPendingIntent(R.id.chatCounter, chatPendingIntent)
                }

                NotificationCompat.Builder(
                    context,
                    context.getString(R.string.main_service_notif_channel_id)
                )
                    .setSmallIcon(R.drawable.ic_notif_bell_nocolor)
                    .setCustomContentView(remoteViews)
                    .build()
            } else {
                createDefaultNotification(context, packageName)
            }
        }

        /**
         * The unread count per package (own package left out), newest first: the apps the summary
         * notification shows.
         */
        fun loadPackageNameWithCounters(context: Context): List<PackageNameWithCounter> {
            val cursor = NotifTrackerDatabase.getInstance(context).query(
                SimpleSQLiteQuery(
                    "SELECT package_name, COUNT(*) AS counter FROM notif_table WHERE read = 0 " +
                        "AND deleted = 0 AND package_name != ? GROUP BY package_name ORDER BY MAX(time) DESC",
                    arrayOf(context.packageName)
                )
            )
            return cursor.use {
                val list = ArrayList<PackageNameWithCounter>()
                while (it.moveToNext()) {
                    list.add(PackageNameWithCounter(it.getString(0), it.getInt(1)))
                }
                list
            }
        }

        /**
         * The pattern follows the system 12/24-hour setting and is formatted in the first locale
         * of the current configuration.
         */
        fun formatCurrentTime(context: Context): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()

            return if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat(
                    context.resources.getString(R.string.notif_foreground_24h_format),
                    ConfigurationCompat.getLocales(context.resources.configuration)[0]
                ).format(calendar.time).toString()
            } else {
                SimpleDateFormat(
                    context.resources.getString(R.string.notif_foreground_12h_format),
                    ConfigurationCompat.getLocales(context.resources.configuration)[0]
                ).format(calendar.time).toString()
            }
        }

        /**
         * This returns the empty layout, which every build starts from. The dark variant applies
         * only below Q when the dark theme preference is set.
         */
        fun getLayoutId(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                R.layout.notif_main_layout_empty
            } else {
                if (AppPreferences.getInstance().isForegroundNotifDark())
                    R.layout.notif_main_dark_layout_empty
                else
                    R.layout.notif_main_layout_empty
            }
        }
    }
}
