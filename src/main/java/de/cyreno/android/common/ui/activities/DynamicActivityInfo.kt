/*
 * Describes a redirect target whose intent the supplied factory builds again for the given context
 * on each request.
 */
package de.cyreno.android.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import java8.util.function.Function

@CFExport
class DynamicActivityInfo(
		override val activityClass: Class<out Activity>,
		private val intentFactory: Function<Context, Intent>
		) : RedirectActivityInfo {
	@CFExport
	override fun getIntent(context: Context): Intent = intentFactory.apply(context)
}
