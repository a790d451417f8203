/*
 * Builds DeviceEpgSettingsStore instances wired to a typed helper over the private
 * DeviceEpgSettingsStorage preferences file. The helper hands out read fields that carry defaults.
 * Its editor has setters that chain, so several keys can be put and then applied together.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class DeviceEpgSettingsStore_ extends DeviceEpgSettingsStore {
  private Context context_;

  private DeviceEpgSettingsStore_(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Creates a new store on every call. Android returns the same preferences object for one file
   * name within a process, so all instances see each other's applied changes.
   */
  public static DeviceEpgSettingsStore_ getInstance_(Context context) {
    return new DeviceEpgSettingsStore_(context);
  }

  private void init_() {
    storage = new DeviceEpgSettingsStorage_(context_);
  }

  public static final class DeviceEpgSettingsStorage_ extends SharedPreferencesHelper {
    public DeviceEpgSettingsStorage_(Context context) {
      super(context.getSharedPreferences("DeviceEpgSettingsStorage", Context.MODE_PRIVATE));
    }

    public DeviceEpgSettingsStorageEditor_ edit() {
      return new DeviceEpgSettingsStorageEditor_(getSharedPreferences());
    }

    public LongPrefField blacklistUpdatedAt() {
      // A default of -1 marks a timestamp that was never written; the store turns it into a null
      // DateTime.
      return longField("blacklistUpdatedAt", -1);
    }

    public LongPrefField sortingUpdatedAt() {
      return longField("sortingUpdatedAt", -1);
    }

    public StringPrefField blacklist() {
      // An unset list reads as the empty string, which TextUtils.split turns into an empty array,
      // so the store reports no ids.
      return stringField("blacklist", "");
    }

    public StringPrefField sorted() {
      return stringField("sorted", "");
    }

    /**
     * Each editor key must match the reader's key exactly, or a write lands under a name the
     * reader never consults.
     */
    public static final class DeviceEpgSettingsStorageEditor_ extends EditorHelper<DeviceEpgSettingsStorageEditor_> {
      DeviceEpgSettingsStorageEditor_(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
      }

      public LongPrefEditorField<DeviceEpgSettingsStorageEditor_> blacklistUpdatedAt() {
        return longField("blacklistUpdatedAt");
      }

      public LongPrefEditorField<DeviceEpgSettingsStorageEditor_> sortingUpdatedAt() {
        return longField("sortingUpdatedAt");
      }

      public StringPrefEditorField<DeviceEpgSettingsStorageEditor_> blacklist() {
        return stringField("blacklist");
      }

      public StringPrefEditorField<DeviceEpgSettingsStorageEditor_> sorted() {
        return stringField("sorted");
      }
    }
  }
}
