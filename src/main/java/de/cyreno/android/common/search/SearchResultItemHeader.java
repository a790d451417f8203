/*
 * A titled section header; its id hashes the class name plus a per-instance counter, for example
 * "SearchResultItemHeader0" for the first header made.
 */
package de.cyreno.android.common.search;

public class SearchResultItemHeader extends SearchResultItem {
	private static int instanceCounter = 0;
	private final int id = instanceCounter++;
	private int ord;
	private String title;


	public SearchResultItemHeader(String title, int ord) {
		this.ord = ord;
		this.title = title;
	}


	@Override
	protected int getId() {
		return (getClass().getSimpleName() + id).hashCode();
	}

	@Override
	protected int getOrd() {
		return ord;
	}


	public String getTitle() {
		return title;
	}
}
