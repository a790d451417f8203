package de.cyreno.android.common.api.connector;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The app's connection to the backend: one HTTP client serving the Java API (methods(), answers
 * as CompletableFuture) and the Kotlin API (getCalls(), suspend functions). Errors reach callers
 * as ApiException, see ApiCallAdapterFactory.
 */
public final class CFApi_
    extends CFApi
{

  private CFApi_(Context context) {
    context_ = context;
  }

  /**
   * Lazy singleton bound to the application context, so holding it never keeps an activity alive;
   * the null check is not synchronized.
   */
  public static CFApi_ getInstance_(Context context) {
    if (instance_ == null) {
      // Clears the view-change notifier while the bean is built, so injection does not bind to any
      // view being set up meanwhile; the previous notifier is put back afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CFApi_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    context = context_;
    init();
  }

  private Context context_;
  private static CFApi_ instance_;

}
