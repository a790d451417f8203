/*
 * Walks an ordered list of ad tags and returns the presenter from the first tag that passes every
 * validation and whose loader loads, or null when none does. When a tag has no loader or loads
 * nothing, the walk moves on to the following tag. next() resumes from the last tag that produced
 * a presenter, and restart() clears that position.
 */
package de.tv.android.ads

import android.util.Log
import de.cyreno.android.api.models.AdTag

class CFTagMediator<out Presenter : Any, Loader : AdPresenterLoader<Presenter>> constructor(
	private val adTags: List<AdTag>,
	private val loaderFactory: (AdTag) -> Loader?,
	private val tagValidations: List<(AdTag) -> Boolean>
) {
	private val tag: String = CFTagMediator::class.java.simpleName

	fun restart() {
		currentAdTag = null
	}

	private var currentAdTag: AdTag? = null

	suspend fun next(adSuccessful: Boolean) = getNextPresenter(adSuccessful, currentAdTag)

	private suspend fun getNextPresenter(
		adSuccessful: Boolean,
		fromTag: AdTag?,
		skipFromTag: Boolean = false
	): Presenter? {
		Log.v(tag, "getNextPresenter() called with: adSuccessful = $adSuccessful, fromTag = $fromTag, skipFromTag = $skipFromTag")
		val nextTag = getNextTag(adSuccessful, fromTag, skipFromTag) ?: return null

		Log.v(tag, "getNextPresenter: creating loader for tag ${nextTag.id} [${nextTag.sdk}]")
		val loader = loaderFactory.invoke(nextTag)

		if (loader == null) {
			return getNextPresenter(adSuccessful, nextTag, true)
		}

		Log.v(tag, "getNextPresenter: loading ad for tag ${nextTag.id} [${nextTag.sdk}] [${nextTag.tag}]")
		val result = loader.load(nextTag)
		if (result != null) {
			// Only success moves the stored position, so failed tags don't change where the next
			// call starts.
			return result.also { currentAdTag = nextTag }
		}

		return getNextPresenter(adSuccessful, nextTag, true)
	}

	private fun getNextTag(
		adSuccessful: Boolean,
		fromTag: AdTag?,
		skipFromTag: Boolean
	): AdTag? {
		Log.v(tag, "getNextTag() called with: adSuccessful = $adSuccessful, fromTag = $fromTag, skipFromTag = $skipFromTag")
		if (adTags.isEmpty()) return null
		// The index stays the same only for a found autoreload tag that is not being skipped;
		// otherwise it moves one on. With tags A, B, C and fromTag B, autoreload gives B again,
		// otherwise C. A tag not in the list gives -1 + 1, so A.
		val fromTagIndex = when {
			fromTag == null -> 0
			else -> adTags.indexOf(fromTag).let {
				if (it > -1 && fromTag.autoreload && !skipFromTag) return@let it
				return@let it + 1
			}
		}.takeIf { it < adTags.size } ?: return null

		adTags[fromTagIndex].let { nextTag ->
			// check if any validation goes wrong
			for (validation in tagValidations) {
				if (!validation.invoke(nextTag)) {
					// Skipping stops a failing autoreload tag from being picked again.
					return getNextTag(adSuccessful, nextTag, true)
				}
			}
			return nextTag
		}
	}
}
