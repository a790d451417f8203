package de.cyreno.android.common.user;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton accessor that injects the API connection and then calls init.
 */
public final class ActingUser_
    extends ActingUser
{

  private ActingUser_(Context context) {
    context_ = context;
  }

  /**
   * Lazy singleton bound to the application context; the null check is not synchronized, so the
   * first call should come from the main thread.
   */
  public static ActingUser_ getInstance_(Context context) {
    if (instance_ == null) {
      // The static view notifier is cleared while the bean is built and then restored. This keeps
      // the bean off the notifier of an activity that may be in onCreate.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context is kept, so the singleton holds no activity.
      instance_ = new ActingUser_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // cfApi must be set before init, which builds the ApiUser from it.
    cfApi = CFApi_.getInstance_(context_);
    init();
  }

  private Context context_;
  private static ActingUser_ instance_;

}
