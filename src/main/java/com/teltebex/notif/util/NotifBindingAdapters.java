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

    /** A notification text as a String; null becomes "" (titles are never null). */
    public static String toText(CharSequence text) {
        return text != null ? text.toString() : "";
    }

    /** NotificationListenerService.requestRebind exists from API 24. */
    public static boolean needsRebind() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    }

    /** True when the user has given this app notification access. */
    public static boolean hasNotifListenerAccess(android.content.Context context) {
        return androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }

    /** The folder of one conversation's (package, uuid) notification icons. */
    public static String getIconDir(android.content.Context context, String packageName, String uuid) {
        return new java.io.File(getAppIconDir(context, packageName), "notif_" + uuid.hashCode()).getPath();
    }

    public static String getIconUri(android.content.Context context, String packageName, String uuid,
            String signature) {
        return new java.io.File(getIconDir(context, packageName, uuid), signature + ".png").getPath();
    }

    // ---- Binding layer (bindings, list rows, adapters)

    // ---- Settings, passcode

    // ---- Groups, device guide, About

    // ---- Premium, ads

    // ---- Conversations, notification lists, search

    // ---- Main screen, intro, launch routing
}
