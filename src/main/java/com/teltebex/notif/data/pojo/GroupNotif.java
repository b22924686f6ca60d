/*
 * Wraps a Notif embedded by Room with a count of new notifications that Room does not store, so
 * the count is set in memory after loading. hasUnreadMessage is true only for a positive count.
 * Equality and hashing cover both the notif and the count.
 */
package com.teltebex.notif.data.pojo;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.teltebex.notif.data.Notif;

import kotlin.jvm.internal.Intrinsics;

public final class GroupNotif {
    @Embedded
    public Notif notif = new Notif("");
    /**
     * Ignored by Room, so it stays 0 after a Room load until setNewNotifCounter runs.
     */
    @Ignore
    public int newNotifCounter;

    public GroupNotif(Notif notif) {
        super();
        if (notif == null) {
            Intrinsics.checkNotNullParameter(null, "notif");
            throw null;
        }
        this.notif = notif;
        this.newNotifCounter = 0;
    }

    public GroupNotif() {
    }

    public final Notif getNotif() {
        return this.notif;
    }

    public final void setNotif(Notif notif) {
        if (notif == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.notif = notif;
    }

    public final int getNewNotifCounter() {
        return this.newNotifCounter;
    }

    public final void setNewNotifCounter(int newNotifCounter) {
        this.newNotifCounter = newNotifCounter;
    }

    public final boolean hasUnreadMessage() {
        return this.newNotifCounter > 0;
    }

    public boolean equals(Object o) {
        boolean same = false;
        if (o != null && o instanceof GroupNotif) {
            GroupNotif other = (GroupNotif) o;
            // Two groups on the same notif with counters 2 and 3 are not equal, so changing the
            // counter also changes equality and hashCode.
            if (Intrinsics.areEqual(other.notif, this.notif) && other.newNotifCounter == this.newNotifCounter) {
                same = true;
            }
        }

        return same;
    }

    public int hashCode() {
        return this.notif.hashCode() * 31 + this.newNotifCounter;
    }
}
