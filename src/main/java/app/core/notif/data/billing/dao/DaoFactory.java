/*
 * Read and write access to the cached purchases; PurchaseDao implements it with SQL on
 * purchase_table.
 */
package app.core.notif.data.billing.dao;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.core.notif.data.billing.CachedPurchase;

/**
 * The purchases kept in purchase_table.
 */
public interface DaoFactory {
    List<CachedPurchase> getPurchases();

    void insert(Purchase... purchases);

    void delete(Purchase purchase);

    void deleteAll();
}
