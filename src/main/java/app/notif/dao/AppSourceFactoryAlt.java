/*
 * Gives the paging library AppRowsDataSource instances that are bound to one held database and one
 * query watching app_table.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppSourceFactoryAlt extends DataSource.Factory<Integer, App> {

	public final DatabaseHolder db;
	public final RoomSQLiteQuery query;

	public AppSourceFactoryAlt(DatabaseHolder databaseHolder, RoomSQLiteQuery roomSQLiteQuery) {
		this.db = databaseHolder;
		this.query = roomSQLiteQuery;
	}

	@Override // androidx.paging.DataSource.Factory
	public DataSource create() {
		// Every call returns a new source that reuses the stored query. The false flag leaves page
		// loads outside a transaction.
		return new AppRowsDataSource(this, this.db.roomDatabase, this.query, false, "app_table");
	}
}
