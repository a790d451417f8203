// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx), which no registry serves for
// billing 5.1.0: the one served (7.1.1) links against classes that 5.1.0 lacks, so the JVM refuses
// to load it. Only the suspending calls that the app makes, each handing on to the asynchronous
// call of the real billing library and resuming with its answer.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val answer = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { result, list -> answer.complete(SkuDetailsResult(result, list)) }
    return answer.await()
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val answer = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { result, list -> answer.complete(PurchasesResult(result, list)) }
    return answer.await()
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val answer = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { result, token -> answer.complete(ConsumeResult(result, token)) }
    return answer.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val answer = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { result -> answer.complete(result) }
    return answer.await()
}
