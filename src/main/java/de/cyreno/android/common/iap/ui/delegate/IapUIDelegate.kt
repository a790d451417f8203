package de.cyreno.android.common.iap.ui.delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.api.models.IapProduct
import de.cyreno.android.common.R
import de.cyreno.android.common.consent.AgreementType
import de.cyreno.android.common.consent.requireAgreement
import de.cyreno.android.common.helper.futurizeSuspend
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import de.cyreno.android.common.iap.v3.flow.IapProductsSession
import de.tv.android.iap.IapUserCanceledException
import de.tv.android.iap.PurchaseReceipt
import java.util.concurrent.CancellationException
import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the IAB purchase lifecycle and provides progress views to show the purchase progress.
 */
class IapUIDelegate
private constructor(initActivity: AppCompatActivity, private val delegator: Delegator, private val config: Config) {
    /**
     * Main Class to interact with the IAB store
     */
    private val store = IapStoreDataManager_.getInstance_(initActivity).store

    // Keeps track of the "launchPurchaseFlow" progress.
    private val purchaseProgressVisible = MutableLiveData(false)

    // Keeps track of the "syncPurchases()" progress.
    private val syncProgressVisible = MutableLiveData(false)

    // When the user decides to hide the sync purchases view, we need to remember the job that should be cancelled.
    private var syncJob: Job? = null

    init {
        // Observers are attached in onCreate with the delegator's owner, so presenters are driven
        // only while that lifecycle is active and are removed with it.
        delegator.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                purchaseProgressVisible.observe(owner, { visible ->
                    config.purchasePresenter.run {
                        if (!visible) {
                            hide()
                        } else {
                            // Without an activity the dialog is skipped silently, since the
                            // presenter needs one to show.
                            delegator.activity?.let {
                                show(
                                    context = it,
                                    title = it.getString(R.string.iap_validating_purchase_title),
                                    message = it.getString(R.string.iap_validating_purchase),
                                    onCancelListener = null
                                )
                            }
                        }
                    }
                })

                syncProgressVisible.observe(owner, { visible ->
                    config.syncPresenter.run {
                        if (!visible) {
                            hide()
                        } else {
                            delegator.activity?.let {
                                show(
                                    context = it,
                                    title = it.getString(R.string.iap_sync_purchases_wait_dialog_title),
                                    message = it.getString(R.string.iap_sync_purchases_wait_dialog),
                                    onCancelListener = { syncJob?.cancel() }
                                )
                            }
                        }
                    }
                })
            }
        })
    }

    // The public constructor binds the delegator to the same activity used to look up the store.
    constructor(activity: AppCompatActivity, config: Config) : this(activity, ActivityDelegator(activity), config)

    /**
     * Asks the user to accept the purchase agreements and starts the store purchase flow.
     * After the purchase is finished, the purchase will immediately be saved in the IAB store.
     *
     * If the purchase succeeded, a confirmation is shown via the purchase success presenter.
     *
     * @param product The product that should be purchased
     * @param plan The plan that is selected
     * @return The purchase receipt, or null if the purchase failed or was cancelled
     * @throws IapUiNotReadyException If no activity is available.
     * @throws IapUserCanceledException If the user did not accept the required agreements.
     * If something went wrong during the purchase, the caught error will already be displayed to the user.
     */
    suspend fun launchPurchaseFlow(product: IapProduct, plan: IapPlan): PurchaseReceipt? {
        // The activity is read once per call; if it is gone before the flow starts, nothing is
        // shown and the caller gets the exception.
        val activity = delegator.activity ?: throw IapUiNotReadyException()

        if (!requireAgreement(
                context = activity,
                fragmentManager = activity.supportFragmentManager,
                title = R.string.consent_agreement_title_purchase.let { activity.getString(it) },
                types = arrayOf(
                    AgreementType.TOS_PURCHASE,
                    AgreementType.PRIVACY
                )
            )
        ) {
            // Declining the agreements throws instead of returning null, so callers can tell this
            // case apart from a failed purchase.
            throw IapUserCanceledException(activity, plan, product)
        }

        return try {
            val purchaseReceipt = store.purchaseProduct(activity, product).also {
                // The validation dialog is shown only after the store flow returned a receipt, so
                // it never covers the store's own purchase UI.
                purchaseProgressVisible.value = true
                store.savePurchase(it)
                purchaseProgressVisible.value = false

                // Invalidated only after a successful save, so the next product query reflects the
                // new purchase.
                IapProductsSession.getInstance().invalidate()
            }

            config.purchaseSuccessPresenter.run {
                show(
                    activity,
                    title = activity.getString(R.string.iap_purchase_successfull_title),
                    message = activity.getString(if (plan.isCrossapp) {
                        R.string.iap_purchase_successfull_crossapp
                    } else {
                        R.string.iap_purchase_successfull_single_app
                    })
                )
            }

            return purchaseReceipt
        } catch (e: Throwable) {
            // Only show the error message if it was not user initiated
            if (e !is IapUserCanceledException) {
                // User-initiated cancels from the store flow are swallowed silently; every other
                // error is shown and the method returns null.
                config.errorPresenter.run {
                    show(
                        context = activity,
                        title = activity.getString(R.string.generic_error),
                        message = e.localizedMessage
                    )
                }
            }
            null
        } finally {
            // Runs on every path, including exceptions from savePurchase, so the validation dialog
            // is never left open.
            purchaseProgressVisible.value = false
        }
    }

    /**
     * Saves all purchases that are provided to the IAB store and invalidates the purchase product session.
     *
     * @param receipts Purchase receipts, received from auto-recovery or UI purchase flow
     * @throws IapUiNotReadyException If no activity is available. Other errors are displayed to the user.
     */
    suspend fun syncPurchases(receipts: Collection<PurchaseReceipt>) {
        val context = delegator.activity ?: throw IapUiNotReadyException()
        // Set on the caller's context before switching to IO, since MutableLiveData.value must be
        // set on the main thread.
        syncProgressVisible.value = true

        // The catch only sees failures that escape withContext; savePurchase errors propagate out
        // of the launched job to here, while a UI cancel of syncJob ends the job quietly and
        // returns normally.
        try {
            withContext(Dispatchers.IO) {
                // The saves run in their own child job so the sync dialog's cancel can stop only
                // this work, not the caller's coroutine.
                launch {
                    try {
                        // Now wait for all jobs to finish.
                        val savedReceipts = receipts
                            .map { async { store.savePurchase(it) } }
                            .awaitAll()

                        // With an empty receipts collection nothing is saved and the product
                        // session stays valid.
                        if (savedReceipts.isNotEmpty()) {
                            IapProductsSession.getInstance().invalidate()
                        }
                    } catch (e: CancellationException) {
                        // Do nothing on cancellation.
                    }
                }.let { job ->
                    // Remember the job before waiting, so that it can be cancelled via the UI.
                    syncJob = job
                    // Now we can wait for the new job to finish.
                    job.join()
                }
            }
        } catch (e: Throwable) {
            // Only show the error message if it was not user initiated
            if (e !is IapUserCanceledException) {
                config.errorPresenter.show(
                    context = context,
                    title = context.getString(R.string.generic_error),
                    message = e.localizedMessage
                )
            }
        } finally {
            // Always hides the sync dialog, whether the saves finished, failed or were cancelled.
            syncProgressVisible.value = false
        }
    }

    /**
     * See [launchPurchaseFlow]
     */
    fun javaLaunchPurchaseFlow(lifecycleOwner: LifecycleOwner, product: IapProduct, plan: IapPlan): CompletableFuture<PurchaseReceipt?> {
        // Runs in the owner's lifecycle scope, so the purchase coroutine is tied to that
        // lifecycle.
        return futurizeSuspend({ launchPurchaseFlow(product, plan) }, lifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * See [syncPurchases]
     */
    fun javaSyncPurchases(lifecycleOwner: LifecycleOwner, receipts: Collection<PurchaseReceipt>): CompletableFuture<Unit> = futurizeSuspend({
        syncPurchases(receipts)
    }, lifecycleOwner.lifecycle.coroutineScope)
}
