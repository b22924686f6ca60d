/*
 * Monitor service whose notification opens the intro activity, with its own dismiss notification
 * id and flag value, and which reports it should run only while the app holds notification
 * listener access.
 */
package com.teltebex.notif.service.monitor;

import com.teltebex.notif.ui.activity.NotifTrackerIntroActivity;

import app.tracker.core.service.monitor.BaseMonitorService;

import com.teltebex.notif.util.NotifBindingAdapters;

public final class BackToIntroMonitorService extends BaseMonitorService {
   @Override
   public Class<?> getActivityToOpenClass() {
      return NotifTrackerIntroActivity.class;
   }

   @Override
   public int getDismissNotificationId() {
      return 2147476678;
   }

   @Override
   public int getFlag() {
      return 805437440;
   }

   @Override
   public boolean shouldRun() {
      return NotifBindingAdapters.hasNotifListenerAccess(this);
   }
}
