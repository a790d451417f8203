/*
 * Holds the detail page's toolbar and content container as public views, plus the news item the
 * page shows. A subclass finds the views and implements setNewsItem.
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
 * A news article: a toolbar and the scrolling container the header and the article are added to.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linContentWrapper;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected de.cyreno.android.api.models.NewsItem mNewsItem;

  /**
   * The views arrive already found and cast, and the subclass passes them in this parameter order
   * from its mapped array, so reordering here needs the same change there.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linContentWrapper,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linContentWrapper = linContentWrapper;
    this.toolbar = toolbar;
  }

  public abstract void setNewsItem(@Nullable de.cyreno.android.api.models.NewsItem newsItem);

  @Nullable
  public de.cyreno.android.api.models.NewsItem getNewsItem() {
    // Null until setNewsItem is first called.
    return mNewsItem;
  }

}
