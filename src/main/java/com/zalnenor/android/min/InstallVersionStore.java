/*
 * Persists one integer version in a private preferences file under the key "version"; get returns
 * 0 when nothing is stored, and accept saves asynchronously through apply.
 */
package com.zalnenor.android.min;

import android.content.Context;

public final class InstallVersionStore implements InstallChecker.VersionStore {
    public final Context context;

    public InstallVersionStore(Context context) {
        this.context = context;
    }

    @Override
    public final Integer get() {
        return context.getSharedPreferences("com.zalnenor.android.pref.install", Context.MODE_PRIVATE).getInt("version", 0);
    }

    @Override
    public final void accept(Integer value) {
        // A null value fails when it is unboxed for putInt.
        context.getSharedPreferences("com.zalnenor.android.pref.install", Context.MODE_PRIVATE).edit().putInt("version", value).apply();
    }
}
