/*
 * Keeps one process-wide LRU map from string keys to PendingIntents; callers reach it through
 * Companion.getInstance and then read and write with getPendingIntent and putPendingIntent.
 */
package app.cache;

import android.app.PendingIntent;
import android.util.LruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PendingIntentCache {
    public static volatile PendingIntentCache instance;
    public static final Companion companion = new Companion(null);
    /**
     * Capped at 1000 entries; adding a 1001st distinct key evicts the one used least recently.
     */
    public LruCache<String, PendingIntent> cache = new LruCache<>(1000);

    public PendingIntentCache(DefaultConstructorMarker fVar) {
    }

    /**
     * Returns null when the key was never stored or has been evicted; a null key throws instead.
     */
    public final PendingIntent getPendingIntent(String str) {
        if (str != null) {
            return cache.get(str);
        }
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    public final void putPendingIntent(String str, PendingIntent pendingIntent) {
        if (str != null) {
            // Storing under an existing key replaces its intent and marks it most recently used.
            this.cache.put(str, pendingIntent);
        } else {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker fVar) {
        }

        public final PendingIntentCache getInstance() {
            // Same double-checked locking as the wear cache: a volatile fast path, then a re-check
            // under the companion's lock.
            PendingIntentCache current = PendingIntentCache.instance;
            if (current != null) {
                return current;
            }
            PendingIntentCache created;
            synchronized (this) {
                created = PendingIntentCache.instance;
                if (created == null) {
                    created = new PendingIntentCache(null);
                    PendingIntentCache.instance = created;
                }
            }
            return created;
        }
    }
}
