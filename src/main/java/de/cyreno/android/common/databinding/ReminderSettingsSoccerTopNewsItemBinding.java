/*
 * Declares the four views of a reminder settings row for soccer top news; it has no data variable,
 * so the row's content can only be set through these public fields.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderSettingsSoccerTopNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the views the subclass located; no binding expression writes to any of them.
   */
  protected ReminderSettingsSoccerTopNewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnRemove, FrameLayout image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
}
