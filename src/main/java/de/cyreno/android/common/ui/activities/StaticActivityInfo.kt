/*
 * Wraps a built Redirect and returns its same stored intent instance on every call, ignoring the
 * context.
 */
package de.cyreno.android.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent

@CFExport
class StaticActivityInfo(private val redirect: Redirect) : RedirectActivityInfo {
	override val activityClass = redirect.activityClass
	
	@CFExport
	override fun getIntent(context: Context) = redirect.intent
}
