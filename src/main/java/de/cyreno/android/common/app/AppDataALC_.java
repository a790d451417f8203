/*
 * Creates the single AppDataALC on the first getInstance_ call, bound to the application context
 * rather than the one passed in, and injects the AppSettings singleton into it. The view-change
 * notifier is cleared while the bean is built and restored afterwards.
 */
package de.cyreno.android.common.app;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDataALC_
    extends AppDataALC
{

  private Context context_;
  private static AppDataALC_ instance_;

  private AppDataALC_(Context context) {
    context_ = context;
  }

  public static AppDataALC_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AppDataALC_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    appSettings = AppSettings_.getInstance_(context_);
  }

}
