package app.core.notif.data.billing;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one row of the status table: whether the user is entitled to premium.
 */
@Entity(tableName = "status")
public final class PremiumStatus {
    public boolean entitled;
    @PrimaryKey
    public int id = 1;

    public PremiumStatus(boolean entitled) {
        this.entitled = entitled;
    }
}
