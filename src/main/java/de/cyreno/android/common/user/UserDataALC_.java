package de.cyreno.android.common.user;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton accessor that injects the acting user.
 */
public final class UserDataALC_
    extends UserDataALC
{

  private UserDataALC_(Context context) {
    context_ = context;
  }

  /**
   * Lazy singleton bound to the application context; the null check is not synchronized.
   */
  public static UserDataALC_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context is kept, so the singleton holds no activity.
      instance_ = new UserDataALC_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // Goes through ActingUser_, so this bean shares the one acting user instance with the rest of
    // the app.
    actingUser = ActingUser_.getInstance_(context_);
  }

  private Context context_;
  private static UserDataALC_ instance_;

}
