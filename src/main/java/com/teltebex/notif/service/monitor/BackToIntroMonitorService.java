package com.teltebex.notif.service.monitor;

import com.teltebex.notif.ui.activity.NotifTrackerIntroActivity;

import app.tracker.core.service.monitor.BaseMonitorService;

import o.a.b.b.g.h_2;

/**
 * Opens the intro activity. Keep the dismiss id distinct from BackToMainMonitorService's
 * 2147476677.
 */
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
      return h_2.U1(this);
   }
}
