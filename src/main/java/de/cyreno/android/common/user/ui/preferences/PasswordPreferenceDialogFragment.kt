/*
 * Shows a preference dialog for changing the password: the user types the current password and the
 * new one twice, the new entries are checked on the device, and the change is sent to the server
 * while the dialog stays open. onCreateDialog hands the positive button's clicks to
 * OnDialogOkListener once the dialog is shown, so a tap does not close it. The listener reads the
 * fields bound in onBindDialogView, shows a progress dialog and calls the API. The result callback
 * closes the progress dialog, then either dismisses this dialog on success or marks the error and
 * shows a toast, leaving the dialog open for another try.
 */
package de.cyreno.android.common.user.ui.preferences

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat

import com.google.android.material.textfield.TextInputLayout

import de.cyreno.android.api.ApiException
import de.cyreno.android.api.models.ApiErrorType
import de.cyreno.android.api.models.ApiModel
import de.cyreno.android.common.R
import de.cyreno.android.common.api.connector.CFApi_
import de.cyreno.android.common.helper.Futures
import de.cyreno.android.common.ui.dialogs.ProgressDialog

class PasswordPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * The six view fields are assigned in onBindDialogView and read only by OnDialogOkListener, so
     * they are set before any tap can reach it.
     */
    private lateinit var oldPassword: EditText
    private lateinit var newPassword: EditText
    private lateinit var newPasswordRepeat: EditText
    private lateinit var layoutOldPassword: TextInputLayout
    private lateinit var layoutNewPassword: TextInputLayout
    private lateinit var layoutNewPasswordRepeat: TextInputLayout

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        oldPassword = view.findViewById<EditText>(R.id.inputPasswordOld)!!
        newPassword = view.findViewById<EditText>(R.id.inputPasswordNew)!!
        newPasswordRepeat = view.findViewById<EditText>(R.id.inputPasswordNewRepeat)!!
        layoutOldPassword = view.findViewById<TextInputLayout>(R.id.layoutPasswordOld)!!
        layoutNewPassword = view.findViewById<TextInputLayout>(R.id.layoutPasswordNew)!!
        layoutNewPasswordRepeat = view.findViewById<TextInputLayout>(R.id.layoutPasswordNewRepeat)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as AlertDialog
        // Setting the click listener directly on the button replaces the default handler, which
        // would dismiss the dialog on every tap. The listener is attached in the show listener
        // because the dialog's buttons are only available once it is shown.
        dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(OnDialogOkListener(dialog)) }
        return dialog
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // we do not change anything here after the result
    }

    private inner class OnDialogOkListener(private val dialog: DialogInterface) : View.OnClickListener {
        private var progressDialog: DialogInterface? = null

        override fun onClick(view: View) {
            val activity = requireActivity()
            var hasError = false
            // The trim predicate drops leading and trailing spaces and control characters, so "
            // abc " becomes "abc" and a new password made only of spaces counts as empty.
            val oldPass = oldPassword.text.toString().trim { it <= ' ' }
            val newPass = newPassword.text.toString().trim { it <= ' ' }
            val repeatPass = newPasswordRepeat.text.toString().trim { it <= ' ' }
            if (newPass.isEmpty()) {
                hasError = true
            }
            // The mismatch check runs only when the new password is non-empty, so one message is
            // shown at a time. For example, a new password "" with a repeat of "x" shows only the
            // empty error.
            if (hasError) {
                layoutNewPassword.error = getString(R.string.error_password_change_empty)
            } else if (newPass != repeatPass) {
                hasError = true
                layoutNewPassword.error = getString(R.string.error_password_change_repeat)
                layoutNewPasswordRepeat.error = getString(R.string.error_password_change_repeat)
            }
            // Old errors are cleared only once the input passes. The old password is not checked
            // here; the server decides, and a rejection comes back through handleException.
            if (!hasError) {
                layoutOldPassword.error = null
                layoutNewPassword.error = null
                layoutNewPasswordRepeat.error = null
                // The progress dialog is kept so that whichever result path runs can dismiss it.
                progressDialog = ProgressDialog.show(activity, getString(R.string.generic_wait))
                changePassword(oldPass, newPass)
            }
        }

        private fun changePassword(oldPass: String, newPass: String) {
            // The callback runs on the UI executor because it touches views and dialogs;
            // other exceptions also close the progress dialog and are reported to the user.
            CFApi_.getInstance_(requireContext()).methods().updatePassword(oldPass, newPass)
                .whenCompleteAsync({ result: ApiModel?, ex: Throwable? ->
                    when (ex) {
                        is ApiException -> handleException(ex)
                        // A completion without an exception counts as success, and the returned
                        // model is not inspected. An ApiException wrapped as the cause of another
                        // exception still goes to handleException.
                        null -> onChangeSuccessfully()
                        else -> (ex.cause as? ApiException)?.let { handleException(it) } ?: handleOtherError(ex)
                    }
                }, Futures::uiExecutor)
        }

        private fun onChangeSuccessfully() {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            // dismiss this dialog
            dialog.dismiss()
        }

        /**
         * If the throwable has no localized message, its toString text is shown instead.
         */
        private fun handleOtherError(e: Throwable) {
            progressDialog?.dismiss()
            Toast.makeText(requireActivity(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }

        private fun handleException(e: ApiException) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            // LOGIN_FAILED is treated as a wrong old password and marked on that field. Any other
            // API error only shows the server's message, and this dialog stays open in both cases.
            when (e.apiError) {
                ApiErrorType.LOGIN_FAILED -> {
                    layoutOldPassword.error = requireActivity().getString(R.string.error_password_change_invalid)
                    Toast.makeText(requireActivity(), e.errorMessage, Toast.LENGTH_LONG).show()
                }
                else -> Toast.makeText(requireActivity(), e.errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * The preference key is stored under "key", the argument PreferenceDialogFragmentCompat
         * reads to find the preference it edits.
         */
        fun newInstance(key: String): PasswordPreferenceDialogFragment {
            val bundle = Bundle()
            bundle.putString("key", key)
            val fragment = PasswordPreferenceDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
