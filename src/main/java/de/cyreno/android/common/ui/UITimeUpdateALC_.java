/*
 * Keeps one UITimeUpdateALC for the whole app: the first getInstance_ call creates it with the
 * application context, not the caller's, and every later call returns that instance. Creation runs
 * with no notifier installed, so no activity's view listeners are involved.
 */
package de.cyreno.android.common.ui;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UITimeUpdateALC_
    extends UITimeUpdateALC
{

  private Context context_;
  private static UITimeUpdateALC_ instance_;

  private UITimeUpdateALC_(Context context) {
    context_ = context;
  }

  public static UITimeUpdateALC_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new UITimeUpdateALC_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }

}
