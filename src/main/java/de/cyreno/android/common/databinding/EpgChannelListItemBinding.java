/*
 * Declares what every channel-row binding shares: the icon card and the EpgBroadcastsPager, fixed
 * at construction, and the channel and guide-time variables, whose setters subclasses supply. The
 * getters return the last stored value, or null before any set.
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
 * One channel row of the guide: the channel logo and the pager of its broadcasts.
 */
public abstract class EpgChannelListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView channelIcon;

  @NonNull
  public final de.cyreno.android.common.epg.ui.views.EpgBroadcastsPager viewPager;

  @Bindable
  protected de.cyreno.android.api.models.Channel mChannel;

  @Bindable
  protected org.joda.time.DateTime mEpgTime;

  /**
   * Both views come from the subclass's bindings array and stay final; _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected EpgChannelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView channelIcon,
      de.cyreno.android.common.epg.ui.views.EpgBroadcastsPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelIcon = channelIcon;
    this.viewPager = viewPager;
  }

  /**
   * Both implementations store the value in mChannel, set a dirty bit and request a rebind.
   */
  public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel channel);

  @Nullable
  public de.cyreno.android.api.models.Channel getChannel() {
    return mChannel;
  }

  /**
   * Stored in mEpgTime, which getEpgTime returns unchanged.
   */
  public abstract void setEpgTime(@Nullable org.joda.time.DateTime epgTime);

  @Nullable
  public org.joda.time.DateTime getEpgTime() {
    return mEpgTime;
  }

}
