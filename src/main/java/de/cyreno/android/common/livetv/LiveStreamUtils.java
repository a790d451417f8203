package de.cyreno.android.common.livetv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerActivity_;

import java8.util.concurrent.CompletableFuture;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Decides how live TV is offered in this app ({@code integer/app_feature_live_tv}): not at all,
 * in the app's own player, or by a deep link into the partner live-TV app.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LiveStreamUtils {

    @RootContext
    Context context;

    public boolean isLiveTvEnabled() {
        // Any value other than the disabled one counts as enabled, the internal player included.
        return getLiveTvFeature() != context.getResources().getInteger(R.integer.app_feature_live_tv_disabled);
    }

    public boolean isInternalLiveTvEnabled() {
        return getLiveTvFeature() == context.getResources().getInteger(R.integer.app_feature_live_tv_internal);
    }

    private int getLiveTvFeature() {
        return context.getResources().getInteger(R.integer.app_feature_live_tv);
    }

    @NonNull
    public CompletableFuture<Intent> requestPlayerIntent(@NonNull final Context context, @NonNull final Channel channel) {
        return requestPlayerIntent(context, channel, false);
    }

    /**
     * Intent that plays the channel: the own player with internal live TV, else the partner app,
     * or its store page while the partner app is not installed.
     *
     * @param forceDeeplink use the partner app even when the own player is available
     */
    @NonNull
    public CompletableFuture<Intent> requestPlayerIntent(@NonNull final Context context, @NonNull final Channel channel,
                                                         final boolean forceDeeplink) {
        if (isInternalLiveTvEnabled() && !forceDeeplink) {
            // Both paths return an already completed future; no work is deferred.
            return CompletableFuture.completedFuture(
                    LiveTvPlayerActivity_.intent(context).selectedChannelId(channel.getId()).get());
        }
        return CompletableFuture.completedFuture(createDeeplinkIntent(context, channel));
    }

    @NonNull
    private Intent createDeeplinkIntent(@NonNull final Context context, @NonNull final Channel channel) {
        final String packageName = context.getString(R.string.livetv_deeplink_target_package_name);
        final Uri uri = Uri.parse(String.format("%s://%s", context.getString(R.string.livetv_deeplink_target_scheme),
                context.getString(R.string.deeplink_target_live_stream)));

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        // The same extra key the own player's intent builder uses.
        intent.putExtra("selectedChannelId", channel.getId());
        // A null result means no activity in the target package handles the URI, and this is taken
        // to mean the partner app is missing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }

        // The partner app is missing: its store page instead.
        final Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_app_detail, packageName)));
        // The store URL is the store_app_detail resource formatted with the partner package name.
        storeIntent.putExtra("isExternal", true);
        return storeIntent;
    }
}
