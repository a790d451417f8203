/*
 * Supplies the advertising id, the limit-ad-tracking flag and the account email on top of a
 * wrapped NetworkInfoProvider, and forwards every other device value. Construction starts a
 * background lookup that stores the Play services advertising id. When that id is null or the
 * UUID(0, 0) string, the lookup requests the app set id instead. Both paths write into one atomic
 * reference that getAdvertisingId also uses. Calls off the main thread may refresh that cache
 * synchronously, main-thread calls only read it, and a null result falls back to the delegate.
 */
package com.zalnenor.android.min;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingIdProvider extends DelegatingPlacementInfo {

    /**
     * Application context, so the provider does not keep whatever context the caller passed in.
     */
    public final Context context;

    public final LazyValue<String> accountEmailCache;
    public final AtomicReference<String> cachedAdvertisingId;
    /**
     * Starts false and is updated only by a successful fetchAdvertisingIdInfo call.
     */
    public final AtomicBoolean limitAdTracking;

    public AdvertisingIdProvider(Context context, NetworkInfoProvider delegate) {
        super(delegate);
        this.context = context.getApplicationContext();
        accountEmailCache = new LazyValue<>(this::getAccountEmail);
        cachedAdvertisingId = new AtomicReference<>(null);
        limitAdTracking = new AtomicBoolean(false);

        initAdvertisingId();
    }

    @Override
    public final String getUserEmail() {
        return this.accountEmailCache.get();
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        return limitAdTracking.get();
    }

    /**
     * Needs the GET_ACCOUNTS permission; without it, or when no "com.google" account name matches
     * the email pattern, the result is null, otherwise the first matching name.
     */
    public final String getAccountEmail() {
        final AccountManager accountManager = AccountManager.get(context);
        String email = null;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            final List<String> emails = FluentList.of(accountManager.getAccountsByType("com.google"))
                    .filter((Filter<Account>) account -> Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
                    .map((Mapper<Account, String>) account -> account.name)
                    .toList();

            if (!emails.isEmpty()) email = emails.get(0);
        }

        return email;
    }

    public final void initAdvertisingId() {
        // Runs on the shared thread pool so the blocking lookup stays off the caller's thread; its
        // return value is unused.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String id = fetchAdvertisingIdInfo();

                // fall back to the app set id when no usable advertising id is available
                if (null == id || id.equals(new UUID(0, 0).toString())) {
                    fetchAppSetId();
                } else {
                    cachedAdvertisingId.set(fetchAdvertisingIdInfo());
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Blocking Play services call that must not run on the main thread; any failure yields null
     * and leaves limitAdTracking unchanged.
     */
    public final String fetchAdvertisingIdInfo() {
        try {
            final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            limitAdTracking.set(info.isLimitAdTrackingEnabled());
            return info.getId();
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Asynchronous: the id arrives later through the success listener, and failures are swallowed,
     * leaving the cache as it was.
     */
    public final void fetchAppSetId() {
        try {
            final AppSetIdClient appSetIdClient = AppSet.getClient(context.getApplicationContext());
            final Task<AppSetIdInfo> appSetIdInfoTask = appSetIdClient.getAppSetIdInfo();
            appSetIdInfoTask.addOnSuccessListener(info -> cachedAdvertisingId.set(info.getId()));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final String getAdvertisingId() {
        final String adId;
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            String storedId = cachedAdvertisingId.get();

            // Example: a cached null forces a synchronous fetch here; if that fetch also returns
            // null, null is cached and the next off-main call tries again.
            final boolean refresh = null == storedId || storedId.equals(new UUID(0, 0).toString());

            if (refresh) {
                adId = fetchAdvertisingIdInfo();
                cachedAdvertisingId.set(adId);
            } else {
                adId = cachedAdvertisingId.get();
            }
        } else {
            // On the main thread only the cache is read, because the blocking fetch cannot run
            // there.
            adId = cachedAdvertisingId.get();
        }

        return adId == null ? delegate.getAdvertisingId() : adId;
    }
}
