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

    // ---- Premium, ads

    // ---- Conversations, notification lists, search

    // ---- Main screen, intro, launch routing
}
