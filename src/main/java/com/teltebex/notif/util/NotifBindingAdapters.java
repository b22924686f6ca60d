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

    public static void showToast(android.content.Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The index of item in items, or -1 when it is not there. */
    public static int indexOfItem(String[] items, String item) {
        return java.util.Arrays.asList(items).indexOf(item);
    }

    // ---- Premium, ads

    // ---- Conversations, notification lists, search

    /** Toast telling that a notification's text went to the clipboard. */
    public static void notifyCopied(android.content.Context context) {
        showToast(context, context.getString(com.teltebex.notif.R.string.toast_copied));
    }

    public static void showToast(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the activity's window; a null activity does nothing. */
    public static void hideKeyboard(android.app.Activity activity) {
        if (activity == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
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
