/*
 * Runs as a two-argument suspend lambda. create copies the context and app into a fresh instance
 * bound to the caller's continuation. invoke builds that instance and runs its body, and
 * invokeSuspend performs the single database insert.
 */
package com.teltebex.notif.service;

import android.content.Context;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores one app found by ScanDeviceAppService (an app already in app_table
 * keeps its row).
 */
public final class SaveAppTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final App app;

   public SaveAppTask(Context context, App app, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.app = app;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SaveAppTask(this.context, this.app, completion);
   }

   @Override
   public final Object invoke(Object value, Object second) {
      // The first argument is only handed to create, which does not use it; the second must be the
      // continuation.
      return ((SaveAppTask) (Object) this.create(value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the resumed result is a failure, before any database work starts.
      ResultKt.throwOnFailure(result);
      NotifTrackerDatabase.getInstance(this.context).appDao().insert(this.app);
      return Unit.INSTANCE;
   }
}
