/*
 * Declares four bindable values of a card, an image source string, a background drawable, a title
 * and a meta text, with getters that return the last value stored; the subclass implements the
 * setters and writes each value into its own view.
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
 * A card with an image, a title and a meta line.
 */
public abstract class CardImageTitleMetaBinding extends ViewDataBinding {
  /**
   * Passed to the image loader as a string, not as an Android resource id.
   */
  @Bindable
  protected String mImageResource;

  @Bindable
  protected android.graphics.drawable.Drawable mItemBackground;

  @Bindable
  protected String mMeta;

  @Bindable
  protected String mTitle;

  /**
   * The card exposes no views to callers; only the subclass holds them.
   */
  protected CardImageTitleMetaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageResource(@Nullable String imageResource);

  @Nullable
  public String getImageResource() {
    return mImageResource;
  }

  public abstract void setItemBackground(@Nullable android.graphics.drawable.Drawable itemBackground);

  @Nullable
  public android.graphics.drawable.Drawable getItemBackground() {
    return mItemBackground;
  }

  public abstract void setMeta(@Nullable String meta);

  @Nullable
  public String getMeta() {
    return mMeta;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

}
