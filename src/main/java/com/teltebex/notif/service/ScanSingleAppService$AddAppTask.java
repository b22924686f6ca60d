/*
 * Coroutine body that stores a newly seen app through the DAO and, when the insert reports a
 * positive row id, asks the owning service to refresh its cached config and its foreground
 * notification. The service builds one instance with a null completion and passes it to launch.
 * The coroutine machinery then calls create, which copies the captured dao, app, package name,
 * service and context into a fresh instance bound to the scope, and runs invokeSuspend on that
 * copy.
 */
package com.teltebex.notif.service;

import android.content.Context;

import com.teltebex.notif.data.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.notif.dao.AppDao;

import kotlinx.coroutines.CoroutineScope;


public final class ScanSingleAppService$AddAppTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the scope the copy runs in; the body never reads it.
    */
   public CoroutineScope scope;
   public final AppDao dao;
   public final App app;
   public final String pkgName;
   public final ScanSingleAppService service;
   public final Context appContext;

   public ScanSingleAppService$AddAppTask(AppDao dao, App app, String pkgName, Continuation completion, ScanSingleAppService service, Context appContext) {
      super(2, completion);
      this.dao = dao;
      this.app = app;
      this.pkgName = pkgName;
      this.service = service;
      this.appContext = appContext;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      if (completion == null) {
         Intrinsics.checkNotNullParameter(null, "completion");
         throw null;
      } else {
         ScanSingleAppService$AddAppTask task = new ScanSingleAppService$AddAppTask(this.dao, this.app, this.pkgName, completion, this.service, this.appContext);
         task.scope = (CoroutineScope) value;
         return (Continuation<Unit>) (Continuation) task;
      }
   }

   @Override
   public final Object invoke(Object value, Object second) {
      // Builds a fresh bound copy and runs it at once with Unit as the resume value, so each call
      // performs one insert.
      return ((ScanSingleAppService$AddAppTask) (Object) this.create(value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so the insert is skipped in that
      // case.
      ResultKt.throwOnFailure(result);
      AppDao appDao = this.dao;
      App newApp = this.app;
      // Only a positive return value triggers the refresh; zero or a negative value leaves the
      // notification as it is.
      if (appDao.insert(newApp) > 0L) {
         ScanSingleAppService.refreshNotification(this.service, this.pkgName);
      }

      return Unit.INSTANCE;
   }
}
