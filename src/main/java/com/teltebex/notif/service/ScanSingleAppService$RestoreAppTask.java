/*
 * Coroutine body for an app that is already stored: if the record is flagged as removed, it runs
 * the DAO's pooled restore statement for the package and refreshes the service's notification when
 * a row changed. As with the add task, the service launches an instance with a null completion.
 * create copies the captured fields into a scope-bound instance, and invokeSuspend does the work
 * on the scope's IO dispatcher. Records not flagged as removed pass through with no database
 * write.
 */
package com.teltebex.notif.service;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltebex.notif.data.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;

import kotlinx.coroutines.CoroutineScope;


public final class ScanSingleAppService$RestoreAppTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public CoroutineScope scope;
   public final App app;
   public final AppDao dao;
   public final String pkgName;
   public final ScanSingleAppService service;
   public final Context appContext;

   public ScanSingleAppService$RestoreAppTask(App app, AppDao dao, String pkgName, Continuation completion, ScanSingleAppService service, Context appContext) {
      super(2, completion);
      this.app = app;
      this.dao = dao;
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
         ScanSingleAppService$RestoreAppTask task = new ScanSingleAppService$RestoreAppTask(this.app, this.dao, this.pkgName, completion, this.service, this.appContext);
         task.scope = (CoroutineScope) value;
         return (Continuation<Unit>) (Continuation) task;
      }
   }

   @Override
   public final Object invoke(Object value, Object second) {
      return ((ScanSingleAppService$RestoreAppTask) (Object) this.create(value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A stored app that is still active needs no change, so the method returns Unit without
      // touching the database.
      if (this.app.getRemoved()) {
         AppDao appDao = this.dao;
         String packageName = this.pkgName;
         // Requires the dao to be an AppDao2, because its database and pooled restore statement
         // are used directly here rather than through an interface method.
         AppDao2 daoImpl = (AppDao2) appDao;
         // Runs the DAO's prepared update for this package inside a transaction
         daoImpl.db.assertNotSuspendingTransaction();
         SupportSQLiteStatement statement = daoImpl.restoreAppStatement.acquire();
         // The statement's single placeholder is bound to the package name, or to SQL NULL when
         // the name is null.
         if (packageName == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, packageName);
         }

         daoImpl.db.beginTransaction();
         int updatedRows;
         try {
            updatedRows = statement.executeUpdateDelete();
            daoImpl.db.setTransactionSuccessful();
         } finally {
            daoImpl.db.endTransaction();
            daoImpl.restoreAppStatement.release(statement);
         }

         // A count of 0 means no matching row was changed, so no refresh is sent.
         if (updatedRows > 0) {
            ScanSingleAppService.refreshNotification(this.service, this.pkgName);
         }
      }

      return Unit.INSTANCE;
   }
}
