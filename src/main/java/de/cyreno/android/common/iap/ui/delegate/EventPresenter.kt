package de.cyreno.android.common.iap.ui.delegate

import android.content.Context

import androidx.annotation.UiThread

/**
 * A presenter that presents events like errors or a successful purchase.
 */
fun interface EventPresenter {

    /**
     * Present [title], [message].
     */
    @UiThread
    fun show(context: Context, title: String?, message: String?)
}
