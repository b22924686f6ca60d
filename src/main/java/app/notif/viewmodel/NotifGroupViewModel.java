/*
 * Drives one conversation screen. Using the app and groupUuid set on it, it turns each search
 * string posted to queryInput into a paged, LIKE-filtered message list with an error stream, and
 * exposes the current PagedList through pagedNotifs. It also checks two caches keyed
 * "package-groupUuid" to flag a live wear item and a stored PendingIntent. It can fire that
 * PendingIntent or broadcast a forward request instead. Database work runs on the IO dispatcher
 * inside scope, which onCleared cancels through job.
 */
package app.notif.viewmodel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.cache.NotifWearCache;
import app.cache.PendingIntentCache;
import app.notif.cache.boundary.NotifBoundaryCallback;
import app.notif.dao.NotifDao;
import app.notif.paging.GroupCacheHolder;
import app.notif.viewmodel.result.NotifListState;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.model.search.DataFunction;
import com.teltebex.notif.data.model.search.ErrorsFunction;
import com.teltebex.notif.data.pojo.NotifWearItem;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class NotifGroupViewModel extends ViewModel {

    /**
     * app and groupUuid must be set before refreshes or searches. Until then the refresh methods
     * do nothing and searches use empty strings.
     */
    public App app;
    public String selectedPackage;
    public String groupUuid;
    public final NotifDao notifDao;

    public final CompletableJob job;

    @Override
    public void onCleared() {
        super.onCleared();
        job.cancel((CancellationException) null);
    }

    public final CoroutineScope scope;
    public final MutableLiveData<String> queryInput;
    public MutableLiveData<Boolean> wearActive;
    public LiveData<Boolean> wearActiveLive;
    public MutableLiveData<Boolean> hasPendingIntent;
    public LiveData<Boolean> hasPendingIntentLive;
    public final LiveData<NotifListState> searchResult;

    public final LiveData<PagedList<Notif>> pagedNotifs;

    /**
     * Sets wearActive to true only when the wear cache holds an item whose isStillValid returns
     * true. For example, package "a.b" and group "g1" give the key "a.b-g1". With no app or an
     * empty groupUuid, the value is left as it is.
     */
    public final void refreshWearItem() {
        if (app != null && !TextUtils.isEmpty(groupUuid)) {
            String pkgName;
            String groupKey;
            boolean stillValid;
            NotifWearCache wearCache;
            String key;
            App app = this.app;
            pkgName = app.getPackageName();
            groupKey = groupUuid;

            key = pkgName + '-' + groupKey;
            wearCache = NotifWearCache.companion.getInstance();

            NotifWearItem item = wearCache.cache.get(key);
            stillValid = item != null && item.isStillValid();
            wearActive.setValue(stillValid);
        }
    }

    /**
     * Uses the same key scheme as refreshWearItem. It sets the flag to true when a PendingIntent
     * is cached for that key, and leaves it untouched when app or groupUuid is missing.
     */
    public final void refreshPendingIntent() {
        if (app != null && !TextUtils.isEmpty(groupUuid)) {
            String groupKey;
            App app = this.app;
            String pkgName = app.getPackageName();
            groupKey = groupUuid;
            String key = pkgName + '-' + groupKey;
            PendingIntent pendingIntent = PendingIntentCache.companion.getInstance()
                    .getPendingIntent(key);
            hasPendingIntent.setValue(pendingIntent != null);
        }
    }

    /**
     * Sends an implicit broadcast carrying the package name as an extra; a null context or empty
     * package makes it a no-op.
     */
    public final void forwardToApp(Context context, String pkgName) {
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            Intent intent = new Intent("ACTION_FORWARD_TO_APP");
            intent.putExtra("extra_pkg_name", pkgName);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns true only when a cached PendingIntent was sent. A canceled intent is evicted from
     * the cache so later lookups miss it. Every other path, including empty arguments, ends in
     * forwardToApp and returns false.
     */
    public final boolean sendPendingIntent(Context context, String pkgName, String groupKey) {
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(groupKey)) {
            String key = pkgName + '-' + groupKey;
            PendingIntent pendingIntent = PendingIntentCache.companion.getInstance()
                    .getPendingIntent(key);
            if (pendingIntent != null) {
                try {
                    pendingIntent.send();
                    return true;
                } catch (PendingIntent.CanceledException e) {
                    PendingIntentCache.companion.getInstance()
                            .cache.remove(key);
                }
            }
        }
        forwardToApp(context, pkgName);
        return false;
    }


    /**
     * Deletes every message of the open conversation.
     */
    public final void deleteApp() {
        // The null check happens at launch, but the lambda reads app and groupUuid when it runs on
        // the IO dispatcher.
        if (app != null) {
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (s, continuation) -> new ClearGroupNotifsJob(this, groupUuid, app).execute(continuation));
        }
    }

    /**
     * Marks the conversation's messages read when the screen is left, so its unread count clears.
     */
    public final void prepareNotifPackage(App app, String groupUuid) {
        // Uses the arguments, not the fields. app must be non-null because its package name is
        // read inside the coroutine.
        BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, continuation) -> notifDao.markGroupRead(app.getPackageName(), groupUuid));
    }

    public NotifGroupViewModel(Context context, NotifDao notifDao, GroupCacheHolder cacheHolder) {
        super();

        this.job = JobKt.Job((Job) null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        this.notifDao = notifDao;

        this.queryInput = new MutableLiveData<>();
        this.wearActive = new MutableLiveData<>();
        // wearActiveLive is the same object as wearActive, exposed under the LiveData type; the
        // same holds for hasPendingIntentLive.
        this.wearActiveLive =  wearActive;

        this.hasPendingIntent = new MutableLiveData<>();
        this.hasPendingIntentLive = hasPendingIntent;

        // Runs on the main thread for each new queryInput value, and only while the chain is
        // observed. A null query would throw in replace, so only non-null strings may be posted.
        LiveData<NotifListState> stateData = Transformations.map(this.queryInput, new Function<String, NotifListState>() {
            @Override
            public NotifListState apply(String it) {
                App app;
                String pkgName;
                String groupUuid;

                GroupCacheHolder cache = cacheHolder;
                app = NotifGroupViewModel.this.app;
                if (app == null || (pkgName = app.getPackageName()) == null) {
                    pkgName = "";
                }

                groupUuid = NotifGroupViewModel.this.groupUuid;
                if (groupUuid == null)
                    groupUuid = "";

                // LIKE pattern: spaces act as wildcards, match anywhere
                String query = "%" + it.replace(' ', '%') + "%";
                DataSource.Factory factory = cache.cache.findGroupMessages(pkgName, groupUuid, query);
                // The boundary callback gets the same pattern and cache, and its queryLiveData
                // becomes the state's error stream.
                NotifBoundaryCallback boundaryCallback = new NotifBoundaryCallback(query, cache.cache);
                MutableLiveData<String> errors = boundaryCallback.queryLiveData;
                // Each query builds a new factory and PagedList with pages of 20 items.
                LiveData pagedList = new LivePagedListBuilder<>(factory, 20).setBoundaryCallback(boundaryCallback).build();
                return new NotifListState(pagedList, errors);
            }
        });
        this.searchResult = stateData;
        // switchMap re-subscribes pagedNotifs to the PagedList of the latest state, so observers
        // follow the newest search.
        LiveData pagedData = Transformations.switchMap(this.searchResult, DataFunction.INSTANCE);
        this.pagedNotifs = pagedData;

        Transformations.switchMap(this.searchResult, ErrorsFunction.INSTANCE);
    }
}
