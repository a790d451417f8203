/*
 * Watches a RecyclerView and asks the configured loaders for more data when the visible window
 * comes near either end of the list. Adapter changes and scroll events call checkItemPositions
 * through debounced triggers. That method reads positions from the layout manager and checks each
 * enabled direction. Each direction keeps its own future and its own completion flag. A new load
 * starts only when the previous future for that direction has finished, and every finished load
 * runs the check again.
 */
package de.cyreno.android.common.ui.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import de.cyreno.android.common.helper.Futures;

import java.util.HashSet;
import java.util.Set;

import java8.util.concurrent.CompletableFuture;

/**
 * Adds pagination to recyclerViews
 *
 * @throws IllegalStateException if no adapter is set on the provided recyclerView
 */
public class Paginate {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> adapter;
    private final PaginationConfig config;

    private boolean startDataComplete, endDataComplete;

    private CompletableFuture<?> startDataFuture, endDataFuture;

    private final Set<LoadCheckTrigger> triggers;

    public Paginate(@NonNull RecyclerView recyclerView, @NonNull PaginationConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;

        this.triggers = new HashSet<>();

        this.adapter = recyclerView.getAdapter();

        if (this.adapter == null)
            throw new IllegalStateException("the RecyclerView must have an adapter set");

        // A direction that is not enabled starts out marked complete, so its loader is never asked
        // for data.
        startDataComplete = !config.paginateStart;
        endDataComplete = !config.paginateEnd;

        if (config.paginateStart || config.paginateEnd)
            registerTriggers();
    }

    private void registerTriggers() {
        AdapterDataTrigger adapterDataTrigger = new AdapterDataTrigger(this::checkItemPositions);
        triggers.add(adapterDataTrigger);
        adapter.registerAdapterDataObserver(adapterDataTrigger);

        OnScrollTrigger onScrollTrigger = new OnScrollTrigger(this::checkItemPositions);
        triggers.add(onScrollTrigger);
        recyclerView.addOnScrollListener(onScrollTrigger);
    }

    /**
     * Checks the current item positions and initiates the respective data loader if conditions are met
     */
    public void checkItemPositions() {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItem;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
            firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // findFirstVisibleItemPositions needs laid-out children, so an empty layout counts as
            // position 0; only the first span's value is used.
            firstVisibleItem = recyclerView.getLayoutManager().getChildCount() > 0 ?
                    ((StaggeredGridLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPositions(null)[0] : 0;
        } else
            throw new IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager");

        if (config.paginateStart)
            checkStartItemPositions(totalItemCount, firstVisibleItem);

        if (config.paginateEnd)
            checkEndItemPositions(visibleItemCount, totalItemCount, firstVisibleItem);
    }

    private void checkStartItemPositions(int totalItemCount, int firstVisibleItem) {
        // With startThreshold 2, a first visible position of 0, 1 or 2 starts a load; an empty
        // list always starts one.
        if (firstVisibleItem <= config.startThreshold || totalItemCount == 0)
            triggerStartDataLoad();
    }

    private void checkEndItemPositions(int visibleItemCount, int totalItemCount, int firstVisibleItem) {
        // The end is near when the items left beyond the visible window are within the threshold.
        // For example, with 50 items, 10 visible, first position 37 and endThreshold 3, 40 <= 40
        // holds and a load starts.
        if (totalItemCount - visibleItemCount <= (firstVisibleItem + config.endThreshold) || totalItemCount == 0)
            triggerEndDataLoad();
    }

    private void triggerStartDataLoad() {
        // The isDone check allows only one load at a time in this direction; setting the complete
        // flag stops any further loads.
        if (!startDataComplete && (startDataFuture == null || startDataFuture.isDone())) {
            this.startDataFuture = config.dataLoaderStart.get();
            // After the load finishes, the check runs again through Futures::uiExecutor, so a page
            // that did not fill the window pulls in the next one.
            this.startDataFuture.thenRunAsync(this::checkItemPositions, Futures::uiExecutor);
        }
    }

    private void triggerEndDataLoad() {
        if (!endDataComplete && (endDataFuture == null || endDataFuture.isDone())) {
            this.endDataFuture = config.dataLoaderEnd.get();
            this.endDataFuture.thenRunAsync(this::checkItemPositions, Futures::uiExecutor);
        }
    }

    /**
     * End the data loading from the start immediately
     */
    public void setStartDataComplete(boolean startDataComplete) {
        this.startDataComplete = startDataComplete;
    }

    /**
     * End the data loading from the end immediately
     */
    public void setEndDataComplete(boolean endDataComplete) {
        this.endDataComplete = endDataComplete;
    }

    /**
     * Cancel the load check triggers and any inflight requests
     */
    public void cancel() {
        for (LoadCheckTrigger trigger : triggers)
            trigger.cancel();

        // Setting both futures to null afterwards lets a later check start fresh loads.
        Futures.cancel(startDataFuture, endDataFuture);

        this.startDataFuture = null;
        this.endDataFuture = null;
    }
}
