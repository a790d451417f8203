/*
 * Abstract data-binding base for a native ad card. It keeps final references to the card's action
 * button, main image and title row. It also has bindable slots for three image sources and four
 * texts (title, call-to-action, description and subtitle), which a subclass sets and then pushes
 * into the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final LinearLayout titleRow;

  @Bindable
  protected Object mMainImageSrc;

  @Bindable
  protected Object mBadgeImageSrc;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Object mActionIconSrc;

  @Bindable
  protected String mCta;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mSubtitle;

  /**
   * The binding component, root view and local field count go to ViewDataBinding unchanged; the
   * three view references are set once here and never reassigned.
   */
  protected CardNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView mainImage, LinearLayout titleRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.mainImage = mainImage;
    this.titleRow = titleRow;
  }
}
