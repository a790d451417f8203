/*
 * Abstracts listing, creating and deleting push subscriptions so the repository can run on any
 * backing source.
 */
package de.tv.android.data.push

import de.cyreno.android.api.models.PushSubscription

interface PushSubscriptionDataSource {
	suspend fun getAll(): List<PushSubscription>
	suspend fun create(targetId: String, targetType: String): PushSubscription
	suspend fun delete(pushSubscription: PushSubscription)
}
