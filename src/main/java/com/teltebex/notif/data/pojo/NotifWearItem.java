/*
 * Holds a notification's pending intent and two lists of remote inputs, one of platform type and
 * one of AndroidX type. It also holds a bundle, extra page notifications, the source package, a
 * tag and an expiry time. Each instance gets a random UUID string id and starts with empty lists
 * and an empty package name. Setters for the id, package name and the three lists reject null,
 * while the intent, bundle and tag may stay null.
 */
package com.teltebex.notif.data.pojo;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.UUID;

public final class NotifWearItem {

    public PendingIntent pendingIntent;
    /**
     * Holds android.app.RemoteInput objects, kept apart from the AndroidX list below.
     */
    public ArrayList<android.app.RemoteInput> remoteInput;
    public ArrayList<RemoteInput> wearRemoteInputs;
    public Bundle bundle;
    public ArrayList<Notification> pages;
    /**
     * Random per instance, so separately built items almost surely differ unless setId copies an
     * id.
     */
    public String id = UUID.randomUUID().toString();
    public String packageName = "";
    /**
     * Epoch milliseconds compared with System.currentTimeMillis(); the default 0 means a new item
     * is already expired until this is set.
     */
    public long validUntil;
    public String tag;

    /**
     * The lists start empty rather than null, matching the non-null rule the setters enforce.
     */
    public NotifWearItem() {
        wearRemoteInputs = new ArrayList<>();
        remoteInput = new ArrayList<>();
        pages = new ArrayList<>();
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.id = id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        if (packageName == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.packageName = packageName;
    }

    public final ArrayList<Notification> getPages() {
        return this.pages;
    }

    public final void setPages(ArrayList<Notification> pages) {
        if (pages == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.pages = pages;
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public final void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public final ArrayList<android.app.RemoteInput> getRemoteInput() {
        return this.remoteInput;
    }

    public final void setRemoteInput(ArrayList<android.app.RemoteInput> remoteInput) {
        if (remoteInput == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.remoteInput = remoteInput;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final long getValidUntil() {
        return this.validUntil;
    }

    public final void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public final ArrayList<RemoteInput> getWearRemoteInputs() {
        return this.wearRemoteInputs;
    }

    public final void setWearRemoteInputs(ArrayList<RemoteInput> wearRemoteInputs) {
        if (wearRemoteInputs == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.wearRemoteInputs = wearRemoteInputs;
    }

    public final boolean isStillValid() {
        // Strict comparison: an item whose validUntil equals the current time is no longer valid.
        return this.validUntil > System.currentTimeMillis();
    }

}
