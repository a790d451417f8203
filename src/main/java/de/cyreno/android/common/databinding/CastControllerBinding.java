/*
 * Abstract data-binding base for the cast controller screen. It exposes the list, a loading view,
 * an included mini-controller binding and a shadow view. It declares eight bindable inputs: three
 * click callbacks, and LiveData for track availability, the current broadcast, the cast device
 * name and the channel. A subclass implements the setters and forwards these inputs to the mini
 * controller.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.ui.data.LoadingUI;

public abstract class CastControllerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingUI loadingUi;

  /**
   * A nested binding for an included layout, not a plain view, so it has its own variables and
   * bindings.
   */
  @NonNull
  public final de.cyreno.android.common.databinding.CastMiniControllerBinding miniController;

  @NonNull
  public final View miniControllerShadow;

  @Bindable
  protected Runnable mOnStopClickListener;

  @Bindable
  protected Runnable mOnSubtitleTrackClickListener;

  @Bindable
  protected Runnable mOnAudioTrackClickListener;

  /**
   * The state inputs are LiveData rather than plain values, so a subclass can observe them and
   * rebind when they change, not only when a setter is called.
   */
  @Bindable
  protected LiveData<Boolean> mHasAudioTracks;

  @Bindable
  protected LiveData<Boolean> mHasSubtitleTracks;

  @Bindable
  protected LiveData<Broadcast> mBroadcast;

  @Bindable
  protected LiveData<String> mCastDeviceName;

  @Bindable
  protected LiveData<Channel> mChannel;

  /**
   * All four view and binding references are final and set once here.
   */
  protected CastControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LoadingUI loadingUi,
      de.cyreno.android.common.databinding.CastMiniControllerBinding miniController,
      View miniControllerShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingUi = loadingUi;
    this.miniController = miniController;
    this.miniControllerShadow = miniControllerShadow;
  }

  /**
   * The listeners are plain Runnables taking no arguments; null is allowed for every setter.
   */
  public abstract void setOnStopClickListener(@Nullable Runnable onStopClickListener);

  public abstract void setOnSubtitleTrackClickListener(@Nullable Runnable onSubtitleTrackClickListener);

  public abstract void setOnAudioTrackClickListener(@Nullable Runnable onAudioTrackClickListener);

  public abstract void setHasAudioTracks(@Nullable LiveData<Boolean> hasAudioTracks);

  public abstract void setHasSubtitleTracks(@Nullable LiveData<Boolean> hasSubtitleTracks);

  public abstract void setBroadcast(@Nullable LiveData<Broadcast> broadcast);

  public abstract void setCastDeviceName(@Nullable LiveData<String> castDeviceName);

  public abstract void setChannel(@Nullable LiveData<Channel> channel);
}
