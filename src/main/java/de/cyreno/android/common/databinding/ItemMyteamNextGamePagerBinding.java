/*
 * Declares the binding for a next-game pager item: a title, a channel button, a ViewPager of games
 * with its CircleIndicator, and one bindable click listener for a table link. The constructor only
 * stores the four views it is given, and how the listener is applied is left to the implementing
 * subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class ItemMyteamNextGamePagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelButton;

  @NonNull
  public final CircleIndicator circleIndicatorNextGame;

  @NonNull
  public final ViewPager nextGamePager;

  @NonNull
  public final TextView title;

  /**
   * Bindable, so the subclass's setter can announce changes through notifyPropertyChanged; no
   * getter is declared here.
   */
  @Bindable
  protected View.OnClickListener mOnTableLinkClickListener;

  /**
   * The views arrive already located by the subclass; this class keeps only final references to
   * them.
   */
  protected ItemMyteamNextGamePagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelButton, CircleIndicator circleIndicatorNextGame,
      ViewPager nextGamePager, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelButton = channelButton;
    this.circleIndicatorNextGame = circleIndicatorNextGame;
    this.nextGamePager = nextGamePager;
    this.title = title;
  }

  public abstract void setOnTableLinkClickListener(
      @Nullable View.OnClickListener onTableLinkClickListener);
}
