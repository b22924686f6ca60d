/*
 * Gives one shared object for reading and writing app settings. Getters read keys from the
 * SharedPreferences in mSettingsModel, each with its own default. Setters write through
 * edit().apply(), mostly into mSettingsModel and two of them into mTrackingModel. The verified
 * package, its key and the cached config live in static fields of AppConfigStore, so every caller
 * sees the same values whichever instance it uses. mSettingsModel and mTrackingModel must be set
 * before any preference method runs, because each method reads its holder's pref directly.
 */
package app.notif.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.notif.config.AppConfigStore;
import app.notif.dao.NotifConstants;
import kotlin.collections.EmptySet;

import java.util.Set;

public final class AppPreferences {

  /**
   * Volatile, so a thread that reads a non-null value without taking the lock in
   * Companion.getInstance also sees a fully built object.
   */
  public static volatile AppPreferences instance;
  public static final Companion Companion = new Companion();
  public PreferencesHolder mSettingsModel;
  public TrackingPrefs mTrackingModel;
  public EmptyHolder mAppConfigModel;

  public AppPreferences() {
  }

  /** The static form the Kotlin callers use. */
  public static AppPreferences getInstance() {
    return Companion.getInstance();
  }

  /**
   * Drops both cached config values together; afterwards readers of AppConfigStore see null for
   * each.
   */
  public final void clearCachedConfig() {
    AppConfigStore.cachedData = null;
    AppConfigStore.cachedExtra = null;
  }

  public final void clearVerifiedPackage() {
    AppConfigStore.packageName = null;
    AppConfigStore.key = null;
  }

  public final int getThemeId() {
    return mSettingsModel.pref.getInt("app_theme_id", 100);
  }

  public final String getDisplayType() {
    String displayType = mSettingsModel.pref.getString("display_type", "0");
    // Turns a null result into "0", so callers always get a non-null string.
    return displayType != null ? displayType : "0";
  }

  @SuppressWarnings("unchecked")
  public final Set<String> getGroupCounterList() {
    // An unset key returns the NotifConstants.VALID_CODES default. A null result becomes the
    // Kotlin empty set, so callers never get null; the cast through Set<?> fits that set to
    // Set<String>.
    Set<String> stringSet = mSettingsModel.pref.getStringSet("list_group_counter", NotifConstants.VALID_CODES);
    return stringSet == null ? (Set<String>) (Set<?>) EmptySet.INSTANCE : stringSet;
  }

  public final int getTextDisplaySize() {
    return mSettingsModel.pref.getInt("text_display_size", 1);
  }

  public final boolean isFirstTimeUse() {
    return mSettingsModel.pref.getBoolean("is_first_time_use", true);
  }

  public final boolean isSwipeLeftToRight() {
    // An unset key counts as left-to-right; any other stored value, such as an empty string, gives
    // false.
    return "left_toR".equals(mSettingsModel.pref.getString("swipe_action_direction", "left_toR"));
  }

  public final boolean isPreProcessingComplete() {
    return mSettingsModel.pref.getBoolean("pre_processing_complete", false);
  }

  // True when the package and the key match the stored ones.
  public final boolean isVerifiedPackage(String packageName, String key) {
    boolean empty = TextUtils.isEmpty(packageName);
    boolean verified = false;
    // A null or empty packageName returns false at once. Otherwise all four strings must be
    // non-empty and both pairs must be equal, so stored ("pkg", "k2") checked against ("pkg",
    // "k1") gives false.
    if (!empty) {
      if (!TextUtils.isEmpty(AppConfigStore.packageName) && !TextUtils.isEmpty(AppConfigStore.key)
          && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(key)
          && TextUtils.equals(AppConfigStore.packageName, packageName)
          && TextUtils.equals(AppConfigStore.key, key)) {
        verified = true;
      }
    }
    return verified;
  }

  public final boolean useCustomGroupCounter() {
    return mSettingsModel.pref.getBoolean("use_custom_group_counter", false);
  }

  public final boolean isForegroundNotifDark() {
    // Only the exact stored value "dark" gives true; an unset key reads as "light" and gives
    // false.
    return "dark".equals(mSettingsModel.pref.getString("foreground_notif_theme_mode", "light"));
  }

  public final boolean usePassCode() {
    return mSettingsModel.pref.getBoolean("use_pass_code", false);
  }

  public final boolean useShortContent() {
    return mSettingsModel.pref.getBoolean("use_short_content", true);
  }

  public final boolean useSimpleSearch() {
    return mSettingsModel.pref.getBoolean("use_simple_search", false);
  }

  public final void setGroupCounterList(Set<String> set) {
    // apply() writes to disk asynchronously, but reads through the same SharedPreferences see the
    // new set at once.
    mSettingsModel.pref.edit().putStringSet("list_group_counter", set).apply();
  }

  public final void setNeedCheckServiceRunning(boolean needCheck) {
    mTrackingModel.pref.edit().putBoolean("need_check_service_running", needCheck).apply();
  }

  public final void setSecurityChecked(boolean checked) {
    mTrackingModel.pref.edit().putBoolean("security_checked", checked).apply();
  }

  public final void setUsePassCode(boolean use) {
    mSettingsModel.pref.edit().putBoolean("use_pass_code", use).apply();
  }

  // Stores the package together with its key.
  public final void setVerifiedPackage(String packageName, String key) {
    // A null or empty argument leaves the stored package and key unchanged.
    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(key)) {
      AppConfigStore.packageName = packageName;
      AppConfigStore.key = key;
    }
  }

  public static final class Companion {

    public Companion() { }

    /** Static, so that Kotlin's AppPreferences.Companion.getInstance() reaches it too. */
    public static AppPreferences getInstance() {
      AppPreferences current = AppPreferences.instance;
      if (current != null) {
        return current;
      }
      AppPreferences created;
      // The second read inside the lock stops two threads that both saw null from each creating
      // its own instance.
      synchronized (Companion.class) {
        created = AppPreferences.instance;
        if (created == null) {
          created = new AppPreferences();
          AppPreferences.instance = created;
        }
      }
      return created;
    }
  }
}
