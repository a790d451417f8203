/*
 * Stand-in for the push registration that Google Play services keep on a device (the app's
 * instance id and its Firebase Cloud Messaging token), which these machines lack. Firebase
 * Messaging asks for the token through firebase-iid-interop's FirebaseInstanceIdInternal when a
 * component provides one, as the manifest's component list does with this registrar. The token is
 * made once per install and kept in the app's private preferences; tokens don't rotate here, so a
 * token reaches the app's FirebaseMessagingService.onNewToken only as the host hands it there.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class InstanceIdRegistrar implements ComponentRegistrar {
    @NonNull
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new InstanceId(container.get(Context.class)))
                .build());
    }

    static final class InstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;

        InstanceId(Context context) {
            store = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
        }

        @Override
        public String getId() {
            return kept("id");
        }

        @Override
        public String getToken() {
            return kept("token");
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public void deleteToken(@NonNull String senderId, @NonNull String scope) {
            // Ignores senderId and scope: it removes the one kept token, and the next getToken
            // makes a new one.
            store.edit().remove("token").commit();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            // Tokens don't rotate here: nothing to tell.
        }

        private synchronized String kept(String key) {
            String value = store.getString(key, null);
            if (value == null) {
                value = UUID.randomUUID().toString();
                store.edit().putString(key, value).commit();
            }
            return value;
        }
    }
}
