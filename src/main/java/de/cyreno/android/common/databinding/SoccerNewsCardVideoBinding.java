/*
 * Declares the contract for a video news card binding. It stores the five views of the inflated
 * card as final public fields once the base binding setup has run, and declares three bindable
 * variables: a video news item, a formatter for the news age text and a card click listener. The
 * abstract setters let a concrete subclass record each variable and rebind, copying its values
 * into those views.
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

public abstract class SoccerNewsCardVideoBinding extends ViewDataBinding {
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

  /**
   * Subclasses read this field directly. Callers change it through setVideoNewsAdapterItem so the
   * change is tracked.
   */
  @Bindable
  protected NewsAdapter.VideoNewsAdapterItem mVideoNewsAdapterItem;

  @Bindable
  protected NewsAdapter.NewsAgeTextFormatter mNewsAgeTextFormatter;

  @Bindable
  protected View.OnClickListener mOnNewsCardClickListener;

  protected SoccerNewsCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imageVideoBackground, FrameLayout imageViewSource, TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageVideoBackground = imageVideoBackground;
    this.imageViewSource = imageViewSource;
    this.time = time;
    this.title = title;
  }

  public abstract void setVideoNewsAdapterItem(
      @Nullable NewsAdapter.VideoNewsAdapterItem videoNewsAdapterItem);

  public abstract void setNewsAgeTextFormatter(
      @Nullable NewsAdapter.NewsAgeTextFormatter newsAgeTextFormatter);

  public abstract void setOnNewsCardClickListener(
      @Nullable View.OnClickListener onNewsCardClickListener);

}
