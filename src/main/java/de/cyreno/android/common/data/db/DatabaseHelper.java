/*
 * Opens the ORMLite SQLite database epg.db in the app cache directory at schema version 44, with
 * table config read from the ormlite_config.txt asset. A static block registers the DateTime and
 * String[] persisters before any helper exists. Creation builds the broadcast, broadcast segment
 * and channel tables. Any upgrade drops all three and rebuilds them empty, so stored rows are
 * treated as a refetchable cache.
 */
package de.cyreno.android.common.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.field.DataPersisterManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.cyreno.android.common.epg.data.db.DBBroadcast;
import de.cyreno.android.common.epg.data.db.DBBroadcastSegment;
import de.cyreno.android.common.epg.data.db.DBChannel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    static {
        // Runs once at class load, so the custom persisters are known before onCreate or any DAO
        // maps a field.
        DataPersisterManager.registerDataPersisters(new DateTimePersister(), new StringArrayPersister());
    }

    private static InputStream getConfigFile(Context context) {
        try {
            return context.getAssets().open("ormlite_config.txt");
        } catch (IOException e) {
            // A missing or unreadable config asset fails the constructor instead of opening the
            // database without it.
            throw new RuntimeException(e);
        }
    }

    public DatabaseHelper(Context context) {
        super(context, new File(context.getCacheDir(), "epg.db").getAbsolutePath(), null, 44, getConfigFile(context));
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DBBroadcast.class);
            TableUtils.createTable(connectionSource, DBBroadcastSegment.class);
            TableUtils.createTable(connectionSource, DBChannel.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // ignoreErrors is true, so a table that does not exist yet does not stop the upgrade.
            TableUtils.dropTable(connectionSource, DBChannel.class, true);
            TableUtils.dropTable(connectionSource, DBBroadcast.class, true);
            TableUtils.dropTable(connectionSource, DBBroadcastSegment.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
