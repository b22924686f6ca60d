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

    // ---- Main screen, intro, launch routing
}
