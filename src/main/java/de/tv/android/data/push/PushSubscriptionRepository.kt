/*
 * Exposes push subscriptions as an observable flow, with creation and bulk deletion by target id
 * and type.
 */
package de.tv.android.data.push

import de.cyreno.android.api.models.PushSubscription
import kotlinx.coroutines.flow.Flow

interface PushSubscriptionRepository {
	val subscriptions: Flow<List<PushSubscription>>

	suspend fun create(targetId: String, targetType: String)
	suspend fun deleteAll(targetId: String, targetType: String)
}
