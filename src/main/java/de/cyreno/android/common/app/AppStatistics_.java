/*
 * Builds the single AppStatistics on the first getInstance_ call and backs its StatisticsStore
 * with a SharedPreferences file. init_ sets the store and the context and then runs countAppStart,
 * so each process counts one start, on its first getInstance_ call. StatisticsStore_ reads each
 * key with its default, and StatisticsStoreEditor_ writes the same keys in one edit that
 * countAppStart applies.
 */
package de.cyreno.android.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppStatistics_
    extends AppStatistics
{

  private Context context_;
  private static AppStatistics_ instance_;

  private AppStatistics_(Context context) {
    context_ = context;
  }

  public static AppStatistics_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AppStatistics_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // The store and the context must be set before countAppStart, which reads both.
    statisticsStore = new StatisticsStore_(context_);
    context = context_;
    countAppStart();
  }

  public static final class StatisticsStore_
      extends SharedPreferencesHelper
  {

    public StatisticsStore_(Context context) {
      // Mode 0 is Context.MODE_PRIVATE; all reads and writes share this one file name.
      super(context.getSharedPreferences("StatisticsStore", 0));
    }

    /**
     * Each call returns a fresh editor, whose changes take effect only once applied.
     */
    public StatisticsStoreEditor_ edit() {
      return new StatisticsStoreEditor_(getSharedPreferences());
    }

    public IntPrefField currentAppStarts() {
      return intField("currentAppStarts", 0);
    }

    public IntPrefField currentAppVersionStarts() {
      return intField("currentAppVersionStarts", 0);
    }

    public IntPrefField currentUsageDays() {
      return intField("currentUsageDays", 0);
    }

    public IntPrefField currentAppVersionUsageDays() {
      return intField("currentAppVersionUsageDays", 0);
    }

    public IntPrefField lastAppVersionCode() {
      // The default -1 differs from the fallback version code 0, so the very first start counts as
      // a new version.
      return intField("lastAppVersionCode", -1);
    }

    public LongPrefField lastUsageDay() {
      // With the default 0, the first start counts as a new day.
      return longField("lastUsageDay", 0L);
    }

    /**
     * Its key strings must match the reader's keys above, or writes land in keys that are never
     * read.
     */
    public static final class StatisticsStoreEditor_
        extends EditorHelper<StatisticsStoreEditor_>
    {

      StatisticsStoreEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
      }

      public IntPrefEditorField<StatisticsStoreEditor_> currentAppStarts() {
        return intField("currentAppStarts");
      }

      public IntPrefEditorField<StatisticsStoreEditor_> currentAppVersionStarts() {
        return intField("currentAppVersionStarts");
      }

      public IntPrefEditorField<StatisticsStoreEditor_> currentUsageDays() {
        return intField("currentUsageDays");
      }

      public IntPrefEditorField<StatisticsStoreEditor_> currentAppVersionUsageDays() {
        return intField("currentAppVersionUsageDays");
      }

      public IntPrefEditorField<StatisticsStoreEditor_> lastAppVersionCode() {
        return intField("lastAppVersionCode");
      }

      public LongPrefEditorField<StatisticsStoreEditor_> lastUsageDay() {
        return longField("lastUsageDay");
      }

    }

  }

}
