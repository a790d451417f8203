package de.cyreno.android.common.helper.deferred;

import org.jdeferred.Promise;

/**
 * Wrapper interface to simplify promise declarations.
 */
public interface SuccessPromise<D> extends Promise<D, Exception, Void> {
}
