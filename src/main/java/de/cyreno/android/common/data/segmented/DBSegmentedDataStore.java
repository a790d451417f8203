/*
 * Puts an ORMLite database layer in front of a wrapped SegmentedDataStore. getData reads a
 * segment's rows when its segment row exists and has not outlived the segment TTL. Otherwise it
 * asks the wrapped store and queues the result for doSaveData through a DeBouncer. updateData and
 * getItem keep single rows in step, and database work is skipped when the DAOs could not be
 * created. Subclasses supply the row mapping, the segment row factory and the segment id column
 * name.
 */
package de.cyreno.android.common.data.segmented;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import de.cyreno.android.api.Api;
import de.cyreno.android.common.data.db.DatabaseHelper;
import de.cyreno.android.common.helper.DeBouncer;
import de.cyreno.android.common.helper.Futures;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public abstract class DBSegmentedDataStore<D, S extends SegmentInfo, I extends ItemInfo<D>, SM extends DBSegmentModel, DM> extends SegmentedDataStoreDecorator<D, S, I> {
    /**
     * Null when getDao failed in the constructor; getData, updateData and deleteSegment then
     * bypass the database, while getItem needs only dataDao.
     */
    @Nullable
    private final Dao<SM, String> segmentDao;
    @Nullable
    private final Dao<DM, String> dataDao;
    /**
     * Receives each fetched segment through trigger and has doSaveData as its callback, which
     * takes a set of pending saves.
     */
    @NonNull
    private final DeBouncer<PendingSaveData> saveDataDeBouncer;

    public DBSegmentedDataStore(@NonNull SegmentedDataStore<D, S, I> wrapped, @NonNull Context context, @NonNull Class<SM> segmentClass, @NonNull Class<DM> dataModelClass) {
        super(wrapped);
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        // A failed getDao leaves the DAO null instead of failing construction, which switches the
        // database layer off.
        Dao<SM, String> segmentModelDao = null;
        try {
            segmentModelDao = databaseHelper.getDao(segmentClass);
        } catch (SQLException e) {
        }
        this.segmentDao = segmentModelDao;

        Dao<DM, String> dataModelDao = null;
        try {
            dataModelDao = databaseHelper.getDao(dataModelClass);
        } catch (SQLException e) {
        }
        this.dataDao = dataModelDao;

        // Configured with 500 milliseconds and doSaveData as the callback that writes the pending
        // saves.
        this.saveDataDeBouncer = new DeBouncer<>(500, TimeUnit.MILLISECONDS, this::doSaveData);
    }

    /**
     * Maps a domain object to its row given the segment row it belongs to; updateData passes the
     * segment row read from the database.
     */
    protected abstract DM dataModelToDBModel(D data, SM segmentModel);

    protected abstract D dbModelToDataModel(DM dataModel);

    protected abstract SM createSegmentModel(S segment, long updatedAt);

    /**
     * Column name of the segment id in the data table, used both to read a segment's rows and to
     * delete them.
     */
    protected abstract String getDataSegmentIdFieldName();

    @NonNull
    @Override
    public CompletableFuture<? extends Collection<D>> getData(@NonNull S segment, @NonNull I itemInfo) {
        if (segmentDao != null && dataDao != null) {
            // Reads rows, maps them to domain objects, and turns any exception, including expiry,
            // into null. It then falls back to the wrapped store only when the result is null.
            return readSegmentData(segment, segmentDao, dataDao)
                    .thenApply((items) ->
                            StreamSupport.stream(items)
                                    .map(this::dbModelToDataModel)
                                    .collect(Collectors.toList()))
                    .exceptionally((e) -> null)
                    .thenCompose((data) -> {
                        // An existing segment row with no data rows gives an empty list, not null,
                        // so that case returns empty without calling the wrapped store.
                        if (data == null) {
                            Log.v("DBSegmentedDataStore", "getData: no db data found -> querying api: " + segment.getSegmentId());
                            return super.getData(segment, itemInfo)
                                    .thenApply(Futures.sideEffect((items) -> {
                                        PendingSaveData pendingSaveData = new PendingSaveData(items, segment);
                                        // The save is queued, not awaited, so the caller gets the
                                        // fetched items before they are written.
                                        saveDataDeBouncer.trigger(pendingSaveData);
                                    }));
                        } else {
                            return CompletableFuture.completedFuture(data);
                        }
                    });

        } else {
            Log.d("DBSegmentedDataStore", "getData: no daos found, skipping db ops");
            return super.getData(segment, itemInfo);
        }
    }

    private CompletableFuture<List<DM>> readSegmentData(@NonNull S segment, @NonNull Dao<SM, String> segDao, @NonNull Dao<DM, String> dataDao) {
        // Runs on CompletableFuture's default async executor; every failure is thrown so that
        // getData's exceptionally can switch to the wrapped store.
        return CompletableFuture.supplyAsync(() -> {
            String segmentId = segment.getSegmentId();

            SM dbSegmentData;
            try {
                dbSegmentData = segDao.queryForId(segmentId);
            } catch (SQLException e) {
                Log.d("DBSegmentedDataStore", "readSegmentData: error reading segment " + segmentId, e);
                throw new RuntimeException(e);
            }

            DateTime now = DateTime.now(Api.TIME_ZONE);
            // Example: updatedAt 1,000,000 ms and TTL 60,000 give an expiry of 1,060,000 ms. A
            // read at 1,060,000 ms still succeeds, while one at 1,060,001 ms deletes the segment
            // and throws.
            if (now.isAfter(dbSegmentData.getUpdatedAt() + segment.getSegmentTTL())) {
                // The deletion runs on its own async task and is not awaited before the throw.
                deleteSegment(segment);
                Log.d("DBSegmentedDataStore", "readSegmentData: segment expired" + segmentId);
                throw new RuntimeException("segment model expired");
            }


            List<DM> dbModels;
            try {
                dbModels = dataDao.queryForEq(getDataSegmentIdFieldName(), segmentId);
            } catch (SQLException e) {
                Log.d("DBSegmentedDataStore", "readSegmentData: error reading segment data " + segmentId, e);
                throw new RuntimeException(e);
            }
            return dbModels;
        });
    }

    /**
     * Each pending save is written in its own batch, so a failing segment is logged and the rest
     * are still saved. PendingSaveData keeps Object equality, so two saves of the same segment are
     * separate set entries.
     */
    private void doSaveData(Set<PendingSaveData> pendingSaveDatas) {
        if (segmentDao != null && dataDao != null) {
            Log.d("DBSegmentedDataStore", String.format(Locale.ENGLISH, "doSaveData: called with %d segments", pendingSaveDatas.size()));
            for (PendingSaveData saveData : pendingSaveDatas) {
                Collection<D> items = saveData.data;
                S segment = saveData.segmentInfo;

                try {
                    dataDao.callBatchTasks(() -> {
                        Log.d("DBSegmentedDataStore", String.format(Locale.ENGLISH, "doSaveData: saving %d models for segment %s", items.size(), segment.getSegmentId()));
                        // One timestamp per segment, taken at write time, starts that segment's
                        // TTL.
                        SM segmentInfo = createSegmentModel(segment, DateTime.now(Api.TIME_ZONE).getMillis());
                        for (D data : items) {
                            DM dataModel = dataModelToDBModel(data, segmentInfo);
                            dataDao.createOrUpdate(dataModel);
                        }
                        Log.v("DBSegmentedDataStore", "doSaveData: saving segment info " + segment.getSegmentId());
                        // The segment row is written after the data rows, so a segment row only
                        // appears once this batch has written that segment's data.
                        segmentDao.createOrUpdate(segmentInfo);
                        return null;
                    });
                } catch (Exception e) {
                    Log.d("DBSegmentedDataStore", "doSaveData: saving segment failed " + segment.getSegmentId(), e);
                }
            }
        }
    }

    /**
     * Deletes a segment's data rows and then its segment row in one transaction; errors are
     * swallowed, and without DAOs it completes at once.
     */
    private CompletableFuture<Void> deleteSegment(S segment) {
        if (dataDao == null || segmentDao == null) {
            return CompletableFuture.completedFuture(null);
        } else {
            return CompletableFuture.runAsync(() -> {
                try {
                    TransactionManager.callInTransaction(dataDao.getConnectionSource(), () -> {
                        Log.v("DBSegmentedDataStore", "deleteSegment: deleting segment " + segment.getSegmentId());
                        DeleteBuilder<DM, String> deleteBuilder = dataDao.deleteBuilder();
                        deleteBuilder.where().eq(getDataSegmentIdFieldName(), segment.getSegmentId());
                        deleteBuilder.delete();

                        segmentDao.deleteById(segment.getSegmentId());

                        return null;
                    });
                } catch (Exception e) {
                }
            });
        }
    }

    @NonNull
    @Override
    public CompletableFuture<Void> updateData(@NonNull D value, @NonNull I itemInfo) {
        CompletableFuture<Void> dbUpdateFuture;
        if (dataDao == null || segmentDao == null) {
            // ignore update
            dbUpdateFuture = CompletableFuture.completedFuture(null);
        } else {
            // update db
            dbUpdateFuture = CompletableFuture.runAsync(() -> {
                try {
                    // The row is written only when its segment row already exists; otherwise the
                    // database is left unchanged, and SQL errors are ignored.
                    SM query = segmentDao.queryForId(itemInfo.getSegmentId(value));
                    if (query != null) {
                        Log.v("DBSegmentedDataStore", "updateData: updating segment data " + query.getSegmentId() + ", " + itemInfo.getItemId(value));
                        DM dataModel = dataModelToDBModel(value, query);
                        dataDao.createOrUpdate(dataModel);
                    }
                } catch (SQLException e) {
                }
            });
        }

        // thenCombine completes once both the database task and the wrapped store's update finish,
        // with a null result; a failure in either fails the returned future.
        return dbUpdateFuture.thenCombine(
                super.updateData(value, itemInfo),
                (ignore1, ignore2) -> null);
    }

    @NonNull
    @Override
    public CompletableFuture<D> getItem(String itemId, I itemInfo) {
        if (dataDao == null) {
            return super.getItem(itemId, itemInfo);
        } else {
            return CompletableFuture.supplyAsync(() -> {
                final DM dbItem;
                try {
                    // The row id is the item id. An SQL error and a missing row both lead to the
                    // wrapped store, through exceptionally or the null check.
                    dbItem = dataDao.queryForId(itemId);
                } catch (SQLException e) {
                    throw new RuntimeException();
                }
                return (dbItem == null) ? null : dbModelToDataModel(dbItem);
            }).exceptionally((ignore) -> null)
                    .thenCompose((item) -> {
                        if (item == null) {
                            return super.getItem(itemId, itemInfo)
                                    .thenApply(Futures.sideEffect((it) -> {
                                        if (it != null) {
                                            // The fetched item is written back through this
                                            // store's updateData, which reaches the database only
                                            // if its segment row exists; that write is not
                                            // awaited.
                                            updateData(it, itemInfo);
                                        }
                                    }));
                        } else {
                            return CompletableFuture.completedFuture(item);
                        }
                    });
        }
    }

    private final class PendingSaveData {
        private final Collection<D> data;
        private final S segmentInfo;

        public PendingSaveData(Collection<D> items, S segment) {
            this.data = items;
            this.segmentInfo = segment;
        }
    }
}
