/*
 * Maps stored push subscriptions to notifiable items and reports each item's notification state. A
 * shared flow asks once for the push device ID and emits UNKNOWN, then AVAILABLE or NOT_AVAILABLE
 * depending on whether that lookup throws. getNotificationState combines that status with the
 * shared list of active notifiables. Both shared flows start in dataScope on their first collector
 * and replay the latest value. setNotification creates or deletes subscriptions in that scope's
 * context.
 */
package de.cyreno.android.common.notification.push

import android.content.Context
import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.NotificationRepository
import de.cyreno.android.common.notification.NotificationState
import de.tv.android.data.push.PushSubscriptionRepository
import de.tv.android.push.DeviceIDNotFoundException
import de.tv.android.push.PushDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform

class PushNotificationRepository(
    context: Context,
    private val dataScope: CoroutineScope,
    pushDeviceInfo: PushDeviceInfo,
    private val pushSubscriptionRepository: PushSubscriptionRepository,
) : NotificationRepository {

    /**
     * The device ID lookup runs only once, on first collection. With a replay of 1, a later
     * collector usually sees only the final status, such as AVAILABLE, and not the initial
     * UNKNOWN.
     */
    private val pushNotificationState: SharedFlow<PlatformPushSupport> = flow {
        emit(PlatformPushSupport.UNKNOWN)
        val result: Result<String> = runCatching {
            pushDeviceInfo.getDeviceId()
        }
        if (result.isSuccess) {
            emit(PlatformPushSupport.AVAILABLE)
        }
        if (result.isFailure) {
            emit(PlatformPushSupport.NOT_AVAILABLE)
        }
    }.shareIn(dataScope, SharingStarted.Lazily, 1)

    /**
     * Subscriptions whose target type is not one of the three listed are dropped. A
     * DeviceIDNotFoundException restarts collection up to three times. If it still fails, an empty
     * list is emitted instead, and any other error is rethrown.
     */
    override val activeNotifications: Flow<List<Notifiable>> =
        pushSubscriptionRepository.subscriptions
            .map { pushSubscriptions: List<PushSubscription> ->
                pushSubscriptions.mapNotNull { pushSubscription: PushSubscription ->
                    when (pushSubscription.targetType) {
                        "football_team" -> SoccerTeamPushNotifiable(context, pushSubscription)
                        "football_game" -> SoccerGamePushNotifiable(context, pushSubscription)
                        "football_newsitem" -> SoccerTopNewsPushNotifiable(context, pushSubscription)
                        else -> null
                    }
                }
            }
            .retry(3) { it is DeviceIDNotFoundException }
            .catch { exception: Throwable ->
                if (exception is DeviceIDNotFoundException) {
                    emit(emptyList())
                }
                else {
                    throw exception
                }
            }
            .shareIn(dataScope, SharingStarted.Lazily, 1)

    /**
     * Non-push items are always NOT_AVAILABLE. For push items, UNKNOWN maps to UNINITIALIZED. Once
     * the status is AVAILABLE, the state tracks whether the current list contains the item, which
     * depends on the notifiables' equals.
     */
    override fun getNotificationState(notifiable: Notifiable): Flow<NotificationState> =
        if (notifiable !is PushNotifiable) {
            flowOf(NotificationState.NOT_AVAILABLE)
        }
        else {
            pushNotificationState.transform { status ->
                when (status) {
                    PlatformPushSupport.UNKNOWN -> emit(NotificationState.UNINITIALIZED)
                    PlatformPushSupport.NOT_AVAILABLE -> emit(NotificationState.NOT_AVAILABLE)
                    else -> emitAll(
                        activeNotifications.map {
                            if (it.contains(notifiable)) {
                                NotificationState.ACTIVE
                            }
                            else {
                                NotificationState.INACTIVE
                            }
                        }
                    )
                }
            }
        }

    /**
     * Any item that is not a PushNotifiable is ignored without error. Enabling creates a
     * subscription from the item's target ID and type, and disabling calls deleteAll with the same
     * pair.
     */
    override suspend fun setNotification(notifiable: Notifiable, active: Boolean) {
        if (notifiable !is PushNotifiable) {
            return
        }
        // The repository call runs with the data scope's context, including its dispatcher and
        // job, rather than the caller's.
        withContext(dataScope.coroutineContext) {
            if (active) {
                pushSubscriptionRepository.create(notifiable.targetId, notifiable.targetType)
            }
            else {
                pushSubscriptionRepository.deleteAll(notifiable.targetId, notifiable.targetType)
            }
        }
    }

    private enum class PlatformPushSupport {
        UNKNOWN, AVAILABLE, NOT_AVAILABLE
    }
}
