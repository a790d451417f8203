/*
 * Builds an Intent that opens a URL in a Custom Tab whose toolbars use the app's primary color.
 */
package de.cyreno.android.common.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import de.cyreno.android.common.R

/**
 * The Custom Tabs intent is built with its colors first, and the URL then becomes its data Uri.
 */
fun createExternalLinkIntent(context: Context, url: String): Intent = createCustomTabsIntent(context).intent.apply {
	data = Uri.parse(url)
}

private fun createCustomTabsIntent(context: Context): CustomTabsIntent = CustomTabsIntent.Builder()
		.setDefaultColorSchemeParams(
				CustomTabColorSchemeParams.Builder()
						.setToolbarColor(ContextCompat.getColor(context, R.color.primary))
						.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.primary))
						.build()
		)
		.build()
