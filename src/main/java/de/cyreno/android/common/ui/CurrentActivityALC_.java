/*
 * Holds the single CurrentActivityALC; getInstance_ creates it on the first call with the
 * application context, so it outlives every activity, and hands back that same instance
 * afterwards. The notifier is null while it is being created, so no view listener is registered
 * with an activity.
 */
package de.cyreno.android.common.ui;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CurrentActivityALC_
    extends CurrentActivityALC
{

  private Context context_;
  private static CurrentActivityALC_ instance_;

  private CurrentActivityALC_(Context context) {
    context_ = context;
  }

  public static CurrentActivityALC_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CurrentActivityALC_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }

}
