/*
 * Counts notifications for apps whose cached config is flagged favorite, ignoring the group's
 * package list.
 */
package com.teltebex.notif.data.pojo.counter;

import com.teltebex.notif.data.AppGroup;
import app.cache.AppConfigCache;

public final class GroupAppFavoriteCounter extends GroupAppCounter {
  public GroupAppFavoriteCounter(AppGroup appGroup) {
    super(appGroup);
  }

  @Override
  public boolean containApp(String pkgName) {
    // Checking containsKey first keeps get from returning null for packages with no cached config.
    return AppConfigCache.INSTANCE.getMAppConfig().containsKey(pkgName)
        && AppConfigCache.INSTANCE
            .getMAppConfig()
            .get(pkgName)
            .isFavorite();
  }
}
