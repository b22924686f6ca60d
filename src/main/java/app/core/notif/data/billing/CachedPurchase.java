package app.core.notif.data.billing;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.android.billingclient.api.Purchase;

/**
 * A verified purchase kept in purchase_table; data is stored through BillingConverters.
 */
@Entity(tableName = "purchase_table")
@TypeConverters(BillingConverters.class)
public final class CachedPurchase {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public Purchase data;

    public CachedPurchase(int id, Purchase data) {
        this.id = id;
        this.data = data;
    }
}
