/*
 * Shows a non-cancelable dialog with a message in the progress layout and returns it, so the
 * caller must dismiss it; the string-resource overload delegates here.
 */
package de.cyreno.android.common.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import de.cyreno.android.common.R

object ProgressDialog {
    fun show(context: Context, @StringRes textResource: Int): Dialog {
        return show(context, context.getString(textResource))
    }

    fun show(context: Context, text: String): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        // The layout must hold a TextView with id text, or the !! throws.
        view.findViewById<TextView>(R.id.text)!!.text = text
        return AlertDialog.Builder(context, R.style.ProgressDialog)
            .setCancelable(false)
            .setView(view)
            .show()
    }
}
