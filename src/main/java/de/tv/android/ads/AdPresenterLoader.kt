/*
 * Turns an ad tag into a presenter, or null when none loads.
 */
package de.tv.android.ads

import de.cyreno.android.api.models.AdTag

interface AdPresenterLoader<out Presenter> {
	suspend fun load(adTag: AdTag): Presenter?
}
