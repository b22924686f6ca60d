package com.teltebex.notif.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * The app's shared helpers (binding adapters, notification, time, text and icon helpers), written
 * once here; callers that imported them under other package names point at this class. Members
 * are added as each part of the app comes into the build, each part under its own heading.
 */
public final class NotifBindingAdapters {

    private NotifBindingAdapters() {
    }

    // ---- App start (NotifTrackerApp)

    /** Notification channels (and startForegroundService) exist from Android 8.0 on. */
    public static boolean supportsNotificationChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static void createNotificationChannel(Context context, String id, String name, String description, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /** Theme id 101 is the black theme (night mode); 100 and 102 are light. */
    public static void applyTheme(int themeId) {
        AppCompatDelegate.setDefaultNightMode(themeId == 101
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // ---- Data layer (entities, DAOs, caches)

    /** The folder of one app's stored files: files/&lt;package&gt;. */
    public static String getAppIconDir(Context context, String packageName) {
        return new File(context.getFilesDir(), packageName).getPath();
    }

    /** The stored launcher icon of an app (written by the app scans). */
    public static String getAppIconPath(Context context, String packageName) {
        return new File(getAppIconDir(context, packageName), "app_icon.png").getPath();
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** A notification's stored time, to the whole second (part of notif_table's key). */
    public static long toNotifTime(long timeMillis) {
        return timeMillis / 1000L * 1000L;
    }

    public static int computeHashContent(String packageName, String title, String text, String uuid) {
        return (packageName + '\u0000' + title + '\u0000' + text + '\u0000' + uuid).hashCode();
    }

    /** The text on one line, cut to 100 characters. */
    public static String toShortText(String text) {
        if (text == null) {
            return null;
        }
        String line = text.replaceAll("\\s+", " ").trim();
        return line.length() > 100 ? line.substring(0, 100) + "\u2026" : line;
    }

    // ---- Capture (listener service, parsers, tasks, summary notification)

    // ---- Binding layer (bindings, list rows, adapters)

    // ---- Settings, passcode

    public static void showToast(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A short snackbar at the bottom of the activity's content. */
    public static void showSnack(android.app.Activity activity, String message) {
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), message,
                com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }

    /** Opens the system screen where the user gives apps notification access. */
    public static void openNotifAccessSettings(android.content.Context context) {
        context.startActivity(new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    // ---- Groups, device guide, About

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(android.app.Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The index of item in items, or -1 when it is not there. */
    public static int indexOfItem(String[] items, String item) {
        return java.util.Arrays.asList(items).indexOf(item);
    }

    // ---- Premium, ads

    /** The positions of the ad rows the list shows now, in order (see AdsPagedSource). */
    private static java.util.List<Integer> adPositions(app.notif.ads.api.AdsPagedSource source) {
        java.util.List<Integer> positions = new java.util.ArrayList<>();
        if (source.isPlaceholderEnabled()) {
            int[] slots = {source.getAdCount(), source.getPlaceholderCount()};
            for (int slot = 0; slot < Math.min(source.getTotalCount(), slots.length); slot++) {
                if (source.countItems() >= slots[slot]) {
                    positions.add(slots[slot]);
                }
            }
        }
        return positions;
    }

    /** Whether the list shows ad rows: unless isEmpty() hides them (premium, or too few items). */
    public static boolean isPlaceholderEnabledFor(app.notif.ads.api.AdsPagedSource source) {
        return !source.isEmpty();
    }

    /** The rows of the list: its items and its ad rows. */
    public static int countItems(app.notif.ads.api.AdsPagedSource source) {
        return source.countItems() + adPositions(source).size();
    }

    public static int viewTypeForPosition(app.notif.ads.api.AdsPagedSource source, int position) {
        return adPositions(source).contains(position) ? source.getLoadedCount() : source.getOffset();
    }

    /** The ad an ad row shows (the loaded ads in turn), or null while none is loaded. */
    public static com.google.android.gms.ads.formats.UnifiedNativeAd getAdForPosition(app.notif.ads.api.AdsPagedSource source, int position) {
        int slot = adPositions(source).indexOf(position);
        java.util.List<com.google.android.gms.ads.formats.UnifiedNativeAd> ads = source.getNativeAds();
        return slot < 0 || ads.isEmpty() ? null : ads.get(slot % ads.size());
    }

    /** The item at a row that is not an ad row. */
    public static Object getItemForPosition(app.notif.ads.api.AdsPagedSource source, int position) {
        return source.getItemAt(itemIndex(source, position));
    }

    /** Ad rows get negative ids, item rows their index in the list. */
    public static long itemIdForPosition(app.notif.ads.api.AdsPagedSource source, int position) {
        int slot = adPositions(source).indexOf(position);
        return slot >= 0 ? -2 - slot : itemIndex(source, position);
    }

    private static int itemIndex(app.notif.ads.api.AdsPagedSource source, int position) {
        int index = position;
        for (int adPosition : adPositions(source)) {
            if (adPosition < position) {
                index--;
            }
        }
        return index;
    }

    // ---- Conversations, notification lists, search

    /** Toast telling that a notification's text went to the clipboard. */
    public static void notifyCopied(android.content.Context context) {
        showToast(context, context.getString(com.teltebex.notif.R.string.toast_copied));
    }

    /** Whether Google Play services (which serve the ads) are installed. */
    public static boolean isPlayServicesAvailable(android.content.Context context) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- Main screen, intro, launch routing
}
