/*
 * Holds the icon and title views of a section headline layout with its bindable icon source and
 * headline text; a subclass supplies the setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IapSectionHeadlineBinding extends ViewDataBinding {
  // LinearLayout bindings
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Typed as Object; the implementation passes it unchanged to CustomBindingAdapter.loadImage.
   */
  @Bindable
  protected Object mIconSrc;

  @Bindable
  protected String mHeadline;

  protected IapSectionHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setIconSrc(@Nullable Object IconSrc);

  public abstract void setHeadline(@Nullable String Headline);
}
