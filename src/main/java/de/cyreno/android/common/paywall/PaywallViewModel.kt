/*
 * Works out whether the paywall is shown by merging active plans, consent data, purchasable store
 * products, an error message, test-mode state and an invalidation counter into one PaywallState.
 * getState must be called to wire these sources in; each source change runs reduceData with the
 * new value plus the others' current values. The app-config part of a reduction runs in a
 * coroutine, and its result is posted inside versionCheck.check with the hash taken when that
 * reduction started. A 2000 ms debounced copy of the state feeds PaywallStateChangeTracker. The
 * click handlers start test mode, the consent dialog or navigation to the upgrades screen, and
 * report these choices to the tracker.
 */
package de.cyreno.android.common.paywall

import android.app.Application
import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.consent.CFConsent
import de.cyreno.android.common.consent.CyrenoConsentData
import de.cyreno.android.common.consent.TrackingConsent
import de.cyreno.android.common.helper.VersionCheck
import de.cyreno.android.common.helper.live_data.debounce
import de.cyreno.android.common.helper.live_data.SessionLiveData
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.iap.v3.IapDataManager
import de.cyreno.android.common.iap.v3.IapDataManager_
import de.cyreno.android.common.iap.v3.IapStoreDataManager
import de.cyreno.android.common.iap.v3.StoreProductContainer
import de.cyreno.android.common.iap.v3.flow.IapActivePlans
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.ui.runActivityCoroutine
import de.tv.android.consent.Consent
import de.tv.android.consent.LimitAdTrackingEnabledError
import de.tv.android.tracking.event

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaywallViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The single merged state returned by getState and written by reduceData; it stays empty until
     * a first reduction posts a value.
     */
    private val state = MediatorLiveData<PaywallState>()

    private val cyrenoConsentData: LiveData<CFConsent> =
        (CyrenoConsentData.getInstance(application) as CyrenoConsentData).appConsent
    private val testModeLiveData: LiveData<TestModeState> = getTestModeData(application)
    private val iapDataManager: IapDataManager = IapDataManager_.getInstance_(application)

    @VisibleForTesting
    internal val errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    private val versionCheck = VersionCheck()
    /**
     * Read anew on every access, so reducers always build on the latest posted state, falling back
     * to PaywallState(0, false) while none exists.
     */
    private val currentState get() = state.value ?: PaywallState(0, false)

    /**
     * Built during construction while state is still empty, so the tracker starts from the
     * PaywallState(0, false) fallback.
     */
    private val stateChangeTracker: PaywallStateChangeTracker = PaywallStateChangeTracker(currentState)

    @VisibleForTesting
    private val stateInvalidation = SessionLiveData()
    /**
     * Holds the running consent dialog so a second tap cannot open another while it is active.
     */
    private var consentDialogJob: Job? = null

    @VisibleForTesting
    val consentActionPending: MutableLiveData<Boolean> = MutableLiveData(false)
    val isConsentActionPending: LiveData<Boolean> = consentActionPending

    @VisibleForTesting
    public val consent: Consent = TrackingConsent()

    /**
     * The tracker sees this debounced copy rather than state itself, so a burst of reductions
     * within 2000 ms reaches it as the last value only.
     */
    private val debouncedState = debounce(state, 2000)
    private val stateObserver = Observer(stateChangeTracker::invoke)

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        debouncedState.observeForever(stateObserver)
    }

    override fun onCleared() {
        debouncedState.removeObserver(stateObserver)
        // A state still inside its 2000 ms wait is reported now; it is the last one this model sees.
        state.value?.let(stateChangeTracker::invoke)
        super.onCleared()
    }

    /**
     * Removing every source first keeps repeated calls from attaching the same source twice; each
     * lambda passes its own new value and reads the others' current values.
     */
    fun getState(iapStoreDataManager: IapStoreDataManager): LiveData<PaywallState> {
        // The active-plans LiveData is read once so the same instance is removed, added and read
        // inside the lambdas.
        val iapData = iapDataManager.activePlans.data
        state.removeSource(stateInvalidation)
        state.removeSource(iapData)
        state.removeSource(cyrenoConsentData)
        state.removeSource(iapStoreDataManager.purchasableProductPlans)
        state.removeSource(errorMessage)
        state.removeSource(testModeLiveData)

        state.addSource(stateInvalidation) { reduceData(it, iapData.value, cyrenoConsentData.value, iapStoreDataManager.purchasableProductPlans.value, errorMessage.value, testModeLiveData.value, state) }
        state.addSource(iapData) { reduceData(stateInvalidation.value, it, cyrenoConsentData.value, iapStoreDataManager.purchasableProductPlans.value, errorMessage.value, testModeLiveData.value, state) }
        state.addSource(cyrenoConsentData) { reduceData(stateInvalidation.value, iapData.value, it, iapStoreDataManager.purchasableProductPlans.value, errorMessage.value, testModeLiveData.value, state) }
        state.addSource(iapStoreDataManager.purchasableProductPlans) { reduceData(stateInvalidation.value, iapData.value, cyrenoConsentData.value, it, errorMessage.value, testModeLiveData.value, state) }
        state.addSource(errorMessage) { reduceData(stateInvalidation.value, iapData.value, cyrenoConsentData.value, iapStoreDataManager.purchasableProductPlans.value, it, testModeLiveData.value, state) }
        state.addSource(testModeLiveData) { reduceData(stateInvalidation.value, iapData.value, cyrenoConsentData.value, iapStoreDataManager.purchasableProductPlans.value, errorMessage.value, it, state) }

        return state
    }

    private fun reduceData(dataSession: Int?, activePlans: Collection<IapActivePlans.ActivePlan>?, consentData: CFConsent?, purchasableProducts: Map<IapPlan, Collection<StoreProductContainer>>?, errorMessage: String?, testModeState: TestModeState?, data: MediatorLiveData<PaywallState>) {
        // Taken before any asynchronous work, so the coroutine below posts under the hash of the
        // reduction that launched it.
        val versionHash = versionCheck.increase()
        // Building on the current state keeps fields this reducer does not set, such as
        // userHasAdFreePlans and activePlanIds from an earlier short-circuit.
        var newState = currentState.copy(dataSession = dataSession ?: 0)

        newState = reduceIapState(newState, purchasableProducts)
        newState = newState.copy(consentData = consentData, errorMessage = errorMessage)

        newState = newState.copy(
            testModeAvailable = testModeState?.lifecycleState == TestModeLifecycleState.AVAILABLE,
            testModeExpired = testModeState?.lifecycleState == TestModeLifecycleState.EXPIRED,
        )

        // For example, one active plan whose isDisableNormalAds is true gives true; a null or
        // empty plan list gives false.
        val activePlanDisablesAds = activePlans?.any { it.plan.isDisableNormalAds } ?: false

        // Show paywall if both the consent data and the app config is loaded, but no test mode is active.
        if (consentData == null || testModeState?.lifecycleState == TestModeLifecycleState.ACTIVE || activePlanDisablesAds) {
            data.value = currentState.copy(
                showPaywall = false,
                userHasAdFreePlans = activePlanDisablesAds,
                activePlanIds = activePlans?.map { it.plan.id }.orEmpty(),
            )
            return
        }

        // Fetching the app config may suspend, so the rest runs in viewModelScope, which is
        // cancelled when the model is cleared.
        viewModelScope.launch {
            try {
                val appConfig = getAppConfig(getApplication())
                newState = newState.copy(
                    paywallMode = appConfig.paywallMode,
                )

                // With the paywall turned off in the config, it stays hidden whatever the consent
                // says.
                if (!appConfig.paywallEnabled) {
                    versionCheck.check(versionHash) {
                        data.postValue(newState.copy(showPaywall = false))
                    }
                    return@launch
                }

                // Consent data that exists but carries no consent string or no consent object
                // still shows the paywall.
                if (consentData.noConsentString || consentData.consent == null) {
                    versionCheck.check(versionHash) {
                        data.postValue(newState.copy(showPaywall = true))
                    }
                    return@launch
                }

                // A passing consent hides the paywall; otherwise it is shown, and the consent's
                // own error message replaces the one copied in earlier.
                versionCheck.check(versionHash) {
                    data.postValue(newState.copy(
                        showPaywall = !consentData.consent.isPass,
                        errorMessage = consentData.consent.errorMessage
                    ))
                }
            } catch (e: Throwable) {
                // Cancellation, for example from viewModelScope when the model is cleared, posts
                // nothing.
                if (e is CancellationException) {
                    // Ignore
                } else {
                    // Any other failure, such as the config lookup throwing, shows the paywall
                    // with the exception's message.
                    versionCheck.check(versionHash) {
                        data.postValue(newState.copy(
                            showPaywall = true,
                            errorMessage = e.message,
                        ))
                    }
                }
            }
        }
    }

    /**
     * Null products mean the store data has not arrived, so both purchase fields go back to null.
     */
    private fun reduceIapState(state: PaywallState, products: Map<IapPlan, Collection<StoreProductContainer>>?): PaywallState {
        if (products == null) {
            return state.copy(
                purchasesAvailable = null,
                minimumPurchasePrice = null,
            )
        }

        // Only plans that disable normal ads count. For example, {adFreePlan: [2.99, 4.99],
        // otherPlan: [0.99]} yields purchasesAvailable true and a minimum of 2.99.
        val purchaseProducts = products
            .asSequence()
            .filter { it.key.isDisableNormalAds }
            .flatMap {
                it.value
            }
            .map {
                it.productInfo
            }

        // The lazy sequence is run once here and again for the minimum below.
        if (!purchaseProducts.any()) {
            return state.copy(
                purchasesAvailable = false,
                minimumPurchasePrice = null,
            )
        }

        val minPrice = purchaseProducts
            .map {
                it.getDecimalPrice(getApplication())
            }
            .minOrNull()

        return state.copy(
            purchasesAvailable = true,
            minimumPurchasePrice = minPrice,
        )
    }

    /**
     * The tracking event is sent after test mode has been activated.
     */
    fun onContinueWithTestModeClicked() {
        activateTestMode(getApplication())
        sendEvent(event("paywall_choose_testmode"))
    }

    fun onContinueWithAdsClicked() {
        runActivityCoroutine {
            // Set before the guard, so a tap during an open dialog keeps the flag true until that
            // dialog's finally clears it.
            consentActionPending.value = true

            if (consentDialogJob?.isActive == true) {
                return@runActivityCoroutine
            }

            sendEvent(event("paywall_choose_adconsent"))
            stateChangeTracker.notifyContinueWithAdsClicked()
            // Launched in the scope given by runActivityCoroutine, since showing the dialog needs
            // its activity.
            consentDialogJob = scope.launch {
                try {
                    errorMessage.value = null
                    consent.showConsentUI(activity, true)
                    // This runs only when showConsentUI returns normally; it forces a fresh
                    // reduction because the consent result may not arrive through
                    // cyrenoConsentData by itself.
                    notifyConsentUIDisplayAttempt()
                } catch (e: Throwable) {
                    // errorMessage is one of the state's sources, so setting it runs a reduction
                    // that shows the message.
                    errorMessage.value =
                        if (e is LimitAdTrackingEnabledError) {
                            getApplication<Application>().getString(R.string.paywall_error_limit_ad_tracking)
                        } else {
                            getApplication<Application>().getString(R.string.paywall_error_consent_unknown)
                        }
                } finally {
                    // Runs on success, failure and cancellation alike, so the pending flag never
                    // stays stuck at true.
                    consentActionPending.value = false
                }
            }
        }
    }

    /**
     * The upgrades screen is told the user came from the paywall; this model's state does not
     * change here.
     */
    fun onContinueWithPurchaseClicked(context: Context) {
        sendEvent(event("paywall_choose_upgrades"))
        stateChangeTracker.notifyContinueWithPurchaseClicked()
        val intent = IapUpgradesActivity_.intent(context).userOriginatedFromPaywall(true).get()
        context.navigate(IntentNavigationTarget(intent))
    }

    @VisibleForTesting
    fun notifyConsentUIDisplayAttempt() {
        stateChangeTracker.notifyContinueWithAdsClicked()
        stateInvalidation.invalidate()
    }
}
