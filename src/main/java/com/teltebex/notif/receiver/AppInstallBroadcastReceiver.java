package com.teltebex.notif.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teltebex.notif.service.ScanSingleAppService;

import com.teltebex.notif.util.NotifBindingAdapters;

import kotlin.text.StringsKt;

/**
 * A BroadcastReceiver that listens for [Intent.ACTION_PACKAGE_REMOVED] or
 * [Intent.ACTION_PACKAGE_ADDED] broadcast.
 *
 * For a newly added app, it starts [ScanSingleAppService] to process that app.
 * For a removed app, it runs [PackageRemovedTask] in the background.
 */
public class AppInstallBroadcastReceiver extends BroadcastReceiver {
  /**
   * Null intents, actions or contexts, and empty package names, are ignored.
   */
  @Override public void onReceive(final Context context, final Intent intent) {
    if (intent == null) {
      return;
    }
    final String action = intent.getAction();
    if (action == null) {
      return;
    }
    switch (action) {
      // An update delivers PACKAGE_REMOVED then PACKAGE_ADDED for the same package; the removal
      // branch ignores it when EXTRA_REPLACING is set, and the added branch rescans the app.
      case Intent.ACTION_PACKAGE_REMOVED:
        if (context != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
          final String dataString = intent.getDataString();
          if (dataString != null) {
            // Package broadcasts carry the name as data in the form "package:<name>".
            final String pkgName = StringsKt.removePrefix(dataString, "package:");
            if (!pkgName.isEmpty()) {
              new Thread(new PackageRemovedTask(context, pkgName)).start();
            }
          }
        }
        break;
      case Intent.ACTION_PACKAGE_ADDED:
        if (context != null) {
          final String dataString = intent.getDataString();
          if (dataString != null) {
            final String pkgName = StringsKt.removePrefix(dataString, "package:");
            if (!TextUtils.isEmpty(pkgName)) {
              final Intent scanAppIntent = new Intent(context, ScanSingleAppService.class);
              scanAppIntent.putExtra("extra_pkg_name", pkgName);
              if (NotifBindingAdapters.supportsNotificationChannels()) {
                // A service started this way must call startForeground soon after, or the system
                // stops the app.
                context.startForegroundService(scanAppIntent);
              } else {
                context.startService(scanAppIntent);
              }
            }
          }
        }
        break;
    }
  }
}
