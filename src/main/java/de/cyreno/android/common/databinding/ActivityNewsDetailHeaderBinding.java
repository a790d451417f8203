/*
 * Holds the news item shown by an article header. It exposes no public views, because the header's
 * views stay private to the subclass that binds them.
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
 * The header of a news article: image, title, teaser and date.
 */
public abstract class ActivityNewsDetailHeaderBinding extends ViewDataBinding {
  @Bindable
  protected de.cyreno.android.api.models.NewsItem mNewsItem;

  protected ActivityNewsDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed up to ViewDataBinding here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNewsItem(@Nullable de.cyreno.android.api.models.NewsItem newsItem);

  @Nullable
  public de.cyreno.android.api.models.NewsItem getNewsItem() {
    // Returns the item last given to setNewsItem, or null before the first call.
    return mNewsItem;
  }

}
