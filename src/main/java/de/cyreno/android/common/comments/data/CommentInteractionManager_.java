/*
 * Supplies CommentInteractionManager with its collaborators. getInstance_ builds a new instance on
 * every call, and init_ fills the inherited actingUser and api fields from their own getInstance_
 * factories using the stored context.
 */
package de.cyreno.android.common.comments.data;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.user.ActingUser_;

public final class CommentInteractionManager_ extends CommentInteractionManager {

  private Context context_;

  private CommentInteractionManager_(Context context) {
      context_ = context;
      init_();
  }

  public static CommentInteractionManager_ getInstance_(Context context) {
      return new CommentInteractionManager_(context);
  }

  private void init_() {
      actingUser = ActingUser_.getInstance_(context_);
      api = CFApi_.getInstance_(context_);
  }

}
