/*
 * Declares the binding for a video section item that holds a channel button, a list and a title
 * view, plus one bindable element click listener. The concrete subclass implements
 * setOnElementClickListener to store that listener and apply it to its views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SoccerNewsVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener mOnElementClickListener;

  protected SoccerNewsVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelButton, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelButton = channelButton;
    this.list = list;
    this.title = title;
  }

  public abstract void setOnElementClickListener(
      @Nullable View.OnClickListener onElementClickListener);

}
