package com.teltebex.notif.util;

/**
 * The app's shared helpers (binding adapters, notification, time, text and icon helpers), written
 * once here; callers that imported them under other package names point at this class. Members
 * are added as each part of the app comes into the build, each part under its own heading.
 */
public final class NotifBindingAdapters {

    private NotifBindingAdapters() {
    }

    // ---- App start (NotifTrackerApp)

    // ---- Data layer (entities, DAOs, caches)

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

    // ---- Premium, ads

    // ---- Conversations, notification lists, search

    // ---- Main screen, intro, launch routing
}
