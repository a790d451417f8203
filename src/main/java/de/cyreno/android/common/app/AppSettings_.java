/*
 * Creates the single AppSettings on the first getInstance_ call, bound to the application context,
 * and injects the CFApi singleton, which builds the API client on its own first use. The
 * view-change notifier is cleared while the bean is built and restored afterwards.
 */
package de.cyreno.android.common.app;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSettings_
    extends AppSettings
{

  private Context context_;
  private static AppSettings_ instance_;

  private AppSettings_(Context context) {
    context_ = context;
  }

  public static AppSettings_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AppSettings_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    api = CFApi_.getInstance_(context_);
  }

}
