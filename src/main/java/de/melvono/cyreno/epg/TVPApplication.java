/*
 * Application subclass that names TVPMainActivity_ as the main activity and builds search from the
 * EPG search provider, wrapped by SearchResultsProviderFactory.
 */
package de.melvono.cyreno.epg;

import android.app.Activity;

import de.melvono.cyreno.epg.activities.TVPMainActivity_;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.search.SearchResultsProvider;
import de.cyreno.android.common.search.SearchResultsProviderFactory;

public class TVPApplication extends BaseApplication  {
    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return TVPMainActivity_.class;
    }

    @Override
    public SearchResultsProvider getSearchResultsProvider() {
        // Each call creates a new decorated wrapper, while the inner EPG provider comes from its
        // getInstance_ accessor.
        return new SearchResultsProviderFactory().newDecoratedProvider(de.cyreno.android.common.epg.data.EpgSearchResultsProvider_.getInstance_(this));
    }


}
