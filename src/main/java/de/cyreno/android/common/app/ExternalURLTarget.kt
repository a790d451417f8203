package de.cyreno.android.common.app

import android.content.Context

import de.cyreno.android.common.helper.createExternalLinkIntent

/**
 * Opens the URL outside the app, in a browser tab (see [createExternalLinkIntent]).
 */
open class ExternalURLTarget(context: Context, url: String) : IntentNavigationTarget(createExternalLinkIntent(context, url))
