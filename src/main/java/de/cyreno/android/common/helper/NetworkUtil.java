package de.cyreno.android.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java8.util.J8Arrays;
import java8.util.Optional;

public class NetworkUtil {
    /**
     * Determine if data flow should be avoided on the active network.
     *
     * @return {@code true} if traffic can be force billed, {@code false} otherwise or {@code null} if not reachable at all
     */
    @Nullable
    public static Boolean isNetworkTrafficLimited(@NonNull final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return null;
        }

        // Metered means no NOT_METERED capability. Both a missing active network and missing
        // capabilities give null.
        return Optional.ofNullable(getActiveNetwork(connectivityManager))
                .map(connectivityManager::getNetworkCapabilities)
                .map(networkCapabilities -> !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))

                .orElse(null);
    }

    @Nullable
    private static Network getActiveNetwork(@NonNull final ConnectivityManager connectivityManager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // use the official API from version 23
           return connectivityManager.getActiveNetwork();
        }

        // guess the active network manually for earlier versions
        @SuppressWarnings("deprecation")
        final Network guessedActiveNetwork = J8Arrays.stream(connectivityManager.getAllNetworks())
                .filter(network -> Optional.ofNullable(connectivityManager.getNetworkInfo(network)).map(NetworkInfo::isConnected).orElse(false))
                .findFirst()
                .orElse(null);

        return guessedActiveNetwork;
    }
}
