package de.tv.android.ads.interstitial.google

import com.google.android.gms.ads.AdListener

/**
 * An [AdListener], which does not do anything.
 */
internal class NoOpAdListener : AdListener()
