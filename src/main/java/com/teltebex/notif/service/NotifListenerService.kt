/*
 * Receives each posted status-bar notification, cancels it when its package's config says to
 * block, and stores it in the tracker database when the config says to save. onCreate toggles the
 * component off and on if the service is not listed as running in this process. It then goes
 * foreground, registers a receiver for the app's own actions and refreshes the foreground
 * notification. onNotificationPosted reads AppConfigCache several times, then hands parsing to
 * parseIncomingNotification on the IO dispatcher. All coroutines share one main-dispatcher scope
 * under a SupervisorJob, so one failing task does not cancel the others.
 */
package com.teltebex.notif.service

import android.app.ActivityManager
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teltebex.notif.data.App
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.database.NotifTrackerDatabase

import app.notif.builder.NotificationBuilderHelper
import app.cache.AppConfigCache
import app.cache.PendingIntentCache
import app.notif.handler.HandleResult
import app.notif.handler.NotifHandlerFactory
import app.notif.viewmodel.AppPreferences
import app.notif.task.ForegroundNotifTask
import app.notif.task.NotifCanShowTask
import app.notif.core.task.NotifClickReceiver
import app.notif.task.NotifIconParser
import app.notif.task.NotifPkgScanTask
import com.teltebex.notif.util.NotifBindingAdapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotifListenerService : NotificationListenerService() {
    /**
     * Created and registered in onCreate; being lateinit, reading it before onCreate throws.
     */
    lateinit var mNotifClickBroadcastReceive: BroadcastReceiver
    lateinit var mIntentFilter: IntentFilter
    lateinit var notificationCompat: NotificationManagerCompat
    private val supervisorJob = SupervisorJob()
    /**
     * The scope runs on the main thread, so blocking work launched here must switch dispatcher, as
     * the persisting block in onNotificationPosted does with Dispatchers.IO.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    companion object {
        // Feeds every currently active notification back through onNotificationPosted, so each one
        // is filtered, blocked or stored as if newly posted. It returns quietly when the platform
        // gives no list.
        fun reprocessActiveNotifications(
            service: NotifListenerService,
            context: Context
        ) {
            val notifs = service.activeNotifications
            if (notifs == null) {
                return
            }

            for (notif in notifs) {
                val logStr = "Current notif $notif"
                service.onNotificationPosted(notif)
            }
        }

        // Only launches ForegroundNotifTask on the service's scope and returns at once, so the
        // update happens later on the main dispatcher; existingNotif defaults to false.
        fun updateForegroundNotification(
            notificationService: NotifListenerService,
            context: Context,
            existingNotif: Boolean = false
        ) {
            notificationService.coroutineScope.launch {
                ForegroundNotifTask(
                    notificationService, existingNotif, context
                )()
            }
        }
    }

    /**
     * Does nothing for packages with no launch intent, and any exception from the lookup or start
     * is recorded to Crashlytics instead of crashing the service.
     */
    fun launchApp(packageName: String) {
        try {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        val name = ComponentName(this, NotifListenerService::class.java)
        val manager: ActivityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for the whole list, so the check below sees every running service
        // entry.
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)
        if (runningServices != null) {
            var isInList = false
            for (runningServiceInfo in runningServices) {
                // An entry counts only when both the component and this process id match, so the
                // same service running in another process does not count.
                if (runningServiceInfo.service == name && runningServiceInfo.pid == android.os.Process.myPid()) {
                    isInList = true
                }
            }
            // Disabling and then enabling the component, without killing the app, makes the system
            // drop and rebind the listener. The order matters, because enabling an already enabled
            // component changes nothing.
            if (!isInList) {
                val componentName = ComponentName(this, NotifListenerService::class.java)
                val pm = packageManager

                // Step 1, Disable Notification Service
                pm.setComponentEnabledSetting(
                    componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                // Step 2, Enable Notification Service
                pm.setComponentEnabledSetting(
                    componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // On platforms where the helper reports it is needed, an explicit rebind request
                // follows the toggle.
                if (NotifBindingAdapters.needsRebind()) {
                    NotificationListenerService.requestRebind(componentName)
                }
            }
        }

        notificationCompat = NotificationManagerCompat.from(this)
        // startForeground runs inside onCreate with the helper's default notification; its content
        // is refreshed by the update launched at the end of onCreate.
        startForeground(
            13072612,
            NotificationBuilderHelper.createDefaultNotification(
                applicationContext, packageName
            )
        )

        mNotifClickBroadcastReceive = NotifClickReceiver(this)
        mIntentFilter = IntentFilter()
        mIntentFilter.addAction("ACTION_CLICK_NOTIF")
        mIntentFilter.addAction("ACTION_READ_ALL_NOTIF")
        mIntentFilter.addAction("ACTION_CLEAR_ALL_NOTIFS")
        mIntentFilter.addAction("ACTION_READ_ALL_SINGLE_APP_NOTIF")
        mIntentFilter.addAction("ACTION_FORWARD_TO_APP")
        mIntentFilter.addAction("ACTION_UPDATE_FG_NOTIF_CONTENT")
        mIntentFilter.addAction(
            "ACTION_PARSE_CURRENT_ACTIVE_NOTIF"
        )
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it; older releases use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNotifClickBroadcastReceive, mIntentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNotifClickBroadcastReceive, mIntentFilter)
        }
        updateForegroundNotification(this, this)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
    }

    /**
     * Null and non-clearable notifications are dropped before any config lookup. Ongoing ones such
     * as foreground-service notifications, this service's own included, are therefore never
     * blocked or stored.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        if (sbn == null) {
            return
        }
        if (!sbn.isClearable) {
            return
        }
        val context = requireNotNull(applicationContext)
        val notification = sbn.notification
        val prefs = AppPreferences.getInstance()
        // Accessing the config model fails fast while it is not initialised
        prefs.mAppConfigModel
        // Only BLOCK_AND_SAVE and BLOCK_NOT_SAVE cancel the notification from the shade, and an
        // empty package name never blocks. Either state still continues below: BLOCK_AND_SAVE is
        // then stored, while BLOCK_NOT_SAVE stops at the persist check.
        val shouldBlockNotif =
            if (!TextUtils.isEmpty(sbn.packageName)) {
                val configState = AppConfigCache.getConfigState(sbn.packageName)
                configState == App.Companion.ConfigState.BLOCK_AND_SAVE || configState == App.Companion.ConfigState.BLOCK_NOT_SAVE
            } else {
                false
            }

        if (shouldBlockNotif) {
            if (sbn.isClearable) {
                cancelNotification(sbn.key)
            }
        }

        AppPreferences.getInstance().mAppConfigModel
        // An empty package name counts as known, so no scan is launched for it.
        val isKnownPackage =
            if (!TextUtils.isEmpty(sbn.packageName)) {
                AppConfigCache.mAppConfig.containsKey(sbn.packageName)
            } else {
                true
            }
        // The scan for an unknown package runs asynchronously; this post still goes on to the
        // persist check below.
        if (!isKnownPackage) {
            coroutineScope.launch {
                NotifPkgScanTask(
                    sbn.packageName, context
                )()
            }
        } else {
            AppPreferences.getInstance().mAppConfigModel
            // A known package whose config does not allow showing triggers NotifCanShowTask; an
            // empty package name never reaches this branch.
            val canShow =
                if (!TextUtils.isEmpty(sbn.packageName)) {
                    if (AppConfigCache.mAppConfig.containsKey(sbn.packageName)) {
                        AppConfigCache.mAppConfig[sbn.packageName]!!.canShowNotif
                    } else {
                        false
                    }
                } else {
                    false
                }

            if (!canShow) {
                coroutineScope.launch {
                    NotifCanShowTask(
                        context, sbn.packageName
                    )()
                }
            }
        }
        AppPreferences.getInstance().mAppConfigModel
        val configState =
            if (!TextUtils.isEmpty(sbn.packageName)) {
                AppConfigCache.getConfigState(sbn.packageName)
            } else {
                null
            }

        // For example, SAVE_ONLY and BLOCK_AND_SAVE continue to storage, while BLOCK_NOT_SAVE, any
        // other state and a null state (empty package name) return here.
        val shouldPersist =
            configState == App.Companion.ConfigState.SAVE_ONLY || configState == App.Companion.ConfigState.BLOCK_AND_SAVE
        if (!shouldPersist) {
            return
        }
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // The package handler may add extra entries here, stored after the main one.
                val groupedNotifs = ArrayList<Notif>()
                val notif =
                    parseIncomingNotification(
                        sbn, notification, context, groupedNotifs
                    )

                // A null result means the handler answered SKIP.
                if (notif == null) {
                    return@withContext
                }

                // parseIncomingNotification already forces the identity fields, so an entry still
                // invalid here is only logged and dropped.
                if (!notif.isValid()) {
                    Log.d(this.javaClass.simpleName, "Notif IS NOT VALID $notif")
                    return@withContext
                }

                val notifTrackerDatabase =
                    NotifTrackerDatabase.getInstance(context)
                val dao = notifTrackerDatabase.notifTrackerDao()
                val le = dao.insert(notif)
                // The content intent is cached and grouped entries are stored only when the insert
                // result is positive.
                if (le > 0) {
                    if (notification.contentIntent == null) {
                        // Nothing to cache; the grouped entries below are still stored.
                    } else if (AppConfigCache.isChatApp(notif.packageName) &&
                        !notif.isSingleActionNotif()
                    ) {
                        PendingIntentCache.companion.getInstance()
                            .putPendingIntent("${notif.packageName}-${notif.uuid}", notification.contentIntent)
                    } else {
                        PendingIntentCache.companion.getInstance()
                            .putPendingIntent(notif.pendingIntentKey, notification.contentIntent)
                    }

                    if (groupedNotifs.isNotEmpty()) {
                        // Each grouped entry is skipped when the DAO finds a recent match on
                        // package, uuid, text and time. Otherwise it takes the main entry's icon
                        // URI and key, so both share an icon and a key.
                        for (categorizeNot in groupedNotifs) {
                            if (!categorizeNot.isValid()) {
                                categorizeNot.forceUpdateIdentifyField()
                            }
                            val exist =
                                dao.findRecentNotif(
                                    categorizeNot.packageName,
                                    categorizeNot.uuid,
                                    categorizeNot.text!!,
                                    categorizeNot.time
                                )

                            if (exist != null) {
                                continue
                            }

                            categorizeNot.icUri = notif.icUri
                            categorizeNot.key = notif.key
                            dao.insert(categorizeNot)
                        }
                    }
                }
                // Runs for every entry that passed the validity check, whether or not the insert
                // result was positive.
                updateForegroundNotification(this@NotifListenerService, context)
            }
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Builds a Notif from the per-package handler's result. OK means the handler filled it, and
     * SKIP returns null. Any other result fills it generically from the big content view or the
     * notification, then from the extras if that filled nothing.
     */
    suspend fun parseIncomingNotification(
        sbn: StatusBarNotification,
        incomingNotification: Notification,
        context: Context,
        groupedNotifs: MutableList<Notif>
    ): Notif? {
        val shouldSkipLabel = HandleResult.SKIP
        val handleResultSuccess = HandleResult.OK
        val notif = Notif(sbn.packageName)
        // The time comes from the notification's own when field, not from the moment it was
        // received.
        notif.time = NotifBindingAdapters.toNotifTime(sbn.notification.`when`)
        val handler = NotifHandlerFactory.forPackage(sbn.packageName)
        val result = handler.handle(sbn, notif, groupedNotifs)

        if (result != handleResultSuccess) {
            if (result != shouldSkipLabel) {
                val noti = sbn.notification
                // Older platforms may lack the bigContentView field
                val bigContentView: RemoteViews? = try {
                    noti.bigContentView
                } catch (e: NoSuchFieldError) {
                    null
                }
                val hasFilled =
                    if (bigContentView != null) {
                        NotifBindingAdapters.fillFromRemoteViews(
                            bigContentView, notif
                        )
                    } else {
                        NotifBindingAdapters.fillFromNotification(noti, notif)
                    }
                // In the extras fallback, title defaults to an empty string, while text and
                // subText stay null when missing.
                if (!hasFilled) {
                    notif.title = incomingNotification.extras.getString(
                        Notification.EXTRA_TITLE,
                        ""
                    )
                    notif.text =
                        incomingNotification.extras.getString(Notification.EXTRA_TEXT)
                    notif.subText =
                        incomingNotification.extras.getString(Notification.EXTRA_SUB_TEXT)
                }
            }
        }

        if (result == shouldSkipLabel) {
            return null
        }

        // Icon parsing runs only for an OK result from a groupable handler on notifications that
        // are not single-action. withContext keeps it on the IO dispatcher whatever context the
        // caller is in.
        if (result == handleResultSuccess && handler.isGroupable() && !notif.isSingleActionNotif()) {
            withContext(Dispatchers.IO) {
                NotifIconParser(notif, context, sbn)()
            }
        }

        // Forcing the identity fields here comes before the uuid is read below.
        if (!notif.isValid()) {
            notif.forceUpdateIdentifyField()
        }

        // Notifications of the currently active conversation are marked as read
        val prefs = AppPreferences.getInstance()
        val notifUuid: String = notif.uuid!!
        // Accessing the config model fails fast while it is not initialised
        prefs.mAppConfigModel
        // Both cached values must be non-empty and match. For example, pendingPackage "x" and
        // lastUpdated "u1" mark a clearable notification from package x with uuid "u1" as read.
        val isActiveConversation =
            if (!TextUtils.isEmpty(sbn.packageName)) {
                !TextUtils.isEmpty(AppConfigCache.pendingPackage) &&
                    !TextUtils.isEmpty(AppConfigCache.lastUpdated) &&
                    AppConfigCache.pendingPackage == sbn.packageName &&
                    AppConfigCache.lastUpdated == notifUuid
            } else {
                false
            }
        if (isActiveConversation &&
            sbn.isClearable
        ) {
            notif.read = true
            // For silent handlers the matched notification is also removed from the shade.
            if (handler.isSilent)
                cancelNotification(sbn.key)
        }

        return notif
    }
}
