package app.billing.repo

import app.billing.CachedPurchase
import app.billing.repo.BillingRepository.SubscriptionSkus
import com.android.billingclient.api.Purchase

suspend fun BillingRepository.disburseNonConsumableEntitlement(
  purchase: Purchase
) {

  // A SKU outside these three writes no entitlements but is still deleted below.
  when (purchase.sku) {
    SubscriptionSkus.SUB_1_YEAR,
    SubscriptionSkus.SUB_6_MONTH,
    SubscriptionSkus.PREMIUM_FOREVER -> {
      val cachedPurchase = CachedPurchase(true)

      insert(cachedPurchase)
      val cachedEntitlementDao = localCacheBillingClient.entitlementDao()
      cachedEntitlementDao.insert(purchase.sku, !cachedPurchase.enabled)
      // Every other entitlement SKU is written as false.
      SubscriptionSkus.entitlementSkus.forEach { skuKey ->
        if (skuKey != purchase.sku) cachedEntitlementDao.insert(skuKey, false)
      }
      // Premium forever also resets the premium SKUs, which may differ from the entitlement list.
      if (purchase.sku == SubscriptionSkus.PREMIUM_FOREVER) {
        // mark the other premium skus as not owned
        SubscriptionSkus.premiumSkus.forEach { smallerScopeOfSub ->
          if (smallerScopeOfSub != purchase.sku) cachedEntitlementDao.insert(
            smallerScopeOfSub,
            false
          )
        }
      }
    }
  }

  localCacheBillingClient.premiumDaoProvider().delete(purchase)
}
