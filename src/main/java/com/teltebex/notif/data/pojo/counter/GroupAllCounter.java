/*
 * Counts notifications for every app for which AppConfigCache.isSaved returns true, ignoring the
 * group's own package list.
 */
package com.teltebex.notif.data.pojo.counter;

import com.teltebex.notif.data.AppGroup;
import app.cache.AppConfigCache;

public final class GroupAllCounter extends GroupAppCounter {
  public GroupAllCounter(AppGroup appGroup) {
    super(appGroup);
  }

  @Override
  public boolean containApp(String pkgName) {
    return AppConfigCache.INSTANCE.isSaved(pkgName);
  }
}
