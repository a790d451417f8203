/*
 * Forwards push-subscription listing, creation and deletion to the remote API. Each request is
 * scoped to the device id from the injected supplier.
 */
package de.tv.android.data.push

import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.kapi.CyrenoApi

class PushSubscriptionApiDataSource(
	private val api: CyrenoApi,
	private val getDeviceId: suspend () -> String,
) : PushSubscriptionDataSource {

	override suspend fun getAll(): List<PushSubscription> {
		// The device id is requested anew on every call, so each request uses the supplier's
		// current value.
		val deviceId = getDeviceId()
		return api.getPushSubscriptions(deviceId).subscriptions.asList()
	}

	override suspend fun create(targetId: String, targetType: String): PushSubscription {
		val deviceId = getDeviceId()
		return api.createPushSubscription(deviceId, targetId, targetType).subscription
	}

	override suspend fun delete(pushSubscription: PushSubscription) {
		val deviceId = getDeviceId()
		api.deletePushSubscription(deviceId, pushSubscription.id)
	}
}
