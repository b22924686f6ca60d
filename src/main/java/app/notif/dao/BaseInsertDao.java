package app.notif.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

/**
 * Base interface for insert (write) only operations in a DAO. The {@link Insert} method is
 * implemented by Room for the DAO interfaces that inherit it.
 *
 * @param <T> The model class for which the insert method will be implemented.
 * @see Insert
 */
public interface BaseInsertDao<T> {
    /**
     * With IGNORE, a row that breaks a unique or primary key constraint is skipped without an
     * exception, and insert returns -1 instead of a row ID.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(T Tag);
}
