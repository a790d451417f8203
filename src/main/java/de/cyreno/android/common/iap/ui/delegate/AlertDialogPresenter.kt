package de.cyreno.android.common.iap.ui.delegate

import android.app.AlertDialog
import android.content.Context

import de.cyreno.android.common.R

/**
 * Default implementation of a [EventPresenter] to show a simple alert dialog.
 */
class AlertDialogPresenter : EventPresenter {

    override fun show(context: Context, title: String?, message: String?) {
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_ok) { dialog, _ -> dialog.dismiss() }

        // The dialog is not kept, so this presenter has no hide step; the OK button dismisses it.
        alertDialogBuilder.show()
    }
}
