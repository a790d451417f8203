/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android;

import android.content.Context;
import android.view.View;

/** Creates the view of a loaded standalone ad. */
public interface StandaloneAdViewFactory<T extends View> {

    T createStandaloneAdView(Context context, StandaloneAdPlaybackListener listener);
}
