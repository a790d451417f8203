/*
 * Supplies the Context that NotificationSettings needs: getInstance_ returns a new instance on
 * every call, and the constructor copies the given context into the inherited field through init_.
 */
package de.cyreno.android.common.user.ui.preferences;

import android.content.Context;

public final class NotificationSettings_
    extends NotificationSettings
{
    private Context context_;

    private NotificationSettings_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationSettings_ getInstance_(Context context) {
        return new NotificationSettings_(context);
    }

    private void init_() {
        context = context_;
    }

}
