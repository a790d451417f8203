/*
 * Contract for redirect targets: an activity class and an intent built for a given context.
 */
package de.cyreno.android.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent

@CFExport
interface RedirectActivityInfo {
	@CFExport
	val activityClass: Class<out Activity>
	
	@CFExport
	fun getIntent(context: Context): Intent
}
