/*
 * Exposes the video page's views as public fields so callers can drive playback, the play button,
 * the loading bar and the error text. It also keeps the news item the page shows. A subclass finds
 * the views, fills the title, teaser and teaser image from the item, and implements setNewsItem.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

/**
 * The news video page: the video over its teaser image, a play button, loading and error states, and the title and teaser.
 */
public abstract class ActivityNewsVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton butPlay;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.LinearLayout linAnchor;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvVideoError;

  @NonNull
  public final de.cyreno.android.common.soccer.news.MonitoredVideoView vidNewsVideo;

  /**
   * This view gets the item's image URL in the subclass's bindings. The play button, loader, error
   * text and video view get no values from the item.
   */
  @NonNull
  public final android.widget.ImageView vidTeaserImage;

  @Bindable
  protected de.cyreno.android.api.models.NewsItem mNewsItem;

  /**
   * The subclass supplies the views in this parameter order from its mapped array, so reordering
   * the parameters here needs the same change there.
   */
  protected ActivityNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton butPlay,
      android.widget.TextView description,
      android.widget.LinearLayout linAnchor,
      android.widget.ProgressBar loading,
      android.widget.TextView title,
      android.widget.TextView tvVideoError,
      de.cyreno.android.common.soccer.news.MonitoredVideoView vidNewsVideo,
      android.widget.ImageView vidTeaserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butPlay = butPlay;
    this.description = description;
    this.linAnchor = linAnchor;
    this.loading = loading;
    this.title = title;
    this.tvVideoError = tvVideoError;
    this.vidNewsVideo = vidNewsVideo;
    this.vidTeaserImage = vidTeaserImage;
  }

  public abstract void setNewsItem(@Nullable de.cyreno.android.api.models.NewsItem newsItem);

  @Nullable
  public de.cyreno.android.api.models.NewsItem getNewsItem() {
    // Null until setNewsItem is called. It reads back the stored item without touching any view.
    return mNewsItem;
  }

}
