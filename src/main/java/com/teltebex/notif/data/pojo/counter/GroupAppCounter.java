/*
 * Holds an app group's display data and a running count of notifications from the apps it covers.
 * The constructor copies id, name, priority, colour, icon and package list from an AppGroup.
 * handleNewIncomingNotif and handlePkgWithNotifCounter add to the count only when containApp
 * accepts the package, and subclasses override containApp to pick apps another way. The count
 * lives in an AtomicInteger, so increments and resets from several threads need no extra locking.
 */
package com.teltebex.notif.data.pojo.counter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Icon;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.PackageNameWithCounter;

import kotlin.collections.CollectionsKt;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class GroupAppCounter {
  public int groupId;
  public String groupName;
  @DrawableRes public int iconDrawable;
  public int priority;
  public int color;
  public AtomicInteger counter;
  public Set<String> packageNameSet;

  public GroupAppCounter(AppGroup appGroup) {
    this.groupId = appGroup.getId();
    this.groupName = appGroup.getGroupName();
    this.priority = appGroup.getPriority();
    // Color.parseColor throws IllegalArgumentException if the group's colour string is not in a
    // format it accepts, such as #RRGGBB.
    this.color = Color.parseColor(appGroup.getColor());
    this.iconDrawable = appGroup.getIconDrawableResFromIconId();
    // The package list becomes a set, so each containApp call is a hash lookup.
    this.packageNameSet = CollectionsKt.toSet(appGroup.getAppPkgList());
    this.counter = new AtomicInteger(0);
  }

  /**
   * Default membership test against the group's own packages; an empty set matches nothing.
   */
  public boolean containApp(String pkgName) {
    return packageNameSet.contains(pkgName);
  }

  private void increaseCounterValue() {
    counter.incrementAndGet();
  }

  private void increaseCounterValueBy(int addition) {
    counter.addAndGet(addition);
  }

  public final void resetCounterValue() {
    counter.getAndSet(0);
  }

  @NonNull
  public final String getDisplayCounterValue() {
    int count = counter.get();
    // For example, a count of 1000 shows as "999+", while 999 shows as "999".
    return count > 999 ? "999+" : String.valueOf(count);
  }

  public final int getCurrentCounterValue() {
    return counter.get();
  }

  public final int getColor() {
    return color;
  }

  public final void setColor(int color) {
    this.color = color;
  }

  public final AtomicInteger getCounter() {
    return counter;
  }

  public final void setCounter(AtomicInteger counter) {
    this.counter = counter;
  }

  public final int getGroupId() {
    return groupId;
  }

  public final void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  @NonNull
  public final String getGroupName() {
    return groupName;
  }

  public final void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public final int getIconDrawable() {
    return iconDrawable;
  }

  public final void setIconDrawable(int iconDrawable) {
    this.iconDrawable = iconDrawable;
  }

  @NonNull
  public final Icon getIconWithColor(@NonNull Context context) {
    // setTint changes and returns the same Icon that getIcon just created, tinted with the group's
    // colour.
    Icon icon = getIcon(context).setTint(color);
    return icon;
  }

  public final Set<String> getPackageNameSet() {
    return packageNameSet;
  }

  public final void setPackageNameSet(Set<String> packageNameSet) {
    this.packageNameSet = packageNameSet;
  }

  public final int getPriority() {
    return priority;
  }

  public final void setPriority(int priority) {
    this.priority = priority;
  }

  @NonNull
  public final Icon getIcon(@NonNull Context context) {
    Icon icon = Icon.createWithResource(context, iconDrawable);
    return icon;
  }

  /**
   * Adds one per notification whose package passes containApp, so the subclass's override decides
   * what gets counted.
   */
  public final void handleNewIncomingNotif(@NonNull Notif notif) {
    if (containApp(notif.getPackageName())) {
      increaseCounterValue();
    }
  }

  /**
   * Adds a whole batch of new notifications for one package in a single atomic step; a count of 0
   * leaves the value unchanged.
   */
  public final void handlePkgWithNotifCounter(@NonNull PackageNameWithCounter pkgWithNotifCounter) {
    if (containApp(pkgWithNotifCounter.getPackageName())) {
      increaseCounterValueBy(pkgWithNotifCounter.getNewNotifCounter());
    }
  }

  public final void updateGroupInfo(@NonNull AppGroup appGroup) {
    // An AppGroup with a different id is ignored. The counter value is kept while the display data
    // and package set are replaced.
    if (groupId == appGroup.getId()) {
      groupName = appGroup.getGroupName();
      priority = appGroup.getPriority();
      color = Color.parseColor(appGroup.getColor());
      iconDrawable = appGroup.getIconDrawableResFromIconId();
      packageNameSet = CollectionsKt.toSet(appGroup.getAppPkgList());
    }
  }
}
