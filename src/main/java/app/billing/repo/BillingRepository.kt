package app.billing.repo

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Base64

import androidx.annotation.WorkerThread

import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.data.billing.database.LocalBillingDb

import app.billing.CachedPurchase
import app.billing.PurchaseEntry
import app.notif.viewmodel.AppPreferences

import k.b.a.a.a0
import k.b.a.a.c
import k.b.a.a.c0
import k.b.a.a.d
import k.b.a.a.f0
import k.b.a.a.g
import k.b.a.a.h_2
import k.b.a.a.i
import k.b.a.a.j
import k.b.a.a.k_2
import k.b.a.a.u_2
import k.b.a.a.y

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
    private val application: Application
) :
    i,
    k.b.a.a.e {

    private lateinit var localCacheBillingClient: LocalBillingDb

    lateinit var playStoreBillingClient: c

    /**
     * Receives the SkuDetails list of one SKU type and stores every entry in the local cache.
     */
    private inner class SkuDetailsListener(
        private val skuType: String
    ) : k_2 {
        override fun a(
            billingResult: g,
            skuDetailsList: MutableList<j>?
        ) {
            // Only response 0 with a non-empty list writes to the cache. Each entry is stored in
            // its own IO coroutine, so insert order is not fixed.
            when (billingResult.a) {
                0 -> {
                    "querySkuDetailsAsync for $skuType - RESPONSE ${billingResult.a} - $skuDetailsList"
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
    override fun a(
        billingResult: g, purchases: MutableList<h_2>?
    ) {
        val responseCode = billingResult.a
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


    override fun b(billingResult: g) {
        when (billingResult.a) {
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

    override fun c() {
        connectBillingClient()
    }


    /** Inapp SkuDetails in a list */
    val inappSkuDetailsListLiveData by lazy {
        BillingLiveDataProvider("inapp", this)
    }


    /** Subscription SkuDetails in a list */
    val subsSkuDetailsListLiveData by lazy {
        BillingLiveDataProvider("subs", this)
    }

    /** Live data contains the premium status for Entitlements checks */
    val premiumStatusLiveData by lazy {
        StatusLiveData(this)
    }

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
        if (!playStoreBillingClient.a()) {
            // Connect Billing client for use.
            val client = playStoreBillingClient as d
            if (client.a()) {
                k.b.a.c.a.f("BillingClient", "Service connection is valid. No need to re-initialize.")
                // When the connection is already valid, this calls the setup callback directly, so
                // the SKU and purchase queries run again.
                b(u_2.n)
            } else {
                val clientState = client.a_4
                if (clientState == 1) {
                    k.b.a.c.a.g("BillingClient", "Client is already in the process of connecting to billing service.")
                    b(u_2.d)
                } else if (clientState == 3) {
                    k.b.a.c.a.g(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    b(u_2.o)
                } else {
                    // State 1 is set before binding starts, so a second call made meanwhile takes
                    // the "already connecting" branch instead of binding twice.
                    client.a_4 = 1
                    val broadcastManager = client.d_3
                    val receiver = broadcastManager.b
                    val context = broadcastManager.a_4
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    // The receiver flag keeps the purchases-updated receiver from being registered
                    // more than once across reconnects.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c.b, filter)
                        receiver.b = true
                    }
                    k.b.a.c.a.f("BillingClient", "Starting in-app billing setup.")
                    client.i = client.a(this, null)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val resolveInfos = client.e.packageManager.queryIntentServices(intent, 0)
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        val serviceInfo = resolveInfos[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            // Binding goes ahead only when the first resolved service comes from
                            // the expected package and has a class name. Otherwise control falls
                            // through to the failure path.
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val bindIntent = Intent(intent)
                                bindIntent.component = component
                                bindIntent.putExtra("playBillingLibraryVersion", client.b)
                                if (client.e.bindService(bindIntent, client.i, 1)) {
                                    return true
                                }
                            }
                        }
                    }
                    // Binding failed: back to the disconnected state.
                    client.a_4 = 0
                    b(u_2.c)
                }
            }
            // This returns true whenever the client was not ready, including when binding failed
            // or the client was closed.
            return true
        }
        return false
    }

    /**
     * A CachedPurchase also records the current time and its auth flag in preferences before the
     * database insert. The two edits are applied separately.
     */
    @WorkerThread
    suspend fun insert(purchase: PurchaseEntry) = withContext(Dispatchers.IO) {
        if (purchase is CachedPurchase) {
            AppPreferences.get().mSettingsModel.pref.edit()
                .putLong("gms_auth_valid_time", System.currentTimeMillis()).apply()
            AppPreferences.get().mSettingsModel.pref.edit()
                .putBoolean("gms_advertisement_auth", purchase.auth).apply()
        }
        localCacheBillingClient.entitlementsDao().insert(purchase)
    }

    fun processPurchases(newBatch: Set<h_2>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // Purchases in the purchased state are kept when their signature is valid;
            // pending ones are handed back to the purchase object.

            val validPurchases = HashSet<h_2>(newBatch.size)

            "processPurchases newBatch content $newBatch"
            newBatch.forEach { purchase ->
                // Purchase state 4 in the purchase JSON marks a pending purchase.
                when ((if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1) {
                    true -> {
                        if (verifyPurchase(purchase)) {
                            "processPurchases add to ValidPurchaseList $purchase"
                            validPurchases.add(purchase)
                        }
                    }
                    false -> {
                        var purchaseState = 1
                        if (purchase.c.optInt("purchaseState", 1) == 4)
                            purchaseState = 2
                        if (purchaseState == 2)
                            purchase.b()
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
    private fun queryPurchases() {
        val newBatch = HashSet<h_2>()
        // Step 1: Get purchases from Google Play Store.
        // Step 1A: Get INAPP purchases.
        val inappPurchaseResult = playStoreBillingClient.b(
            "inapp"
        )
        var exist = inappPurchaseResult.b.a == 0
        "queryPurchasesAsync INAPP results: ${inappPurchaseResult.a?.size}" +
                " - Response code: ${inappPurchaseResult.b.a}"
        inappPurchaseResult.apply {
            a?.let { newBatch.addAll(it) }
        }
        // Step 1B: Get SUBS purchases.
        when {
            isSubscriptionSupported() -> {
                val subscriptionResult = playStoreBillingClient.b(
                    "subs"
                )
                subscriptionResult.a?.let { newBatch.addAll(it) }
                // exist stays true only if both the INAPP and SUBS queries returned 0. When
                // subscriptions are unsupported, only the INAPP result decides it.
                if (exist && subscriptionResult.b.a != 0) exist = false
                "queryPurchasesAsync SUBS results: ${subscriptionResult.a?.size}" +
                        " - Response code: ${subscriptionResult.b.a}"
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

    private fun acknowledgeNonConsumablePurchasesAsync(nonconsumables: List<h_2>) {

        "acknowledgeNonConsumablePurchasesAsync get called with $nonconsumables"
        // Send out acknowledgement requests for the purchases.
        nonconsumables.forEach { purchase ->
            val params = k.b.a.a.a(null)
            params.a = null
            params.b = purchase.a()
            val client = playStoreBillingClient as d
            val listener = BillingSetupListener(purchase, this)
            when {
                // The checks run in this order, and each failure is reported through the listener
                // instead of sending a request. The request times out after 30000 ms, which is 30
                // seconds.
                !client.a() -> listener.a(u_2.o)
                TextUtils.isEmpty(params.b) -> {
                    k.b.a.c.a.g("BillingClient", "Please provide a valid purchase token.")
                    listener.a(u_2.j)
                }
                !client.n -> listener.a(u_2.b)
                // A null result from scheduling reports client.f() to the listener.
                client.d(c0(client, params, listener), 30000L, f0(listener)) == null ->
                    listener.a(client.f())
            }
        }
    }

    /**
     * Tells whether the billing client supports subscriptions; reconnects when the service
     * is disconnected.
     */
    fun isSubscriptionSupported(): Boolean {
        val client = playStoreBillingClient as d
        val billingResult = if (!client.a()) u_2.o else if (client.j) u_2.n else u_2.i
        val responseCode = billingResult.a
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
        // The copy keeps the request from sharing the caller's list.
        val skusList = ArrayList<String>(skuList)
        val client = playStoreBillingClient as d
        val listener = SkuDetailsListener(skuType)
        if (!client.a()) {
            listener.a(u_2.o, null)
        } else if (TextUtils.isEmpty(skuType)) {
            k.b.a.c.a.g("BillingClient", "Please fix the input params. SKU type can't be empty.")
            listener.a(u_2.g_2, null)
        } else if (client.d(y(client, skuType, skusList, null, listener), 30000L, a0(listener)) == null) {
            listener.a(client.f(), null)
        }
    }

    /**
     * Checks the purchase signature against the app's public key; purchases that cannot be
     * verified are rejected.
     */
    private fun verifyPurchase(purchase: h_2): Boolean {
        // A missing native library leaves the key empty, so the check below returns false and
        // every purchase is rejected.
        val base64Details =
            try {
                NotifTrackerApp.getInstance().getBase64CodeJNI()
            } catch (ule: UnsatisfiedLinkError) {
                ""
            }
        val signedData = purchase.a
        val signature = purchase.b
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
        // playStoreBillingClient must be assigned before connectBillingClient, which reads it.
        playStoreBillingClient = d(null, true, 0, applicationContext, this, 0)
        connectBillingClient()
        localCacheBillingClient = LocalBillingDb.getInstance(application)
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
