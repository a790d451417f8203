package de.cyreno.android.common.soccer.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.notification.push.PushReceiverActivity;
import de.cyreno.android.common.notification.push.SoccerGameNotificationChannel;
import de.cyreno.android.common.notification.push.SoccerNewsNotificationChannel;
import de.cyreno.android.common.push.PushHandler;
import de.cyreno.android.common.push.handler.AsyncPushHandler;
import de.cyreno.android.common.soccer.data.game.GamesLoader_;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.soccer.data.team.TeamsLoader_;
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity;
import de.cyreno.android.common.soccer.news.NewsDetailActivity;
import de.cyreno.android.common.soccer.news.SoccerNewsLoader_;
import de.tv.android.push.MessageData;

import java8.util.concurrent.CompletableFuture;

/**
 * Creates the handlers for soccer pushes. A game push carries the game id as its target id; the
 * handler loads the game and its two teams and shows a notification that opens the game. A top
 * news push carries the news item's id; its handler finds the item among the latest news and shows
 * a notification that opens the article.
 */
public class SoccerPushHandlerFactory {

    /**
     * Target type of top news pushes (see PushNotificationRepository).
     */
    private static final String EVENT_TYPE_NEWS = "football_newsitem";

    /**
     * Returns null for messages that are not about a game: news pushes, pushes without a text and
     * pushes whose target id is no numeric game id.
     */
    @Nullable
    public PushHandler createGamePushHandler(@NonNull MessageData data) {
        // News pushes are rejected first, so a news push whose target id happens to be numeric
        // never becomes a game push.
        if (EVENT_TYPE_NEWS.equals(data.getEventType()) || TextUtils.isEmpty(data.getMessage()) || !isGameId(data.getTargetId())) {
            return null;
        }
        return new SoccerGamePushHandler(data);
    }

    /**
     * Returns null for messages that are not top news and for top news without a text or an item id.
     */
    @Nullable
    public PushHandler createNewsPushHandler(@NonNull MessageData data) {
        // Only emptiness of the target id is checked here; whether the id names an item shows when
        // loading.
        if (!EVENT_TYPE_NEWS.equals(data.getEventType()) || TextUtils.isEmpty(data.getMessage()) || TextUtils.isEmpty(data.getTargetId())) {
            return null;
        }
        return new SoccerNewsPushHandler(data);
    }

    /**
     * The tap of a push notification: the target opens through PushReceiverActivity; the key
     * keeps one pending intent per game or article.
     */
    private static PendingIntent openThroughPushReceiver(Context context, String key, Intent target) {
        // FLAG_IMMUTABLE exists from API 23 on, so older versions get no extra flag.
        final int immutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The request code comes from the key, so a second push for the same key updates the
        // existing pending intent through FLAG_UPDATE_CURRENT instead of adding another.
        return PendingIntent.getActivity(context, key.hashCode(),
                PushReceiverActivity.Companion.createIntent(context, target),
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag);
    }

    private static boolean isGameId(@Nullable String targetId) {
        if (targetId == null) {
            return false;
        }
        // Any value Long accepts counts, negative numbers and a leading "+" included; values
        // beyond the long range are rejected.
        try {
            Long.parseLong(targetId);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the push text for one game. If the game or its teams can't be loaded, no notification
     * is shown.
     */
    static class SoccerGamePushHandler extends AsyncPushHandler {

        @NonNull
        private final MessageData message;

        @Nullable
        private GameTeamsContainer gameData;

        SoccerGamePushHandler(@NonNull MessageData messageData) {
            super(messageData);
            this.message = messageData;
        }

        @Override
        public CompletableFuture<?> doLoadData(Context context) {
            // The game loads first, then its competition's teams. If either load fails, the
            // returned future fails as well.
            return GamesLoader_.getInstance_(context)
                    .getGame(message.getTargetId())
                    .thenCompose(game -> TeamsLoader_.getInstance_(context)
                            .getCompetitionTeams(game.getCompetition())
                            .thenApply(teams -> GameTeamsContainer.create(teams, game)))
                    .thenAccept(container -> {
                        // Throwing completes the future exceptionally, so no game data is stored.
                        if (container == null) {
                            throw new IllegalStateException("teams of game " + message.getTargetId() + " not found");
                        }
                        // setupNotification reads this without a null check, so it relies on
                        // loading having succeeded first.
                        gameData = container;
                    });
        }

        @NonNull
        @Override
        protected String getNotificationChannelId(Context context) {
            return new SoccerGameNotificationChannel(context).getId();
        }

        /**
         * One notification per game: a newer push for the same game replaces the shown one.
         */
        @Override
        protected int getNotificationId(Context context) {
            // The class name keeps apart a game and a news item with the same id. Game 12 gives
            // the hash of "SoccerGamePushHandler12".
            return (getClass().getSimpleName() + message.getTargetId()).hashCode();
        }

        @Override
        protected NotificationCompat.Builder setupNotification(Context context, NotificationCompat.Builder notificationBuilder) {
            // Set by doLoadData, which must have completed without error before this runs.
            final GameTeamsContainer gameData = this.gameData;
            final SoccerGame game = gameData.getGame();
            final Intent gameIntent = SoccerGameDetailActivity.Companion.getIntent(context, game, gameData.getTeamA(), gameData.getTeamB());
            // The "soccer-game-" prefix keeps game keys apart from news keys with the same number.
            final PendingIntent contentIntent = openThroughPushReceiver(context, "soccer-game-" + game.getId(), gameIntent);

            return super.setupNotification(context, notificationBuilder)
                    .setContentTitle(gameData.getTeamA().getName() + " - " + gameData.getTeamB().getName())
                    .setContentText(message.getMessage())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
                    .setCategory(NotificationCompat.CATEGORY_EVENT)
                    .setContentIntent(contentIntent);
        }
    }

    /**
     * Shows the push text for one top news item. If the item is not among the latest news, no
     * notification is shown.
     */
    static class SoccerNewsPushHandler extends AsyncPushHandler {

        @NonNull
        private final MessageData message;

        @Nullable
        private NewsItem newsItem;

        SoccerNewsPushHandler(@NonNull MessageData messageData) {
            super(messageData);
            this.message = messageData;
        }

        @Override
        public CompletableFuture<?> doLoadData(Context context) {
            return SoccerNewsLoader_.getInstance_(context)
                    .getLatestNews()
                    .thenAccept(news -> {
                        // Ids are compared as text, so a target id of "007" does not match item 7.
                        for (NewsItem item : news) {
                            if (String.valueOf(item.getId()).equals(message.getTargetId())) {
                                newsItem = item;
                                // The first match wins; any later duplicates in the list are
                                // ignored.
                                return;
                            }
                        }
                        // Reached only when no item matched, an empty list included; the future
                        // then completes exceptionally.
                        throw new IllegalStateException("news item " + message.getTargetId() + " not found");
                    });
        }

        @NonNull
        @Override
        protected String getNotificationChannelId(Context context) {
            return new SoccerNewsNotificationChannel(context).getId();
        }

        @Override
        protected int getNotificationId(Context context) {
            // Same scheme as for games; the class name keeps a news id from reusing a game
            // notification with the same number.
            return (getClass().getSimpleName() + message.getTargetId()).hashCode();
        }

        @Override
        protected NotificationCompat.Builder setupNotification(Context context, NotificationCompat.Builder notificationBuilder) {
            // Set by doLoadData, so this relies on loading having succeeded first.
            final NewsItem newsItem = this.newsItem;
            final Intent articleIntent = NewsDetailActivity.getDetailIntent(context, newsItem);
            // The "soccer-news-" prefix keeps news keys apart from game keys with the same number.
            final PendingIntent contentIntent = openThroughPushReceiver(context, "soccer-news-" + newsItem.getId(), articleIntent);

            return super.setupNotification(context, notificationBuilder)
                    .setContentTitle(newsItem.getTitle())
                    .setContentText(message.getMessage())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
                    .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                    .setContentIntent(contentIntent);
        }
    }
}
