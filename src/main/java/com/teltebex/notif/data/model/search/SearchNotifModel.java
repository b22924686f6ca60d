/*
 * Holds the search screen's state. Each raw SQL string set on query becomes a new NotifListState
 * through QueryToResultFunction, and pagedNotifs switches to that state's notifs LiveData, so
 * observers follow only the latest search. Filter clauses live in an ordered list that
 * addCondition and removeCondition edit; each edit updates hasConditions and marks dirty.
 * Lifecycle callbacks toggle connected, setLoading pushes changes to loading, and onCleared
 * cancels the shared job.
 */
package com.teltebex.notif.data.model.search;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.teltebex.notif.data.Notif;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.List;

import app.notif.dao.NotifDao;
import app.notif.viewmodel.result.NotifListState;
import app.notif.loader.PackageFilter;
import app.notif.loader.Clause;
import app.notif.loader.LinkFilter;
import app.notif.loader.SearchFilter;
import app.notif.loader.TimeFilter;
import app.notif.paging.AppCacheHolder;


/**
 * Search Screen's business logic
 */
public final class SearchNotifModel extends ViewModel implements LifecycleObserver {

    /**
     * Each value set on query produces a fresh NotifListState with its own paging source and
     * boundary callback.
     */
    public final LiveData<NotifListState> searchResult;
    public final MutableLiveData<String> query;
    /**
     * switchMap drops the previous state's source when a new one arrives, so only the newest
     * search feeds this.
     */
    public final LiveData<PagedList<Notif>> pagedNotifs;
    /**
     * Set to true after every condition change; nothing in this class resets it to false.
     */
    public final MutableLiveData<Boolean> dirty;
    /**
     * Read-only view of loadingState; both fields reference the same object.
     */
    public final LiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> hasConditions;

    /**
     * True between ON_RESUME and ON_PAUSE of the lifecycle this observer is attached to.
     */
    public boolean connected;

    /**
     * Parent job of the main-dispatcher coroutine scope; cancelled in onCleared.
     */
    public final CompletableJob scope = JobKt.Job((Job) null);

    public List<Clause> conditions;

    /**
     * context and notifDao must be non-null or the Kotlin null check throws; cache is not checked
     * here and goes to QueryToResultFunction.
     */
    public SearchNotifModel(Context context, NotifDao notifDao, final AppCacheHolder cache) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (notifDao == null) {
            Intrinsics.checkNotNullParameter(null, "notifDao");
            throw null;
        }
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(scope));

        query = new MutableLiveData<>();

        LiveData<NotifListState> result = Transformations.map(query,
                new QueryToResultFunction(cache));

        Intrinsics.checkNotNullExpressionValue(result, "Transformations.map(quer…pository.search(it)\n    }");
        searchResult = result;

        LiveData<PagedList<Notif>> pagedNotifs = Transformations.switchMap(searchResult,
                DataFunction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(pagedNotifs, "Transformations.switchMa…Result) { it -> it.data }");
        this.pagedNotifs = pagedNotifs;

        LiveData<String> errors = Transformations.switchMap(searchResult,
                ErrorsFunction.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(errors, "Transformations.switchMa…sult) { it -> it.errors }");

        conditions = new ArrayList<>();

        // Starts as FALSE so the getValue check in addCondition never sees null.
        hasConditions = new MutableLiveData<>(Boolean.FALSE);
        dirty = new MutableLiveData<>(Boolean.FALSE);

        // Has no initial value, so loading reads null until setLoading is first called.
        loadingState = new MutableLiveData<>();
        loading = loadingState;
    }

    // Package filters go first, then time filters, then link filters, search filters last.
    // Returns the position the condition was inserted at.
    public final int addCondition(Clause condition) {
        int index;
        // The lock covers only the insertion; the LiveData updates below run after it is released.
        synchronized (this.conditions) {
            index = 0;
            if (condition instanceof PackageFilter) {
                // The newest package filter always goes to the front and returns 0.
                this.conditions.add(0, condition);
            } else if (condition instanceof SearchFilter) {
                // Appended, so the returned index is the last position.
                this.conditions.add(condition);
                index = this.conditions.size() - 1;
            } else if (condition instanceof TimeFilter) {
                // Example: [Package, Search] plus a TimeFilter gives [Package, Time, Search] with
                // index 1.
                if (!this.conditions.isEmpty() && this.conditions.get(0) instanceof PackageFilter) {
                    this.conditions.add(1, condition);
                    index = 1;
                } else {
                    this.conditions.add(0, condition);
                }
            } else if (condition instanceof LinkFilter) {
                if (!this.conditions.isEmpty()) {
                    Clause neighbour;
                    // Example: [Package, Time, Search] plus a LinkFilter sees Time at 1, so index
                    // 2 gives [Package, Time, Link, Search].
                    if (this.conditions.size() >= 2 && this.conditions.get(0) instanceof PackageFilter) {
                        neighbour = this.conditions.get(1);
                        if (neighbour instanceof TimeFilter) {
                            index = 2;
                        } else {
                            index = 1;
                        }
                    } else {
                        // Reached with one element or no leading package filter; index stays 0
                        // unless the first clause is a time or package filter, e.g. [Search]
                        // becomes [Link, Search].
                        neighbour = this.conditions.get(0);
                        if (neighbour instanceof TimeFilter || neighbour instanceof PackageFilter) {
                            index = 1;
                        }
                    }

                    this.conditions.add(index, condition);
                } else {
                    this.conditions.add(0, condition);
                }
            }
        }

        // hasConditions only flips to true here, and only when it was false, which avoids a
        // repeated emission.
        if (!this.conditions.isEmpty()) {
            Object value = this.hasConditions.getValue();
            if (value == null) {
                throw new NullPointerException();
            }

            if (!(Boolean) value) {
                this.hasConditions.setValue(Boolean.TRUE);
            }
        }

        // setValue must run on the main thread, so callers of addCondition, removeCondition and
        // refreshState have to be on it.
        this.dirty.setValue(Boolean.TRUE);
        return index;
    }

    public final void refreshState() {
        // hasConditions is cleared only once the list is empty; dirty is set either way.
        if (this.conditions.isEmpty()) {
            this.hasConditions.setValue(Boolean.FALSE);
        }

        this.dirty.setValue(Boolean.TRUE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void connectListerner() {
        this.connected = true;
    }

    public final void removeCondition(Clause condition) {
        if (condition == null) {
            Intrinsics.checkNotNullParameter(null, "condition");
            throw null;
        } else {
            // Removal matches by equals and takes the first match; an absent clause leaves the
            // list unchanged, but refreshState still marks dirty.
            if (this.conditions.contains(condition)) {
                this.conditions.remove(condition);
            }

            this.refreshState();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void disconnectListener() {
        this.connected = false;
    }

    public final void setLoading(boolean isLoading) {
        // Skips setValue when the value is unchanged, so observers get no duplicate emission; a
        // null current value counts as different.
        if (!Intrinsics.areEqual(this.loadingState.getValue(), isLoading)) {
            this.loadingState.setValue(isLoading);
        }
    }

    /**
     * Runs when the ViewModel is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling the job stops coroutines running under it once the ViewModel is gone.
        this.scope.cancel(null);
    }


}
