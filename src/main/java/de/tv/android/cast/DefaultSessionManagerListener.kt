/*
 * Implements every session manager callback as an empty method, so subclasses override only the
 * session events they need.
 */
package de.tv.android.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

open class DefaultSessionManagerListener : SessionManagerListener<CastSession> {
    /**
     * Failure callbacks carry an error code that this base ignores; a subclass must override them
     * to react to failures.
     */
    override fun onSessionResumeFailed(session: CastSession, errorCode: Int) {
    }
    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionStartFailed(session: CastSession, errorCode: Int) {
    }
    override fun onSessionEnding(session: CastSession) {
    }

    override fun onSessionSuspended(session: CastSession, errorCode: Int) {
    }

    override fun onSessionStarting(session: CastSession) {
    }
    /**
     * Start and resume callbacks are where a session becomes usable, but this base keeps no
     * session state.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
    }

    override fun onSessionEnded(session: CastSession, errorCode: Int) {
    }
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
    }
}
