/*
 * A context-bound subclass that fills the loader's api, tips and channels fields from their own
 * getInstance_ factories.
 */
package de.cyreno.android.common.epg.ui.highlights;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.epg.data.TippsLoader_;

public final class EpgHighlightsDataLoader_ extends EpgHighlightsDataLoader
{

  private Context context_;

  private EpgHighlightsDataLoader_(Context context) {
    context_ = context;
    init_();
  }

  /**
   * Creates a new instance on each call rather than returning a shared one.
   */
  public static EpgHighlightsDataLoader_ getInstance_(Context context) {
    return new EpgHighlightsDataLoader_(context);
  }

  /**
   * This runs from the constructor, so the fields are set before fetchData can be called.
   */
  private void init_() {
    api = CFApi_.getInstance_(context_);
    tippsLoader = TippsLoader_.getInstance_(context_);
    channelsLoader = ChannelsLoader_.getInstance_(context_);
  }

}
