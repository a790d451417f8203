package de.cyreno.android.common.helper.deferred;

import org.jdeferred.impl.DeferredObject;

/**
 * Simple DeferredObject wrapper to override promise() with our own method.
 */
public class SuccessDeferred<D> extends DeferredObject<D, Exception, Void> implements SuccessPromise<D> {

    /**
     * Returns itself narrowed to SuccessPromise, so callers can resolve through the promise.
     */
    @Override
    public SuccessPromise<D> promise() {
        return this;
    }
}
