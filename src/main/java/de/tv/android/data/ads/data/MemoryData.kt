/*
 * Closed set of states that a cached ad tag partition can be in.
 */
package de.tv.android.data.ads.data

internal sealed interface MemoryData
