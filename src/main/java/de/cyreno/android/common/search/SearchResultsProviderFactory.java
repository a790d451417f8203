/*
 * Links the decorators in argument order and returns the head, or null when none are given; for
 * example, a, b, c becomes a→b→c, with c ending the chain.
 */
package de.cyreno.android.common.search;

public class SearchResultsProviderFactory {
	public SearchResultsProvider newDecoratedProvider(SearchResultsProviderDecorator... decorators) {
		SearchResultsProviderDecorator current = null;

		for(int i = decorators.length-1; i >= 0; i--) {
			SearchResultsProviderDecorator next = decorators[i];
			next.setNext(current);
			current = next;
		}

		return current;
	}
}
