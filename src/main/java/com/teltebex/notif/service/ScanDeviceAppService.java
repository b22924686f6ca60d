package com.teltebex.notif.service;

import android.Manifest;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import app.cache.AppConfigCache;
import app.cache.GroupCounterCache;
import app.notif.handler.NotifHandlerFactory;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.PreferencesHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.teltebex.notif.util.NotifBindingAdapters;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * A service that scans all installed apps in device and saves each of them.
 *
 * It will also create and save each app icon as a PNG file in storage.
 */
public final class ScanDeviceAppService extends IntentService {

  public static final ScanDeviceAppService instance = null;

  /**
   * Checked before each scan; without it onHandleIntent returns at once and the pre-processing
   * flag stays unset.
   */
  public static final String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

  private static String nameOf() {
    String clsName = ScanDeviceAppService.class.toString();
    return clsName;
  }
  public PackageManager packageManager;


  /** The "android" package's info, looked up once per scan (system-signature check). */
  public PackageInfo systemPackageInfo;

  public final CoroutineScope scope;


  public final CompletableJob job;

  public ScanDeviceAppService() {
    // The name is used for the IntentService worker thread.
    super(nameOf());

    CompletableJob job = JobKt.Job((kotlinx.coroutines.Job) null);
    this.job = job;
    // Every SaveAppTask is launched in this scope, whose lifetime is tied to job. Unconfined runs
    // each task at once on the scan's worker thread, so all apps are stored before the caches are
    // initialised and before onDestroy cancels job.
    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(job));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels job, ending any save task from the scan that is still running.
    job.cancel((CancellationException) null);
  }

  @Override
  public void onHandleIntent(Intent intent) {
    try {
      Context appContext = this.getApplicationContext();
      if (!NotifBindingAdapters.hasPermissions(appContext, ScanDeviceAppService.requiredPermissions)) return;

      packageManager = appContext.getPackageManager();
      systemPackageInfo = null;
      // GET_META_DATA loads each app's meta-data bundle along with its info.
      List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

      Drawable appDefaultIconDrawable = null;
      Bitmap appDefaultIcon;
      try {
        appDefaultIconDrawable = getResources().getDrawable(R.drawable.ic_notifications_black_24dp);
        appDefaultIcon = NotifBindingAdapters.toBitmap(appDefaultIconDrawable);
      } catch (Exception e1) {
        appDefaultIcon = null;
      }

      for (ApplicationInfo appInfo : appInfoList) {
        // The app's own package is never scanned.
        if (!"com.teltebex.notif".equals(appInfo.packageName)) {
          if (appDefaultIconDrawable == null) {
            throw new NullPointerException();
          }
          if (appDefaultIcon == null) {
            throw new NullPointerException();
          }

          // save app icon
          String appIconDirPath = NotifBindingAdapters.getAppIconDir(appContext, appInfo.packageName);
          File dir = new File(appIconDirPath);
          if (!dir.exists()) {
            // mkdir creates only the last level, so the parent directory must already exist.
            dir.mkdir();
          }

          Drawable appIconDrawable = packageManager.getApplicationIcon(appInfo);
          FileOutputStream fout = new FileOutputStream(new File(NotifBindingAdapters.getAppIconPath(appContext, appInfo.packageName)));

          boolean isSystemSameAsDefault = false;
          try {
            Bitmap bitmap = NotifBindingAdapters.toBitmap(appIconDrawable);
            // the icon counts as the default one if its drawable state or its pixels match
            Drawable.ConstantState defaultIconState = appDefaultIconDrawable.getConstantState();
            isSystemSameAsDefault = (defaultIconState != null && defaultIconState.equals(appIconDrawable.getConstantState()))
                || appDefaultIcon.sameAs(bitmap);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);

            fout.flush();
          } catch (Exception ex) {
            // the icon is skipped if it can't be converted or written
          } finally {
            try {
              fout.close();
            } catch (Exception ex) {
              // the icon is skipped if it can't be written
            }
          }

          // an app signed with the same key as the "android" package counts as a system app
          boolean isSystemSigned;
          try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_SIGNATURES);
            if (systemPackageInfo == null) {
              // Looked up once and kept for the rest of the loop.
              systemPackageInfo = packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            }
            // Only the first signature of each package is compared.
            isSystemSigned = packageInfo != null && packageInfo.signatures != null
                && systemPackageInfo.signatures[0].equals(packageInfo.signatures[0]);
          } catch (PackageManager.NameNotFoundException e) {
            isSystemSigned = false;
          }
          // 129 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
          boolean isSystemApp = (isSystemSigned || (appInfo.flags & 129) != 0);
          boolean isLaunchable = getPackageManager().getLaunchIntentForPackage(appInfo.packageName) != null;

          String appLabel = packageManager.getApplicationLabel(appInfo).toString();
          String appPackageName = appInfo.packageName;

          // a system app with the default icon or with its package name as label,
          // or an app that can't be launched, gets no action
          boolean isActionSee = false;
          if (!isSystemApp || !isSystemSameAsDefault) {
            if (!isSystemApp || !appLabel.equals(appPackageName)) {
              if (isLaunchable) {
                // A NameNotFoundException here is not caught locally and ends the whole scan
                // through the outer rethrow.
                PackageInfo pi = packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
                ActivityInfo[] activities = pi.activities;
                // is true only if this app has at least one activity
                if (activities != null) {
                  isActionSee = activities.length != 0;
                }
              }
            }
          }

          boolean isChatApp = NotifHandlerFactory.isSupportedPackage(appPackageName);

          App app = new App(appLabel, appPackageName, true, true, isSystemApp, isActionSee, isChatApp);
          // Each app is saved by its own SaveAppTask in scope.
          BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAppTask(appContext, app, null));
        }
      }

      // mark pre-processing as complete
      PreferencesHolder mSettingsModel = AppPreferences.getInstance().mSettingsModel;
      SharedPreferences pref = mSettingsModel.pref;
      // apply() writes asynchronously; the flag is set even if some icons failed to save.
      pref.edit().putBoolean("pre_processing_complete", true).apply();

      AppConfigCache appConfigCache = AppConfigCache.INSTANCE;
      appConfigCache.init(getApplicationContext());

      GroupCounterCache groupCounterCache = GroupCounterCache.INSTANCE;
      groupCounterCache.init(getApplicationContext());

      // Sent only after both caches are initialised, so receivers read initialised caches.
      sendBroadcast(new Intent("ACTION_PARSE_CURRENT_ACTIVE_NOTIF"));
    } catch (Throwable t) {
      // checked exceptions are rethrown unchanged
      throw rethrow(t);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // don't restart the service if it gets killed
    return Service.START_NOT_STICKY;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
