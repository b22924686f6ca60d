/*
 * Keeps one NotifWearItem cache for the process, created on first request through
 * Companion.getInstance.
 */
package app.cache;

import android.util.LruCache;

import com.teltebex.notif.data.pojo.NotifWearItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotifWearCache {
    public static volatile NotifWearCache instance;
    public static final Companion companion = new Companion(null);
    /**
     * LruCache counts entries, so the 501st key evicts the least recently used item.
     */
    public LruCache<String, NotifWearItem> cache = new LruCache<>(500);

    public NotifWearCache(DefaultConstructorMarker fVar) {
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker fVar) {
        }

        public final NotifWearCache getInstance() {
            // Double-checked locking: the volatile read skips the lock once set, and the re-check
            // under the lock stops two racing threads from each creating an instance.
            NotifWearCache current = NotifWearCache.instance;
            if (current != null) {
                return current;
            }
            NotifWearCache created;
            synchronized (this) {
                created = NotifWearCache.instance;
                if (created == null) {
                    created = new NotifWearCache(null);
                    NotifWearCache.instance = created;
                }
            }
            return created;
        }
    }
}
