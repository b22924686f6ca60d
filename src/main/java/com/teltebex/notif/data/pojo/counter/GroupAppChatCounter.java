/*
 * Counts notifications only for apps that AppConfigCache marks as chat apps, ignoring the group's
 * own package list.
 */
package com.teltebex.notif.data.pojo.counter;

import com.teltebex.notif.data.AppGroup;
import app.cache.AppConfigCache;

public final class GroupAppChatCounter extends GroupAppCounter {
  public GroupAppChatCounter(AppGroup appGroup) {
    super(appGroup);
  }

  @Override
  public boolean containApp(String pkgName) {
    return AppConfigCache.INSTANCE.isChatApp(pkgName);
  }
}
