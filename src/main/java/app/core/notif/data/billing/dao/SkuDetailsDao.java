package app.core.notif.data.billing.dao;

import com.android.billingclient.api.SkuDetails;

/**
 * The SKUs on sale and whether each may still be bought.
 */
public interface SkuDetailsDao {
    /** Stores the details, keeping canPurchase of a SKU already stored (true for a new one). */
    void insertOrUpdate(SkuDetails skuDetails);

    /** Sets canPurchase of the SKU, adding a row without details when it is not stored yet. */
    void insert(String sku, boolean canPurchase);

    /** Makes every SKU purchasable again. */
    void cancelAll();
}
