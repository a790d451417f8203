/*
 * Shows progress in one reused ProgressDialog. The first show creates the dialog, later calls
 * update its title, message and cancel behaviour, and hide dismisses it only while it is visible.
 */
package de.cyreno.android.common.iap.ui.delegate

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Default implementation of a [ProgressPresenter] to show a simple progress dialog.
 */
class ProgressDialogPresenter : ProgressPresenter {

    private var dialog: ProgressDialog? = null

    override fun show(context: Context, title: String?, message: String?, onCancelListener: DialogInterface.OnCancelListener?) {
        (dialog?.apply {
            setTitle(title)
            setMessage(message)
            // The dialog is cancelable only when a cancel listener is given, which matches the
            // cancelable argument used when the dialog is created.
            setCancelable(onCancelListener != null)
            setOnCancelListener(onCancelListener)
        } ?: ProgressDialog.show(context, title, message, true, onCancelListener != null, onCancelListener))
            .also { dialog = it }
            ?.show()
    }

    override fun hide() {
        dialog?.takeIf { it.isShowing }
            ?.dismiss()
    }
}
