/*
 * Mirrors the remote subscriptions in a state flow that is loaded once at construction and patched
 * locally after each remote create or delete.
 */
package de.tv.android.data.push

import de.cyreno.android.api.models.PushSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushSubscriptionRepositoryImpl(
	private val dataSource: PushSubscriptionDataSource,
	private val remoteScope: CoroutineScope,
) : PushSubscriptionRepository {
	private val data = MutableStateFlow<List<PushSubscription>>(emptyList())
	override val subscriptions get() = data

	init {
		remoteScope.launch {
			// A failed initial load is caught here, so the list stays empty.
			runCatching {
				data.emit(dataSource.getAll())
			}
		}
	}

	override suspend fun create(targetId: String, targetType: String) {
		val pushSubscription = withContext(remoteScope.coroutineContext) { dataSource.create(targetId, targetType) }
		// Appended only after the remote create returns; if that call throws, the list is
		// unchanged.
		data.emit(data.value + pushSubscription)
	}

	override suspend fun deleteAll(targetId: String, targetType: String) {
		val subscriptions = data.value
			.filter { it.targetId == targetId && it.targetType == targetType }
			.onEach { pushSubscription ->
				withContext(remoteScope.coroutineContext) { dataSource.delete(pushSubscription) }
			}
		// Subtracts from the current value, so entries added during the deletes survive.
		data.emit(data.value - subscriptions.toSet())
	}
}
