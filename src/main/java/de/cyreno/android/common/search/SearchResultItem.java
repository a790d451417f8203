/*
 * Base list entry, with an id for identity and an ord for sort position.
 */
package de.cyreno.android.common.search;

public abstract class SearchResultItem {
	protected abstract int getId();
	protected abstract int getOrd();
}
