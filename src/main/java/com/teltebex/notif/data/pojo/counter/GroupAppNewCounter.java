/*
 * Counts notifications for every app for which AppConfigCache.isSaved returns true; the group's
 * package list is not used.
 */
package com.teltebex.notif.data.pojo.counter;

import com.teltebex.notif.data.AppGroup;
import app.cache.AppConfigCache;

public final class GroupAppNewCounter extends GroupAppCounter {
  public GroupAppNewCounter(AppGroup appGroup) {
    super(appGroup);
  }

  @Override
  public boolean containApp(String pkgName) {
    return AppConfigCache.INSTANCE.isSaved(pkgName);
  }
}
