/*
 * When called, marks every notif_table row of one package as read, using the DAO's shared
 * statement inside a transaction. It returns the number of rows changed as an Integer. As a
 * Callable, it can be handed to an executor that runs it on another thread.
 */
package app.notif.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class MarkNotifsReadCallable implements Callable {
    public final AppDao2 dao;
    public final String packageName;

    public MarkNotifsReadCallable(AppDao2 dao, String packageName) {
        this.dao = dao;
        this.packageName = packageName;
    }

    @Override
    public Object call() {
        RoomDatabase _db = dao.db;
        SupportSQLiteStatement _stmt = dao.markNotifsReadStatement.acquire();
        int _argIndex = 1;
        String _tmp;
        _tmp = this.packageName;
        // A null package binds NULL, which matches no row, so 0 is returned.
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            return _result;
        } finally {
            _db.endTransaction();
            dao.markNotifsReadStatement.release(_stmt);
        }
    }
}
