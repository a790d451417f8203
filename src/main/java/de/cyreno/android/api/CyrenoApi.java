/*
 * Declares a backend's HTTP endpoints as a Retrofit service interface. Each method maps one
 * request to a relative path with query, form or multipart parameters, and returns a
 * CompletableFuture of a model type. Paths fall into versioned groups under 1, 1.1 and 1.2 and
 * unversioned groups under api and restapi. All of them resolve against the base URL of whichever
 * Retrofit instance builds the implementation. Some methods also carry marker annotations from the
 * middleware package, while most api and restapi calls have none.
 */
package de.cyreno.android.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.middleware.AddAppId;
import de.cyreno.android.api.middleware.AddAppVersion;
import de.cyreno.android.api.middleware.AddSignature;
import de.cyreno.android.api.middleware.AddUUID;
import de.cyreno.android.api.models.ApiModel;
import de.cyreno.android.api.models.ApiSession;
import de.cyreno.android.api.models.AppConfig;
import de.cyreno.android.api.models.AvatarUploadResponse;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.BroadcastTipps;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Comment;
import de.cyreno.android.api.models.CommentReportReason;
import de.cyreno.android.api.models.IapAd;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.api.models.LiveTvSession;
import de.cyreno.android.api.models.LogoutResponse;
import de.cyreno.android.api.models.NewsEntry;
import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.Ping;
import de.cyreno.android.api.models.QualitySetting;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.api.models.UserInfo;
import de.cyreno.android.api.models.UserSettings;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

import okhttp3.MultipartBody;

import org.joda.time.DateTime;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CyrenoApi {
    /**
     * The config call carries only the app id and app version markers, with no signature or UUID
     * marker, unlike the other 1.1 calls below.
     */
    @AddAppId
    @AddAppVersion
    @GET("1.1/apps/configs")
    CompletableFuture<AppConfig> getAppConfig();

    /**
     * Every method in this interface with the signature marker also carries the app id and UUID
     * markers.
     */
    @AddAppId
    @AddSignature
    @AddUUID
    @GET("1.1/iap/plans")
    CompletableFuture<List<IapPlan>> getIapPlans();

    @AddAppId
    @AddSignature
    @AddUUID
    @GET("1.1/livetv/channels")
    CompletableFuture<List<LiveTvPermission>> getLiveTvPermissions();

    @AddAppId
    @AddSignature
    @AddUUID
    @GET("1.1/iap/products")
    CompletableFuture<List<IapProduct>> getIapProducts();

    @AddAppId
    @AddSignature
    @AddUUID
    @GET("1/iap/ads")
    CompletableFuture<List<IapAd>> getIapAds();


    /**
     * The id travels as a query parameter, not a path segment, so a single model comes back
     * despite the plural path.
     */
    @GET("1/tv/shows")
    CompletableFuture<Show> getShow(@Query("id") String id);

    @GET("1/tv/broadcasts")
    CompletableFuture<Broadcast> getBroadcast(@Query("id") String id);

    @GET("1/tv/channels")
    CompletableFuture<List<Channel>> getChannels();


    /**
     * The four news methods hit the same endpoint and differ only in which filter parameter they
     * add. Retrofit leaves out a query parameter whose value is null, so passing null for since
     * and before requests the endpoint without those bounds.
     */
    @GET("1.2/soccer/newsitems")
    CompletableFuture<List<NewsItem>> getSoccerNews(@Query("since") @Nullable DateTime since, @Query("before") @Nullable DateTime before);

    @GET("1.2/soccer/newsitems")
    CompletableFuture<List<NewsItem>> getCompetitionNews(@Query("competition_id") @NonNull String competitionId,
                                                         @Query("since") @Nullable DateTime since,
                                                         @Query("before") @Nullable DateTime before);

    @GET("1.2/soccer/newsitems")
    CompletableFuture<List<NewsItem>> getTeamNews(@Query("team_id") @NonNull String teamId,
                                                  @Query("since") @Nullable DateTime since,
                                                  @Query("before") @Nullable DateTime before);

    @GET("1.2/soccer/newsitems")
    CompletableFuture<List<NewsItem>> getGameNews(@Query("game_id") @NonNull String gameId,
                                                  @Query("since") @Nullable DateTime since,
                                                  @Query("before") @Nullable DateTime before);


    /**
     * The three game link methods share one endpoint and select by month, day or game id. The
     * month and day strings are passed through as given, so their format must match what the
     * server expects.
     */
    @GET("1/soccer/gamelinks")
    CompletableFuture<List<SoccerGameLink>> getGameLinks(@Query("month") @NonNull String month);

    @GET("1/soccer/gamelinks")
    CompletableFuture<List<SoccerGameLink>> getGameLinksForDay(@Query("day") @NonNull String day);

    /**
     * gameId is a primitive long, so it is always sent and cannot be omitted the way the nullable
     * parameters can.
     */
    @GET("1/soccer/gamelinks")
    CompletableFuture<List<SoccerGameLink>> getGameLinksForGame(@Query("game_id") long gameId);


    @GET("1.2/soccer/games")
    CompletableFuture<List<SoccerGame>> getSoccerGames(@Query("competition_id") @NonNull String competitionId, @Query("month") @NonNull String month);

    /**
     * Unlike the other soccer calls, this one puts the id in the path; Retrofit URL-encodes the
     * value before substituting it for {id}.
     */
    @GET("1.2/soccer/games/{id}")
    CompletableFuture<SoccerGame> getSoccerGame(@Path("id") @NonNull String gameId);


    @GET("1/livetv/playerqualityoptions")
    CompletableFuture<List<QualitySetting>> getLiveTvQualitySettings();

    @GET("1/community/commentreportreasons")
    CompletableFuture<List<CommentReportReason>> getCommentReportReasons();


    /**
     * Fetches a stream through a form POST rather than a GET, and the long timestamp is written
     * into the body as its decimal string.
     */
    @AddAppId
    @AddSignature
    @AddUUID
    @FormUrlEncoded
    @POST("1/livetv/channelstreams")
    CompletableFuture<LiveStream> getLiveStream(@Field("channel_id") String channelId,
                                                @Field("stream_type") String streamType,
                                                @Field("session_id") String sessionId,
                                                @Field("timestamp") long timestamp);

    @GET("1/ping")
    CompletableFuture<Ping> ping();


    // Form post/application/x-www-form-urlencoded

    @FormUrlEncoded
    @POST("1/community/comments")
    CompletableFuture<Comment> createComment(@Field("show_id") @NonNull String showId, @Field("text") @NonNull String text, @Field("parent_id") @Nullable String parentId, @Field("related_users") @Nullable String relatedUsers);

    /**
     * reasonId is a primitive int, so reason_id is always present in the body, whereas null
     * optional fields in createComment above are simply dropped.
     */
    @FormUrlEncoded
    @POST("1/community/commentreports")
    CompletableFuture<ApiModel> reportComment(@Field("comment_id")@NonNull String commentId, @Field("reason_id") int reasonId);


    /**
     * debugEmail and appVersion may be null, in which case Retrofit omits those form fields; the
     * remaining fields carry no nullability annotation.
     */
    @AddAppId
    @AddSignature
    @AddUUID
    @FormUrlEncoded
    @POST("1/support/feedback")
    CompletableFuture<ApiModel> postFeedback(@Field("category") String category, @Field("email") String email, @Field("name") String name, @Field("message") String message, @Field("device_model") String deviceModel, @Field("os") String os, @Field("debug_email") @Nullable String debugEmail, @Field("app_version") @Nullable String appVersion);

    @AddAppId
    @AddSignature
    @AddUUID
    @FormUrlEncoded
    @POST("1/tracking/appevents")
    CompletableFuture<ApiModel> postTrackingEvents(@Field("events") String eventsJson,
                                                   @IntRange(from = 0, to = 1) @Field(value = "gzipped") int useGzip,
                                                   @Field(value = "device_type") String deviceTypeString);


    /**
     * Credentials go in the form body of a POST, not the URL, and the result is the same
     * ApiSession type that getCurrentSession returns.
     */
    @AddAppId
    @AddSignature
    @AddUUID
    @FormUrlEncoded
    @POST("1/accounts/login/email")
    CompletableFuture<ApiSession> login(@Field("email") String email, @Field("password") String password);


    @GET("api/search/broadcast")
    CompletableFuture<List<Broadcast>> searchBroadcasts(@Query("title") String title);

    @GET("api/search/show")
    CompletableFuture<List<Show>> searchShows(@Query("searchstring") String searchString);


    /**
     * The format version 2 is fixed in the relative URL for reads, while setUserSettings takes it
     * as a caller-supplied form field, so callers must keep the two in agreement.
     */
    @GET("api/user_settings?format_version=2")
    CompletableFuture<UserSettings.SingleWrapper> getUserSettings();

    @FormUrlEncoded
    @POST("api/user_settings")
    CompletableFuture<UserSettings.SingleWrapper> setUserSettings(@Field("format_version") String formatVersion, @Field("settings") String settings);


    @GET("api/get_broadcast_tipps")
    CompletableFuture<BroadcastTipps> getEpgTipps(@Query("day") String day);

    @GET("api/get_broadcast_top10")
    CompletableFuture<List<BroadcastTipps.Wrapper>> getEpgTop10();

    @GET("api/epg_broadcasts_v2")
    CompletableFuture<List<Broadcast>> getChannelDayBroadcasts(@Query("channel_id") String channelId, @Query("date") String date);


    @GET("restapi/news")
    CompletableFuture<List<NewsEntry>> getNewsForShow(@Query("show_id") String showId);

    @GET("restapi/broadcasts")
    CompletableFuture<List<Broadcast>> getNextBroadcasts(@Query("show") String show, @Query("starttime") String starttime, @Query("endtime") String endtime);


    /**
     * Two createCheckin overloads hit the same path. This one sends the vote as an int, while the
     * overload below fixes soccer_vote to the word neutral in the URL. The server therefore gets
     * either a number or that word for the same parameter.
     */
    @GET("api/soccer/checkin")
    CompletableFuture<ApiModel> createCheckin(@Query("id") @NonNull String broadcastId, @Query("soccer_vote") int soccerVote);

    @GET("api/soccer/checkin?soccer_vote=neutral")
    CompletableFuture<ApiModel> createCheckin(@Query("id") @NonNull String broadcastId);


    @GET("api/getUserInfo")
    CompletableFuture<UserInfo> getUserInfo();

    /**
     * Both update methods call the same endpoint with GET, and each sends just its own field,
     * leaving the other unsent.
     */
    @GET("api/updateUserInfo")
    CompletableFuture<ApiModel> updateMyTeam(@Query("favorite_soccer_team_id") @NonNull String teamId);

    @GET("api/updateUserInfo")
    CompletableFuture<ApiModel> updateScreenName(@Query("screen_name") String screenName);


    /**
     * Only the UUID marker appears here, without the app id or signature markers used on the other
     * marked methods.
     */
    @AddUUID
    @FormUrlEncoded
    @POST("api/update_email")
    CompletableFuture<ApiModel> updateEmail(@Field("old_email") String oldEmail, @Field("new_email") String newEmail, @Field("pass") String pass);


    @GET("api/forgotPassword")
    CompletableFuture<ApiModel> forgotPassword(@Query("email") String email);

    @GET("api/requestActivation")
    CompletableFuture<ApiModel> requestActivation(@Query("email") String email);

    @FormUrlEncoded
    @POST("api/registration/cyreno")
    CompletableFuture<ApiModel> register(@Field("email") String email, @Field("pass") String pass, @Field("screen_name") String screenName);

    @GET("api/myCurrentSession")
    CompletableFuture<ApiSession> getCurrentSession();

    @FormUrlEncoded
    @POST("api/changePass")
    CompletableFuture<ApiModel> updatePassword(@Field("old-pass") String oldPass, @Field("new-pass") String newPass);

    @GET("api/logout")
    CompletableFuture<LogoutResponse> logout();


    /**
     * Of the api calls, this is the only one with the app id, signature and UUID markers.
     * sessionId may be null, and Retrofit then leaves the field out.
     */
    @AddAppId
    @AddSignature
    @AddUUID
    @FormUrlEncoded
    @POST("api/tracking/livetv_sessions")
    CompletableFuture<LiveTvSession.SingleWrapper> postLiveTvSession(@Field("action") String action, @Field("session_id") @Nullable String sessionId);


    @Multipart
    @POST("api/sendAvatar")
    CompletableFuture<AvatarUploadResponse> updateAvatar(@Part MultipartBody.Part avatar);
}
