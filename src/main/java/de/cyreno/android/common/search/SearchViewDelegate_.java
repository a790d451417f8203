/*
 * Each getInstance_ call makes a new delegate whose context field is set to the given context.
 */
package de.cyreno.android.common.search;

import android.content.Context;

public final class SearchViewDelegate_ extends SearchViewDelegate {

  private Context context_;

  private SearchViewDelegate_(Context context) {
    context_ = context;
    init_();
  }

  public static SearchViewDelegate_ getInstance_(Context context) {
    return new SearchViewDelegate_(context);
  }

  private void init_() {
    context = context_;
  }
}
