/*
 * Declares the views and bound variables of a news card: a card, a video background image, a
 * source frame, and time and title texts. They are fed by an article adapter item, an age text
 * formatter and a card click listener. The subclass implements the three setters and maps the
 * item's news fields onto these views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.soccer.news.NewsAdapter;

public abstract class SoccerNewsCardArticleBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageVideoBackground;

  @NonNull
  public final FrameLayout imageViewSource;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener mOnNewsCardClickListener;

  /**
   * The subclass reads this item's news item for the title, teaser, image URLs, klass and publish
   * time.
   */
  @Bindable
  protected NewsAdapter.ArticleNewsAdapterItem mArticleNewsAdapterItem;

  /**
   * Turns the news item's publish time into the text shown in time. While it is null, the time
   * text is bound to null.
   */
  @Bindable
  protected NewsAdapter.NewsAgeTextFormatter mNewsAgeTextFormatter;

  protected SoccerNewsCardArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView imageVideoBackground,
      FrameLayout imageViewSource, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageVideoBackground = imageVideoBackground;
    this.imageViewSource = imageViewSource;
    this.time = time;
    this.title = title;
  }

  public abstract void setOnNewsCardClickListener(@Nullable View.OnClickListener onNewsCardClickListener);

  public abstract void setArticleNewsAdapterItem(@Nullable NewsAdapter.ArticleNewsAdapterItem articleNewsAdapterItem);

  public abstract void setNewsAgeTextFormatter(@Nullable NewsAdapter.NewsAgeTextFormatter newsAgeTextFormatter);
}
