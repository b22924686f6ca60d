package app.billing.repo

import app.billing.CachedPurchase

suspend fun BillingRepository.removePremiumCachedUser() {
  // Caches a disabled purchase, then cancels all cached entitlements.
  insert(
    CachedPurchase(
      false
    )
  )
  localCacheBillingClient.entitlementDao()
    .cancelAll()
}
