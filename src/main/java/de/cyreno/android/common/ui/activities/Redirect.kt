/*
 * Stores a target activity's class name and extras in an intent, then rebuilds an explicit intent
 * for that class from it. Any failure yields null.
 */
package de.cyreno.android.common.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.full.isSubclassOf

private const val EXTRA_REDIRECT_TARGET = "CFRedirectTarget"

data class Redirect(val activityClass: Class<out Activity>, val intent: Intent)

internal fun Intent.addRedirectTarget(intent: Intent) {
	putExtra(EXTRA_REDIRECT_TARGET, intent.component?.className)
	intent.extras?.let {
		// The extras are merged flat, so getRedirect's copy also carries the redirect key and this
		// intent's other extras.
		putExtras(it)
	}
}

internal fun Intent.getRedirect(context: Context) = try {
	getStringExtra(EXTRA_REDIRECT_TARGET)?.let { className ->
		context.classLoader.loadClass(className)
				.takeIf { it.kotlin.isSubclassOf(Activity::class) }
				?.let {
					val activityClass = @Suppress("UNCHECKED_CAST") (it as Class<out Activity>)
					Redirect(activityClass, Intent(context, activityClass).apply {
						// Only loaded classes that are Activity subclasses produce a Redirect;
						// otherwise the result is null.
						putExtras(this@getRedirect.extras ?: Bundle())
					})
				}
	}
}
catch (e: Throwable) { null }
