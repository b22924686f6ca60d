package app.billing.repo

import app.core.notif.data.billing.PremiumStatus

suspend fun BillingRepository.removePremiumCachedUser() {
  // Caches a disabled premium status, then makes every SKU purchasable again.
  insert(
    PremiumStatus(
      false
    )
  )
  localCacheBillingClient.skuDetailsDao()
    .cancelAll()
}
