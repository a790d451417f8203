/*
 * Declares the views of the playing cast mini-controller layout and its eight bindable variables:
 * five LiveData values and three Runnables for the stop, audio-track and subtitle-track actions.
 * Subclasses implement the abstract setters. The containing CastMiniControllerBindingImpl passes
 * LiveData objects rather than their values into them, so the subclass can observe changes itself.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.ui.views.BroadcastProgressView;

public abstract class CastMiniControllerPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView broadcastImageView;

  @NonNull
  public final ImageView btnAudioTracks;

  @NonNull
  public final FloatingActionButton btnStop;

  @NonNull
  public final ImageView btnSubtitleTracks;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final BroadcastProgressView progressBar;

  @NonNull
  public final TextView title;

  /**
   * LiveData fields hold the holder objects passed in, not snapshots of their values, and each may
   * be null.
   */
  @Bindable
  protected LiveData<java.lang.Boolean> mHasAudioTracks;

  /**
   * Runnable fields are plain references; setting one replaces the previous action.
   */
  @Bindable
  protected Runnable mOnAudioTrackClickListener;

  @Bindable
  protected Runnable mOnStopClickListener;

  @Bindable
  protected LiveData<java.lang.Boolean> mHasSubtitleTracks;

  @Bindable
  protected LiveData<Broadcast> mBroadcast;

  @Bindable
  protected LiveData<java.lang.String> mCastDeviceName;

  @Bindable
  protected LiveData<Channel> mChannel;

  @Bindable
  protected Runnable mOnSubtitleTrackClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views come from the
   * subclass's binding array and are stored as given.
   */
  protected CastMiniControllerPlayingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView broadcastImageView, ImageView btnAudioTracks,
      FloatingActionButton btnStop, ImageView btnSubtitleTracks, FrameLayout imageContainer,
      BroadcastProgressView progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastImageView = broadcastImageView;
    this.btnAudioTracks = btnAudioTracks;
    this.btnStop = btnStop;
    this.btnSubtitleTracks = btnSubtitleTracks;
    this.imageContainer = imageContainer;
    this.progressBar = progressBar;
    this.title = title;
  }

  public abstract void setHasAudioTracks(@Nullable LiveData<java.lang.Boolean> HasAudioTracks);

  public abstract void setOnAudioTrackClickListener(@Nullable Runnable OnAudioTrackClickListener);

  public abstract void setOnStopClickListener(@Nullable Runnable OnStopClickListener);

  public abstract void setHasSubtitleTracks(@Nullable LiveData<java.lang.Boolean> HasSubtitleTracks);

  public abstract void setBroadcast(@Nullable LiveData<Broadcast> Broadcast);

  public abstract void setCastDeviceName(@Nullable LiveData<java.lang.String> CastDeviceName);

  public abstract void setChannel(@Nullable LiveData<Channel> Channel);

  public abstract void setOnSubtitleTrackClickListener(
      @Nullable Runnable OnSubtitleTrackClickListener);
}
