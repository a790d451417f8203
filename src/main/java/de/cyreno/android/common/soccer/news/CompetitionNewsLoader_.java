/*
 * Creates a CompetitionNewsLoader from a Context. Each getInstance_ call builds a new object,
 * wired at once to the CFApi_ instance for that context.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

@SuppressWarnings("unused")
public final class CompetitionNewsLoader_
    extends CompetitionNewsLoader
{

    private Context context_;

    private CompetitionNewsLoader_(Context context) {
        context_ = context;
        // init_ runs inside the constructor, so the news loader field is set before getInstance_
        // returns. Without it, the getter methods would dereference null.
        init_();
    }

    public static CompetitionNewsLoader_ getInstance_(Context context) {
        return new CompetitionNewsLoader_(context);
    }

    private void init_() {
        CFApi_ cFApi = CFApi_.getInstance_(context_);
        initNewsLoader(cFApi);
    }

}
