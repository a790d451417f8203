/*
 * Declares the backend's HTTP calls for a Retrofit client. Each method is a suspend function, so
 * it must be called from a coroutine. Its annotations give the verb, path, query parameters or
 * form fields, and its return type is parsed from the response body. The AddAppId, AddSignature
 * and AddUUID markers are set per call in differing combinations, so changing them on one method
 * affects only that request.
 */
package de.cyreno.android.kapi

import de.cyreno.android.api.middleware.AddAppId
import de.cyreno.android.api.middleware.AddSignature
import de.cyreno.android.api.middleware.AddUUID
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.api.models.AppScreen
import de.cyreno.android.api.models.AppScreenGroup
import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.Consent
import de.cyreno.android.api.models.PushDevice
import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.api.models.SavedPurchase
import de.cyreno.android.api.models.Show
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.api.models.Subscription
import org.joda.time.DateTime
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CyrenoApi {
	/**
	 * The leading slash makes Retrofit resolve this path from the host root and drop any path part
	 * of the base URL. Paths without it, such as the soccer ones below, are appended to the base
	 * URL's path.
	 */
	@GET("/1/apps/screengroups")
	@AddAppId
	suspend fun getAppScreenGroups(): List<AppScreenGroup>
	
	/**
	 * The fixed platform query is written into the path string, so every call sends it.
	 */
	@GET("/1/apps/screens?platform=android")
	@AddAppId
	suspend fun getAppScreens(): List<AppScreen>
	
	@GET("1.1/soccer/competitionteams/{id}")
	suspend fun getCompetitionTeam(@Path("id") id: String): SoccerCompetitionTeam
	
	@GET("api/soccer/teams")
	suspend fun getCompetitionTeams(@Query("competition") competitionId: String): List<SoccerCompetitionTeam>
	
	/**
	 * The nullable return lets Retrofit hand back null for an empty body instead of throwing.
	 */
	@GET("1/soccer/conferencetickershows")
	suspend fun getConferenceTickerShow(@Query("game_id") gameId: String): Show?
	
	@GET("1/tv/shows")
	suspend fun getShow(@Query("id") showId: String): Show?

	@GET("1/community/tickercomments")
	suspend fun getTickerMessages(
		@Query("show_id") showId: String,
		@Query("since") since: DateTime?,
		@Query("before") before: DateTime?): List<Comment>

	/**
	 * Retrofit leaves a null since or before out of the query, so passing both as null asks for
	 * comments with no time bound.
	 */
	@GET("1/community/comments")
	suspend fun getComments(
		@Query("show_id") showId: String,
		@Query("since") since: DateTime?,
		@Query("before") before: DateTime?): List<Comment>

	@GET("1/soccer/competitions")
	suspend fun getSoccerCompetitions(): List<SoccerCompetition>
	
	@GET("1.2/soccer/games/{id}")
	suspend fun getSoccerGame(@Path("id") id: String): SoccerGame
	
	/**
	 * The three getSoccerGames overloads are told apart by parameter type. An Int picks the
	 * gameday filter, a String picks the month filter, and the path-only one fetches a team's next
	 * games.
	 */
	@GET("1.2/soccer/games")
	suspend fun getSoccerGames(
		@Query("competition_id") competitionId: String,
		@Query("gameday") gameday: Int): List<SoccerGame>

	@GET("1.2/soccer/games")
	suspend fun getSoccerGames(
		@Query("competition_id") competitionId: String,
		@Query("month") month: String): List<SoccerGame>
	
	@GET("1.2/soccer/teams/{id}/nextgames")
	suspend fun getSoccerGames(@Path("id") teamId: String): List<SoccerGame>
	
	@GET("1.1/soccer/teams/{id}")
	suspend fun getSoccerTeam(@Path("id") teamId: String): SoccerTeam

	@GET("api/ads/tags")
	@AddAppId
	@AddSignature
	suspend fun getPlacementTags(@Query("placement_id") placementId: String): List<AdTag>

	/**
	 * Posts the consent string and mode as form fields and returns the Consent the server sends
	 * back.
	 */
	@FormUrlEncoded
	@POST("1/apps/consents")
	@AddAppId
	@AddSignature
	@AddUUID
	suspend fun getConsent(
		@Field("consent_string") consentString: String,
		@Field("mode") consentMode: String): Consent

	@FormUrlEncoded
	@POST("api/notifications/push/v2/devices")
	suspend fun createPushDevice(
		@Field("token") token: String): PushDevice.Wrapper

	/**
	 * Uses the same path as createPushDevice, but with PUT and with the device_id of the device to
	 * update.
	 */
	@FormUrlEncoded
	@PUT("api/notifications/push/v2/devices")
	suspend fun updatePushDevice(
		@Field("token") token: String,
		@Field("device_id") deviceId: String): PushDevice.Wrapper

	@FormUrlEncoded
	@POST("api/notifications/push/v2/subscriptions")
	suspend fun createPushSubscription(
		@Field("device_id") deviceId: String,
		@Field("target_id") targetId: String,
		@Field("target_type") targetType: String): PushSubscription.SingleWrapper

	@GET("api/notifications/push/v2/subscriptions")
	suspend fun getPushSubscriptions(
		@Query("device_id") deviceId: String): PushSubscription.ListWrapper

	/**
	 * Retrofit's DELETE annotation allows no body, so the generic HTTP form with hasBody set is
	 * needed to send device_id and subscription_id as form fields.
	 */
	@FormUrlEncoded
	@HTTP(
		method = "DELETE",
		path = "api/notifications/push/v2/subscriptions",
		hasBody = true)
	suspend fun deletePushSubscription(
		@Field("device_id") deviceId: String,
		@Field("subscription_id") subscriptionId: String): PushSubscription.SingleWrapper

	/**
	 * The purchase token goes out under the receipt field name. All four fields are non-null
	 * Strings, so each is always sent.
	 */
	@FormUrlEncoded
	@AddAppId
	@AddSignature
	@AddUUID
	@POST("1/iap/androidpurchases")
	suspend fun savePurchase(
		@Field("product_id") productId: String,
		@Field("external_id") externalId: String,
		@Field("receipt") purchaseToken: String,
		@Field("amazon_user_id") amazonUserId: String): SavedPurchase?

	@GET("1/iap/androidpurchases/{id}")
	@AddSignature
	@AddUUID
	suspend fun getSavedPurchase(
		@Path("id") purchaseId: String,
		@Query("secret") secret: String): SavedPurchase?

	@GET("1/iap/subscriptions")
	@AddAppId
	@AddUUID
	suspend fun getActiveSubscriptions(): List<Subscription>
}
