package de.cyreno.android.common.ui.pagination;

// common interface of triggers that can be cancelled
interface LoadCheckTrigger {

    /**
     * Stops pending delayed callbacks so no check runs after pagination is cancelled.
     */
    void cancel();

}
