package app.billing.repo

import app.core.notif.data.billing.PremiumStatus
import app.billing.repo.BillingRepository.SubscriptionSkus
import com.android.billingclient.api.Purchase

suspend fun BillingRepository.disburseNonConsumableEntitlement(
  purchase: Purchase
) {

  // A SKU outside these four writes no entitlements but is still deleted below.
  when (purchase.sku) {
    SubscriptionSkus.oneYearSubSku,
    SubscriptionSkus.sixMonthSubSku,
    SubscriptionSkus.threeMonthSubSku,
    SubscriptionSkus.premiumSkus[0] -> {
      val cachedPurchase = PremiumStatus(true)

      insert(cachedPurchase)
      // The SKU just bought, and every other one below, can no longer be bought.
      val cachedEntitlementDao = localCacheBillingClient.skuDetailsDao()
      cachedEntitlementDao.insert(purchase.sku, !cachedPurchase.entitled)
      // Every other entitlement SKU is written as false.
      (SubscriptionSkus.subsSkus + SubscriptionSkus.premiumSkus).forEach { skuKey ->
        if (skuKey != purchase.sku) cachedEntitlementDao.insert(skuKey, false)
      }
      // Premium forever also resets the premium SKUs, which may differ from the entitlement list.
      if (purchase.sku == SubscriptionSkus.premiumSkus[0]) {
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

  localCacheBillingClient.purchaseDao().delete(purchase)
}
