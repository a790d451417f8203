/*
 * Declares a dialog preference that differs from its library base only in the layout its dialog
 * shows, preference_email.
 */
package de.cyreno.android.common.user.ui.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

import de.cyreno.android.common.R

class EmailPreference : DialogPreference {
	/**
	 * Shorter constructors pass null or 0 for the missing arguments down to the four-argument one.
	 */
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

	override fun getDialogLayoutResource() : Int = R.layout.preference_email
}
