package app.billing.repo

import android.app.Application
import android.text.TextUtils
import android.util.Base64

import androidx.annotation.WorkerThread

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.data.billing.database.LocalBillingDb

import app.billing.IsPremiumRefresher
import app.core.notif.data.billing.PremiumStatus
import app.notif.viewmodel.AppPreferences
import unnamed.BillingLiveDataProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class BillingRepository private constructor(
    @JvmField val application: Application
) :
    PurchasesUpdatedListener,
    BillingClientStateListener {

    lateinit var localCacheBillingClient: LocalBillingDb

    lateinit var playStoreBillingClient: BillingClient

    /**
     * Receives the SkuDetails list of one SKU type and stores every entry in the local cache.
     */
    private inner class SkuDetailsListener(
        private val skuType: String
    ) : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            skuDetailsList: MutableList<SkuDetails>?
        ) {
            // Only response 0 with a non-empty list writes to the cache. Each entry is stored in
            // its own IO coroutine, so insert order is not fixed.
            when (billingResult.responseCode) {
                0 -> {
                    "querySkuDetailsAsync for $skuType - RESPONSE ${billingResult.responseCode} - $skuDetailsList"
                    if (!skuDetailsList.isNullOrEmpty()) {
                        skuDetailsList.forEach {
                            CoroutineScope(Job() + Dispatchers.IO).launch {
                                localCacheBillingClient.skuDetailsDao()
                                    .insertOrUpdate(it)
                            }
                        }
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Code 7 re-queries purchases so an item that is already owned is processed again. Code -1
     * reconnects. Other codes are ignored.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            // OK
            0 -> {
                purchases?.let { processPurchases(it.toSet()) }
            }
            // ITEM_ALREADY_OWNED
            7 -> {
                queryPurchases()
            }
            // SERVICE_DISCONNECTED
            -1 -> {
                connectBillingClient()
            }
            else -> null
        }
    }


    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            // SKU details are requested before purchases. Both need the client that has just been
            // reported ready.
            0 -> {
                querySkuDetails(
                    "inapp", SubscriptionSkus.premiumSkus
                )
                querySkuDetails(
                    "subs", SubscriptionSkus.subsSkus
                )
                // Assume that whenever the BillingServiceSetup is OK,
                // That means the BillingClient is ready to be used so,
                // it's time to query purchases & check whether
                // item has been purchased
                queryPurchases()
            }
            else -> null
        }
    }

    override fun onBillingServiceDisconnected() {
        connectBillingClient()
    }


    /** Inapp SkuDetails in a list */
    @JvmField
    val inappSkuDetailsListLiveData = lazy(BillingLiveDataProvider(0, this))


    /** Subscription SkuDetails in a list */
    @JvmField
    val subsSkuDetailsListLiveData = lazy(BillingLiveDataProvider(1, this))

    /** Live data contains the premium status for Entitlements checks */
    @JvmField
    val premiumStatusLiveData = lazy(StatusLiveData(this))

    object SubscriptionSkus {
        val oneYearSubSku: String = "noti_easy_sub_1_year"
        val sixMonthSubSku: String = "noti_easy_sub_6_month"
        val threeMonthSubSku: String = "noti_easy_sub_3_month"
        val premiumSkus: List<String> = listOf("noti_easy_premium_forever")

        val subsSkus = listOf(
            oneYearSubSku,
            sixMonthSubSku,
            threeMonthSubSku
        )

        /**
         * skuSet holds the two lists themselves, not the flattened SKU strings.
         */
        val skuSet = listOf(
            subsSkus,
            premiumSkus
        )
    }

    /**
     * Starts the connection to the billing service unless the client is already ready.
     * Returns false only when the client was ready already.
     */
    fun connectBillingClient(): Boolean {
        if (!playStoreBillingClient.isReady) {
            // Connect Billing client for use.
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * A PremiumStatus also records the current time and its auth flag in preferences before the
     * database insert. The two edits are applied separately.
     */
    @WorkerThread
    suspend fun insert(purchase: PremiumStatus) = withContext(Dispatchers.IO) {
        if (purchase is PremiumStatus) {
            AppPreferences.getInstance().mSettingsModel.pref.edit()
                .putLong("gms_auth_valid_time", System.currentTimeMillis()).apply()
            AppPreferences.getInstance().mSettingsModel.pref.edit()
                .putBoolean("gms_advertisement_auth", purchase.entitled).apply()
        }
        localCacheBillingClient.statusDao().insert(purchase)
    }

    fun processPurchases(newBatch: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // Purchases in the purchased state are kept when their signature is valid;
            // pending ones are left for a later query.

            val validPurchases = HashSet<Purchase>(newBatch.size)

            "processPurchases newBatch content $newBatch"
            newBatch.forEach { purchase ->
                // Purchase state 1 is purchased, 2 pending.
                when (purchase.purchaseState == 1) {
                    true -> {
                        if (verifyPurchase(purchase)) {
                            "processPurchases add to ValidPurchaseList $purchase"
                            validPurchases.add(purchase)
                        }
                    }
                    false -> {
                        if (purchase.purchaseState == 2)
                            "processPurchases pending purchase ${purchase.sku}"
                    }
                }
            }
            // Data Layer: Write to disk.
            val cachedPurchases = localCacheBillingClient.purchaseDao().getPurchases()
            cachedPurchases.size
            localCacheBillingClient.purchaseDao()
                .insert(*validPurchases.toTypedArray())
            // Only purchases whose signature verified are acknowledged.
            acknowledgeNonConsumablePurchasesAsync(validPurchases.toList())
        }

    /**
     * Collects the INAPP and, when supported, the SUBS purchases known to the Play Store,
     * clears the local cache when both queries succeed without purchases, and processes them.
     */
    fun queryPurchases() {
        val newBatch = HashSet<Purchase>()
        // Step 1: Get purchases from Google Play Store.
        // Step 1A: Get INAPP purchases.
        val inappPurchaseResult = playStoreBillingClient.queryPurchases(
            "inapp"
        )
        var exist = inappPurchaseResult.billingResult.responseCode == 0
        "queryPurchasesAsync INAPP results: ${inappPurchaseResult.purchasesList?.size}" +
                " - Response code: ${inappPurchaseResult.billingResult.responseCode}"
        inappPurchaseResult.apply {
            purchasesList?.let { newBatch.addAll(it) }
        }
        // Step 1B: Get SUBS purchases.
        when {
            isSubscriptionSupported() -> {
                val subscriptionResult = playStoreBillingClient.queryPurchases(
                    "subs"
                )
                subscriptionResult.purchasesList?.let { newBatch.addAll(it) }
                // exist stays true only if both the INAPP and SUBS queries returned 0. When
                // subscriptions are unsupported, only the INAPP result decides it.
                if (exist && subscriptionResult.billingResult.responseCode != 0) exist = false
                "queryPurchasesAsync SUBS results: ${subscriptionResult.purchasesList?.size}" +
                        " - Response code: ${subscriptionResult.billingResult.responseCode}"
            }
            else -> null
        }

        // The cache is cleared only when every query made returned 0 and together they yielded no
        // purchases. A failed query leaves cached purchases untouched.
        if (exist&&newBatch.isNullOrEmpty())
            CoroutineScope(Job() + Dispatchers.IO).launch {
                localCacheBillingClient.purchaseDao()
                    .deleteAll()
            }

        processPurchases(newBatch)

    }

    private fun acknowledgeNonConsumablePurchasesAsync(nonconsumables: List<Purchase>) {

        "acknowledgeNonConsumablePurchasesAsync get called with $nonconsumables"
        // Send out acknowledgement requests for the purchases.
        nonconsumables.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            playStoreBillingClient.acknowledgePurchase(params, BillingSetupListener(purchase, this))
        }
    }

    /**
     * Tells whether the billing client supports subscriptions; reconnects when the service
     * is disconnected.
     */
    fun isSubscriptionSupported(): Boolean {
        val billingResult =
            playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult.responseCode
        var succeeded = false
        // Only code 0 counts as supported. Code -1 starts a reconnect and still returns false.
        when (responseCode) {
            -1 -> connectBillingClient()
            0 -> succeeded = true
        }
        return succeeded
    }

    private fun querySkuDetails(
        skuType: String, skuList: List<String>
    ) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        playStoreBillingClient.querySkuDetailsAsync(params, SkuDetailsListener(skuType))
    }

    /**
     * Checks the purchase signature against the app's public key; purchases that cannot be
     * verified are rejected.
     */
    private fun verifyPurchase(purchase: Purchase): Boolean {
        // A missing native library leaves the key empty, so the check below returns false and
        // every purchase is rejected.
        val base64Details =
            try {
                NotifTrackerApp.getInstance().getBase64CodeJNI()
            } catch (ule: UnsatisfiedLinkError) {
                ""
            }
        val signedData = purchase.originalJson
        val signature = purchase.signature
        if (TextUtils.isEmpty(
                signedData
            ) || TextUtils.isEmpty(base64Details) || TextUtils.isEmpty(signature)
        ) return false

        // A malformed key throws out of this method instead of returning false. A missing RSA
        // factory is rethrown as an unchecked exception.
        val key: PublicKey = try {
            val decodedKey = Base64.decode(base64Details, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        }

        // A signature that is not valid Base64 rejects the purchase.
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }

        var verified = false
        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(key)
            // Kotlin's toByteArray() encodes as UTF-8, so the signed bytes are the UTF-8 form of
            // the purchase data.
            signatureAlgorithm.update(signedData.toByteArray())
            if (signatureAlgorithm.verify(signatureBytes)) {
                verified = true
            }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            // Not verified.
        } catch (e: SignatureException) {
            // Not verified.
        }
        return verified
    }


    fun initialize() {
        // Start the setup for BillingClient. Plumb through the application context and  register a
        // listener for updates to purchases during this session.
        val applicationContext = application.applicationContext
            ?: throw IllegalArgumentException(
                "Please provide a valid Context."
            )
        // Both clients must be assigned before connectBillingClient, whose callbacks read them.
        localCacheBillingClient = LocalBillingDb.getInstance(application)
        playStoreBillingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases().setListener(this).build()
        connectBillingClient()
    }

    companion object {

        // For Singleton instantiation.
        @Volatile
        private var instance: BillingRepository? = null

        fun getInstance(application: Application): BillingRepository {
            var i = instance
            if (i == null) synchronized(this) {
                i = instance
                if (i == null) {
                    i = BillingRepository(application)
                    instance = i
                }
            }
            return i!!
        }

    }

}

/** Refreshes the premium state in the background (IsPremiumRefresher): weekly, or now when forced. */
fun isPremiumRefresher(forceRefresh: Boolean): Job = CoroutineScope(Job() + Dispatchers.IO).launch {
    IsPremiumRefresher(forceRefresh, null).invokeSuspend(Unit)
}
