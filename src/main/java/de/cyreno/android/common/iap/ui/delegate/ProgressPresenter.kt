package de.cyreno.android.common.iap.ui.delegate

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.UiThread

/**
 * A presenter that should present a progress like syncing or purchasing.
 */
interface ProgressPresenter {

    /**
     * Present the progress with [title] and [message].
     *
     * [onCancelListener] can be `null`, the presented progress may or may not be cancelable.
     */
    @UiThread
    fun show(
        context: Context, title: String?, message: String?,
        onCancelListener: DialogInterface.OnCancelListener?
    )

    /**
     * Hide the progress on UI thread.
     */
    @UiThread
    fun hide()
}
