/*
 * Marks a partition that has not yet received any ad tags.
 */
package de.tv.android.data.ads.data

internal class NoData : MemoryData
