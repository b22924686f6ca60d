package app.core.notif.data.billing.dao;

import app.core.notif.data.billing.PremiumStatus;

/**
 * The premium status row.
 */
public interface PremiumDaoProvider {
    void insert(PremiumStatus status);
}
