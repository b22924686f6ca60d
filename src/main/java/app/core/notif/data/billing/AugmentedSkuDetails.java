/*
 * A Room entity with one row per SKU, written by SkuDetailsDaoImpl and read back by the SKU query
 * callables.
 */
package app.core.notif.data.billing;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A SKU as the billing client described it, plus whether it may still be bought.
 */
@Entity
public final class AugmentedSkuDetails {
    /**
     * insertOrUpdate sets this to true when it first stores a SKU and keeps it after that; insert
     * and cancelAll change it.
     */
    public boolean canPurchase;
    /**
     * The SKU is the key, so storing the same SKU again replaces its row.
     */
    @PrimaryKey
    @NonNull
    public String sku;
    public String type;
    public String price;
    public String title;
    public String description;
    public String originalJson;

    public AugmentedSkuDetails(boolean canPurchase, @NonNull String sku, String type, String price, String title,
            String description, String originalJson) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
    }
}
