/*
 * Turns a raw SQL string into a NotifListState. It runs the string through the cache's raw-query
 * DataSource factory and attaches a NotifBoundaryCallback bound to the same string and cache. It
 * then builds a LiveData of paged lists and pairs it with the callback's query LiveData.
 */
package com.teltebex.notif.data.model.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import app.notif.cache.boundary.NotifBoundaryCallback;
import app.notif.paging.AppCacheHolder;
import app.notif.viewmodel.result.NotifListState;

public final class QueryToResultFunction implements Function<String, NotifListState> {

    private final AppCacheHolder cache;

    @Override
    public final NotifListState apply(String queryString) {
        AppCacheHolder repository = this.cache;
        // The string is used as a complete SQL statement with no bind arguments, and a null input
        // throws here.
        Intrinsics.checkNotNullExpressionValue(queryString, "it");
        DataSource.Factory factory = repository.cache.findByRawQuery(new SimpleSQLiteQuery(queryString));
        NotifBoundaryCallback boundaryCallback = new NotifBoundaryCallback(queryString, repository.cache);
        MutableLiveData<String> queryLiveData = boundaryCallback.queryLiveData;
        // Pages load 20 rows at a time, and the boundary callback is told when the database list
        // runs out.
        LiveData data = new LivePagedListBuilder(factory, 20).setBoundaryCallback(boundaryCallback).build();
        Intrinsics.checkNotNullExpressionValue(data, "LivePagedListBuilder(dat…ack)\n            .build()");
        return new NotifListState(data, queryLiveData);
    }

    public QueryToResultFunction(AppCacheHolder cache) {
        super();
        this.cache = cache;
    }
}
