/*
 * Describes a redirect target by class alone, building a new explicit intent on each call and
 * copying in the extras last set.
 */
package de.cyreno.android.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ExplicitActivityInfo(override val activityClass: Class<out Activity>) : RedirectActivityInfo {
	private var extras: Bundle? = null
	private var intentFlags = 0

	override fun getIntent(context: Context) =
			Intent(context, activityClass).apply {
				if (intentFlags != 0) addFlags(intentFlags)
				this@ExplicitActivityInfo.extras?.let { putExtras(it) }
			}
	
	/**
	 * Replaces any earlier bundle; null drops extras from later intents.
	 */
	fun putExtras(extras: Bundle?) { this.extras = extras }
}
