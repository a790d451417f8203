/*
 * Fills ChannelsLoader's fields from an Android Context and moves cache writes off the calling
 * thread. Each getInstance_ call builds a new object with its own DAO, but all of them share the
 * static fetch timestamp.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.data.db.DatabaseHelper;
import de.cyreno.android.common.epg.data.db.DBChannel;
import de.cyreno.android.common.epg.settings.EpgSettings_;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class ChannelsLoader_ extends ChannelsLoader {
  private Context context_;

  private ChannelsLoader_(Context context) {
    context_ = context;
    init_();
  }

  public static ChannelsLoader_ getInstance_(Context context) {
    return new ChannelsLoader_(context);
  }

  private void init_() {
    api = CFApi_.getInstance_(context_);
    epgSettings = EpgSettings_.getInstance_(context_);
    // The database helper comes from OpenHelperManager and provides the DAO.
    databaseHelper_ = OpenHelperManager.getHelper(context_, DatabaseHelper.class);
    try {
      channelDao = databaseHelper_.getDao(DBChannel.class);
    } catch (SQLException e) {
      // If the DAO cannot be created, channelDao stays null.
      Log.e("ChannelsLoader_", "Could not create DAO channelDao", e);
    }
  }

  private DatabaseHelper databaseHelper_;

  @Override
  protected void cacheChannelData(final List<Channel> channels) {
    // Tasks with the same serial name run one after another, so two cache writes never overlap.
    // The API future completes before the write finishes.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "ChannelsLoader.DBCache") {
      @Override
      public void execute() {
        try {
          ChannelsLoader_.super.cacheChannelData(channels);
        } catch (Throwable e) {
          // Errors from the background write are passed to the default uncaught-exception handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    }
    );
  }
}
