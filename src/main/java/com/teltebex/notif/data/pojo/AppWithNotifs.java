/*
 * Pairs an App embedded by Room with a list of its Notif records that Room does not map, so other
 * code must fill the list after a query. The no-argument constructor lets Room build it starting
 * from an App with two empty strings. The other constructor and setApp reject a null app.
 */
package com.teltebex.notif.data.pojo;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Data model to relate the one to many relation {@link App} {@link Notif} using Room
 */
public final class AppWithNotifs {
    @Embedded
    public App app = new App("", "");

    /**
     * Ignored by Room, so it is null after a Room load until setNotifs is called.
     */
    @Ignore
    public List<Notif> notifs;

    public AppWithNotifs(App app, List<Notif> notifs) {
        super();
        if (app == null) {
            Intrinsics.checkNotNullParameter(null, "app");
            throw null;
        }
        this.app = app;
        this.notifs = notifs;
    }

    public AppWithNotifs() {
    }

    public final App getApp() {
        return this.app;
    }

    public final void setApp(App app) {
        if (app == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.app = app;
    }

    public final List<Notif> getNotifs() {
        return this.notifs;
    }

    public final void setNotifs(List<Notif> notifs) {
        this.notifs = notifs;
    }

    public boolean equals(Object o) {
        boolean same = false;
        if (o != null && o instanceof AppWithNotifs) {
            AppWithNotifs other = (AppWithNotifs) o;
            // Package names are compared before the whole App; both apps and both lists must be
            // equal.
            if (Intrinsics.areEqual(other.app.getPackageName(), this.app.getPackageName()) && Intrinsics.areEqual(other.app, this.app) && Intrinsics.areEqual(other.notifs, this.notifs)) {
                same = true;
            }
        }

        return same;
    }

    public int hashCode() {
        int result = this.app.hashCode();
        // Combines hashes with a 31 multiplier; a null list adds 0, matching equals, which treats
        // two null lists as equal.
        return result * 31 + (this.notifs != null ? this.notifs.hashCode() : 0);
    }
}
