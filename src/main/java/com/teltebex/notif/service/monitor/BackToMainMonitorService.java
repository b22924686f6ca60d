/*
 * Monitor service whose notification opens the main activity, with a dismiss id one below the
 * intro variant's, and which reports it should run only while notification listener access is
 * granted.
 */
package com.teltebex.notif.service.monitor;

import com.teltebex.notif.ui.activity.MainActivity;

import app.tracker.core.service.monitor.BaseMonitorService;

import com.teltebex.notif.util.NotifBindingAdapters;

public final class BackToMainMonitorService extends BaseMonitorService {
   @Override
   public Class<?> getActivityToOpenClass() {
      return MainActivity.class;
   }

   @Override
   public int getDismissNotificationId() {
      return 2147476677;
   }

   @Override
   public boolean shouldRun() {
      return NotifBindingAdapters.hasNotifListenerAccess(this);
   }
}
