/*
 * Keeps the app's purchase state on top of the Play Billing client. initIap loads the product list
 * from assets and the saved owned list, then connects; after a successful setup, queryStore has
 * InApp and Subs fetch details and purchases, which come back through onProductDetails and
 * onPurchases. record turns purchases of listed products into IapModel entries, merges them into
 * owned, saves them and notifies listeners; after startup it is the only code that changes owned.
 * ready guarantees that listeners hear once that billing has answered, failed or timed out.
 * initIap must run before buyIap or getAllProductModel can return anything useful.
 */
package com.example.iaplibrary

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.iaplibrary.model.IapModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.IapProduct

/**
 * The app's billing: products from the asset list, their details and the user's purchases from
 * Google Play billing (InApp for "inapp" ids, Subs for "subs" ids). Owned products are cached in
 * MMKV (SaveDataIap), so the user stays premium between starts; nothing else makes the user premium.
 */
object IapConnector : PurchasesUpdatedListener {
    /**
     * Null until initIap; buyIap returns false while it is.
     */
    private var billingClient: BillingClient? = null
    private var products: List<IapProduct> = emptyList()
    /**
     * Filled only from billing answers, keyed by product id, so prices are empty and buying fails
     * until details arrive.
     */
    private val details = mutableMapOf<String, ProductDetails>()
    /**
     * Starts from what SaveDataIap.load returns, so isPurchased can be true before billing
     * answers.
     */
    private var owned: List<IapModel> = emptyList()
    private val listeners = mutableListOf<(Boolean) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Makes markReady one-shot: whichever of the timeout, setup failure, disconnection or finished
     * query comes first notifies, and the rest do nothing.
     */
    private var ready = false

    /** True while the user owns any product of the list. */
    val isPurchased: Boolean
        get() = owned.any { it.isPurchased }

    /**
     * Reads the product ids from the asset [pathJsonId] and connects to billing. Listeners hear the
     * cached state once billing has answered, or after [timeOut] ms if it has not.
     */
    fun initIap(application: Application, pathJsonId: String, timeOut: Long, isDebug: Boolean) {
        val json = application.assets.open(pathJsonId).bufferedReader().use { it.readText() }
        // Only entries whose type equals BillingClient.ProductType INAPP ("inapp") or SUBS
        // ("subs") are queried later; entries with other types never get details.
        products = Gson().fromJson(json, object : TypeToken<List<IapProduct>>() {}.type)
        owned = SaveDataIap.load()
        ready = false
        // Reset so that a repeated init notifies again. With timeOut 3000, listeners hear the
        // saved state within about 3 s even if billing never connects.
        mainHandler.postDelayed({ markReady() }, timeOut)
        // Pending one-time purchases are allowed here, but record ignores them until they reach
        // PURCHASED.
        val client = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Any setup answer other than OK skips the query and releases the listeners with
                // the cached state.
                if (result.responseCode == BillingResponseCode.OK) queryStore(client) else markReady()
            }

            override fun onBillingServiceDisconnected() {
                // A disconnection is not retried here; it only makes sure the listeners are
                // released.
                markReady()
            }
        })
    }

    private fun queryStore(client: BillingClient) {
        val inApp = InApp(client, ::onProductDetails, ::onPurchases)
        val subs = Subs(client, ::onProductDetails, ::onPurchases)
        // Both lookups run in order on one IO coroutine, and markReady is posted only after both
        // return. Results posted through onPurchases before that are handled on the main thread
        // ahead of it.
        CoroutineScope(Dispatchers.IO).launch {
            inApp.getInformation(products.filter { it.type == BillingClient.ProductType.INAPP })
            subs.getInformation(products.filter { it.type == BillingClient.ProductType.SUBS })
            mainHandler.post { markReady() }
        }
    }

    private fun onProductDetails(list: List<ProductDetails>) {
        // Posted so that details is changed only on the main thread, whichever thread calls back;
        // a repeated id overwrites its entry.
        mainHandler.post { list.forEach { details[it.productId] = it } }
    }

    private fun onPurchases(list: List<Purchase>) {
        mainHandler.post { record(list) }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancel or an error, or OK with no purchases, changes nothing and notifies no one.
        if (result.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            record(purchases)
        }
    }

    /** Keeps the purchased products of the list, acknowledging new ones, and tells the listeners. */
    private fun record(purchases: List<Purchase>) {
        // Pending purchases are dropped here, so they neither grant premium nor get acknowledged.
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Ids missing from the asset list map to nothing; if no purchase matches a listed product,
        // the method returns before acknowledging or saving.
        val ids = products.associateBy { it.productId }
        // A purchase naming two listed ids gives two models that share its token and time.
        val models = bought.flatMap { purchase ->
            purchase.products.mapNotNull { id ->
                ids[id]?.let { IapModel(id, it.type, isPurchased = true, purchaseToken = purchase.purchaseToken, purchaseTime = purchase.purchaseTime) }
            }
        }
        if (models.isEmpty()) return
        // Every PURCHASED purchase not yet acknowledged is acknowledged, including ones without a
        // listed product, provided at least one purchase matched.
        bought.filter { !it.isAcknowledged }.forEach { purchase ->
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { }
        }
        // Merges by product id: owned [a, b] with models [b'] becomes [a, b']. New entries replace
        // old ones of the same id, and no product is removed here.
        owned = owned.filter { old -> models.none { it.productId == old.productId } } + models
        SaveDataIap.save(owned)
        notifyListeners()
    }

    private fun markReady() {
        if (ready) return
        ready = true
        notifyListeners()
    }

    private fun notifyListeners() {
        val premium = isPurchased
        // Iterates over a copy, so a listener can add or remove listeners while it is being
        // called.
        listeners.toList().forEach { it(premium) }
    }

    /** [listener] hears the premium state now and each time it may have changed. */
    fun addPurchaseListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        // Called at once with the current state, even before ready, so a listener may hear false
        // now and true later.
        listener(isPurchased)
    }

    fun removePurchaseListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    /** The products of the list with the price and free trial billing gave, and whether they are owned. */
    fun getAllProductModel(): List<IapModel> = products.map { product ->
        val detail = details[product.productId]
        val oneTime = detail?.oneTimePurchaseOfferDetails
        // Only the first subscription offer is read. Phases [free P3D, 4.99 P1M] give the price
        // 4.99 from the last phase and the trial "P3D" from the first free phase.
        val phases = detail?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
        val paid = phases.lastOrNull()
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        val own = owned.firstOrNull { it.productId == product.productId }
        // A one-time price wins when present; a product without details yet gets empty strings and
        // 0.
        IapModel(
            productId = product.productId,
            type = product.type,
            formattedPrice = oneTime?.formattedPrice ?: paid?.formattedPrice ?: "",
            priceMicros = oneTime?.priceAmountMicros ?: paid?.priceAmountMicros ?: 0L,
            currencyCode = oneTime?.priceCurrencyCode ?: paid?.priceCurrencyCode ?: "",
            freeTrialPeriod = trial?.billingPeriod ?: "",
            isPurchased = own?.isPurchased == true,
            purchaseToken = own?.purchaseToken ?: "",
            purchaseTime = own?.purchaseTime ?: 0L
        )
    }

    /**
     * Opens the store's purchase flow for [productId]; false when billing is not connected or has
     * not answered the product's details.
     */
    fun buyIap(activity: Activity, productId: String): Boolean {
        val client = billingClient ?: return false
        val detail = details[productId] ?: return false
        // Checked after the lookups, so false also covers a client that has since disconnected
        // even though its details were fetched.
        if (!client.isReady) return false
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(detail)
        // Subscriptions need an offer token, and the first offer is used, the same one whose price
        // getAllProductModel shows; one-time products have none, so nothing is set.
        detail.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        // True only means the flow opened; the purchase itself arrives later through
        // onPurchasesUpdated.
        return client.launchBillingFlow(activity, flow).responseCode == BillingResponseCode.OK
    }
}
