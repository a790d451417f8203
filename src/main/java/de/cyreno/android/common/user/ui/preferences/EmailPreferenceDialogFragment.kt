/*
 * Runs the email change for a preference dialog. The OK button is rebound so that it validates the
 * trimmed inputs and sends the address and password through ActingUser_'s updateEmail. Completion
 * runs via Futures.uiExecutor and either shows a confirmation that closes this dialog or puts an
 * error under the password field. The listener's progress dialog spans the request and is
 * dismissed on both outcomes.
 */
package de.cyreno.android.common.user.ui.preferences

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat

import com.google.android.material.textfield.TextInputLayout

import de.cyreno.android.api.ApiException
import de.cyreno.android.api.models.ApiErrorType
import de.cyreno.android.common.R
import de.cyreno.android.common.helper.Exceptions
import de.cyreno.android.common.helper.Futures
import de.cyreno.android.common.ui.dialogs.ProgressDialog
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.user.ActingUser_

class EmailPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
	private lateinit var layoutMail: TextInputLayout
	private lateinit var layoutPassword: TextInputLayout
	private lateinit var password: EditText
	private lateinit var newMail: EditText


	override fun onBindDialogView(view: View) {
		super.onBindDialogView(view)
		password = view.findViewById<EditText>(R.id.inputPassword)!!
		newMail = view.findViewById<EditText>(R.id.inputMail)!!
		layoutPassword = view.findViewById<TextInputLayout>(R.id.layoutPassword)!!
		layoutMail = view.findViewById<TextInputLayout>(R.id.layoutMail)!!
	}

	/**
	 * Left empty, so closing the dialog commits nothing; the change is sent only from the OK
	 * handler.
	 */
	override fun onDialogClosed(positiveResult: Boolean) {}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		(dialog as AlertDialog).setOnShowListener { d -> (d as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(OnDialogOkListener(dialog)) }
		return dialog
	}

	private inner class OnDialogOkListener(private val dialog: Dialog) : View.OnClickListener {
		private var progressDialog: Dialog? = null

		override fun onClick(view: View) {
			// validate inputs
			val pass = password.text.toString().trim { it <= ' ' }
			// Trimming drops leading and trailing characters up to and including space, so "  abc
			// " becomes "abc". An address that trims to empty sets an error and sends nothing.
			val mail = newMail.text.toString().trim { it <= ' ' }
			var error = false
			if (mail.isEmpty()) {
				layoutMail.error = view.context.getString(R.string.error_mail_change_empty)
				error = true
			}
			if (!error) {
				layoutPassword.error = null
				layoutMail.error = null
				progressDialog = ProgressDialog.show(view.context, R.string.generic_wait)
				changeMail(pass, mail)
			}
		}

		private fun changeMail(pass: String, mail: String) {
			ActingUser_.getInstance_(context).updateEmail(mail, pass)
					.whenCompleteAsync({ _, throwable ->
						if (throwable == null) {
							onChangeSuccessful()
						} else {
							handleException(throwable)
						}
					}) { Futures.uiExecutor(it) }
		}


		private fun onChangeSuccessful() {
			progressDialog?.dismiss()
			AlertDialog.Builder(requireActivity())
					.setTitle(R.string.dialog_email_change_complete_title)
					.setMessage(R.string.dialog_email_change_complete_message)
					.setPositiveButton(R.string.generic_ok) { _: DialogInterface?, _: Int -> dialog.dismiss() }
					.setCancelable(false)
					.create()
					.show()
		}

		private fun handleException(throwable: Throwable) {
			progressDialog?.dismiss()
			val apiException: ApiException? = Exceptions.getFirstCause(throwable, ApiException::class.java)
			// LOGIN_FAILED gets error_email_change_invalid. Anything else, including a null
			// apiError when no ApiException is found, falls to UIException.normalize.
			val errorMessage: String? = when (apiException?.apiError) {
				ApiErrorType.LOGIN_FAILED -> requireActivity().getString(R.string.error_email_change_invalid)
				else -> UIException.normalize(requireActivity(), throwable).message
			}

			layoutPassword.error = errorMessage
		}
	}

	companion object {
		/**
		 * The base fragment reads the preference's key from the "key" argument, so the value must
		 * match the preference this dialog edits.
		 */
		fun newInstance(key: String): EmailPreferenceDialogFragment {
			val arguments = Bundle()
			arguments.putString("key", key)
			val fragment = EmailPreferenceDialogFragment()
			fragment.arguments = arguments
			return fragment
		}
	}
}
