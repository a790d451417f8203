/*
 * Keeps one process-wide IapStoreDataManager and fills its dependencies before running its init.
 * The first call creates the instance and later calls return that same object.
 */
package de.cyreno.android.common.iap.v3;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IapStoreDataManager_ extends IapStoreDataManager {

  private Context context_;
  private static IapStoreDataManager_ instance_;

  private IapStoreDataManager_(Context context) {
    context_ = context;
  }

  public static IapStoreDataManager_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new IapStoreDataManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    // Fetched through its own singleton accessor, so the data manager is already initialised when
    // init reads its available products.
    dataManager = IapDataManager_.getInstance_(context_);
    api = CFApi_.getInstance_(context_);
    // The application context held by this instance is handed to init, which passes it on when the
    // store is created.
    context = context_;
    init();
  }
}
