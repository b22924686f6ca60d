/*
 * Worker service that handles one package per intent. On devices with notification channels it
 * first moves to the foreground with a status notification. Then, if storage read permission is
 * granted, it loads the package's icon and label, writes the icon as a PNG under the package's
 * icon directory, and looks the package up in the database. An unknown package becomes a new App
 * saved by AddAppTask, and a known one goes to RestoreAppTask. Both tasks run on an IO coroutine
 * scope whose parent job onDestroy completes, and both call refreshNotification after a write that
 * changes a row.
 */
package com.teltebex.notif.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

import app.cache.AppConfigCache;
import app.notif.builder.NotificationBuilderHelper;
import app.notif.dao.AppDao;
import app.notif.handler.NotifHandlerFactory;
import app.tracker.core.service.ScanServiceReceiver;
import com.teltebex.notif.util.NotifBindingAdapters;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ScanSingleAppService extends IntentService {
   /**
    * Checked before any scanning; if it is not granted, the intent is dropped after the foreground
    * step.
    */
   public static final String[] requiredPermissions;
   public PackageManager packageManager;
   /**
    * Parent of every task launched on scope; completing it lets tasks already running finish
    * instead of cancelling them.
    */
   public final CompletableJob job;
   public final CoroutineScope scope;
   public final BroadcastReceiver receiver;

   static {
      requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
   }

   public ScanSingleAppService() {
      super(ScanSingleAppService.class.toString());
      this.job = JobKt.Job(null);
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(this.job));
      this.receiver = new ScanServiceReceiver(this);
   }

   /**
    * Static so the tasks can call it with the service they captured. It reloads the cached config
    * for that package first, then broadcasts ACTION_UPDATE_FG_NOTIF_CONTENT so the foreground
    * notification content can be redrawn from the fresh config.
    */
   public static final void refreshNotification(ScanSingleAppService service, String packageName) {
      Context applicationContext = service.getApplicationContext();
      AppConfigCache.INSTANCE.updateAppConfig(applicationContext, packageName);
      service.sendBroadcast(new Intent("ACTION_UPDATE_FG_NOTIF_CONTENT"));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.job.complete();
   }

   @Override
   public void onHandleIntent(Intent intent) {
      // The foreground notification is built only when channels are supported; otherwise the scan
      // runs without one.
      if (NotifBindingAdapters.supportsNotificationChannels()) {
         Context androidContext = this.getApplicationContext();
         String channelId = this.getResources().getString(R.string.monitor_service_notif_channel_id);
         NotificationCompat.Builder builder = (new NotificationCompat.Builder(androidContext, channelId)).setShowWhen(false).setContentTitle(this.getResources().getString(R.string.notif_service_monitor_title)).setContentText(this.getResources().getString(R.string.notif_service_new_app_install)).setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.monitor_notif_color)).setSmallIcon(R.drawable.ic_renew).setAutoCancel(false).setSortKey(String.valueOf(System.currentTimeMillis())).setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory(NotificationCompat.CATEGORY_ALARM).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setLocalOnly(true);
         Context serviceContext = this.getApplicationContext();
         Intent stopIntent = new Intent(serviceContext, ScanSingleAppService.class);
         // The action "0" and the boolean extra tag intents started from the notification's
         // dismiss button; the pending intent starts this same service with them.
         stopIntent.setAction("0");
         stopIntent.putExtra("extra_action_from_notification", true);
         // Request code 113 is also the notification id. FLAG_UPDATE_CURRENT makes an existing
         // pending intent with that code take this intent's extras.
         PendingIntent stopPendingIntent = PendingIntent.getService(this, 113, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         builder.addAction(R.drawable.ic_stop, this.getResources().getString(R.string.notif_service_monitor_action_dismiss), stopPendingIntent);
         Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
         // Overrides the default priority set in the chain above, so the notification is built at
         // maximum priority.
         builder.setPriority(NotificationCompat.PRIORITY_MAX);
         NotificationBuilderHelper.Companion.cancelNotification(this, 113);
         // The id must match the one passed to cancelNotification just above.
         this.startForeground(113, builder.build());
      }

      Context appContext = this.getApplicationContext();
      // With the permission missing nothing else runs; with a null intent only the package manager
      // is cached.
      if (NotifBindingAdapters.hasPermissions(appContext, ScanSingleAppService.requiredPermissions)) {
         Intrinsics.checkExpressionValueIsNotNull(appContext, "appContext");
         PackageManager appPackageManager = appContext.getPackageManager();
         Intrinsics.checkExpressionValueIsNotNull(appPackageManager, "appContext.packageManager");
         this.packageManager = appPackageManager;
         if (intent != null) {
            try {
               // A missing extra_pkg_name makes throwNpe raise below, and the outer catch reports
               // that exception to Crashlytics.
               String pkgName = intent.getStringExtra("extra_pkg_name");

               ApplicationInfo appInfo;
               try {
                  PackageManager manager = this.packageManager;
                  if (manager == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mPackageManager");
                  }

                  if (pkgName == null) {
                     Intrinsics.throwNpe();
                  }

                  appInfo = manager.getApplicationInfo(pkgName, 128);
               } catch (PackageManager.NameNotFoundException notFound) {
                  // The package is not installed, so the method returns quietly with no file or
                  // database work.
                  return;
               }

               PackageManager iconManager = this.packageManager;
               if (iconManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mPackageManager");
               }

               Drawable appIconDrawable = iconManager.getApplicationIcon(appInfo);
               PackageManager labelManager = this.packageManager;
               if (labelManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mPackageManager");
               }

               String pkgTitle = labelManager.getApplicationLabel(appInfo).toString();
               String appDir = NotifBindingAdapters.getAppIconDir(appContext, appInfo.packageName);
               File iconsDir = new File(appDir);
               if (!iconsDir.exists()) {
                  // mkdir creates only the last directory level, so the parent returned by
                  // getAppIconDir must already exist.
                  iconsDir.mkdir();
               }

               String appAppIconFilePath = NotifBindingAdapters.getAppIconPath(appContext, appInfo.packageName);
               File appIconFile = new File(appAppIconFilePath);
               // Opening the stream creates or truncates the file; if that throws, the outer catch
               // reports it and no database task is launched.
               FileOutputStream out = new FileOutputStream(appIconFile);
               // A failed icon export does not stop the app from being stored
               try {
                  Bitmap appIconBitmap = NotifBindingAdapters.toBitmap(appIconDrawable);
                  // PNG is lossless, so the quality argument of 100 has no effect.
                  appIconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                  out.flush();
               } catch (Exception ignored) {
               } finally {
                  try {
                     out.close();
                  } catch (Exception closeIgnored) {
                  }
               }

               NotifTrackerDatabase db = NotifTrackerDatabase.getInstance(appContext);
               AppDao dao = db.appDao();
               // The lookup runs synchronously on the worker thread, and whether it returns null
               // decides which task is launched.
               App app = dao.findAppByPackage(pkgName);
               if (app == null) {
                  boolean isSupportedPackage = NotifHandlerFactory.isSupportedPackage(pkgName);
                  // The new record takes the label read above and the handler factory's support
                  // flag for the package; the other flags are fixed values.
                  app = new App(pkgTitle, pkgName, true, true, false, true, isSupportedPackage);
                  // launch returns at once, so onHandleIntent can finish before the insert does;
                  // the null completion is replaced when the coroutine machinery calls create.
                  BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSingleAppService$AddAppTask(dao, app, pkgName, null, this, appContext));
               } else {
                  BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSingleAppService$RestoreAppTask(app, dao, pkgName, null, this, appContext));
               }
            } catch (Exception e) {
               FirebaseCrashlytics.getInstance().recordException(e);
            }

         }
      }
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // The super call still queues the intent for the worker thread. START_NOT_STICKY tells the
      // system not to recreate the service after its process is killed unless new start requests
      // arrive.
      super.onStartCommand(intent, flags, startId);
      return START_NOT_STICKY;
   }
}
