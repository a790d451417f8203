/*
 * Holds the active-plan card's expiry text view and title, plus five bindable values: a channel
 * LiveData, the expiry text, an expiry click callback, the plan and the subscription. Each value
 * has an abstract setter, so the implementing class decides how it reaches the views; the fields
 * are protected and have no getters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.Subscription;
import de.cyreno.android.common.ui.views.HtmlTextView;

import java.util.Collection;

public abstract class IapActivePlanCardBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView expiryText;

  @NonNull
  public final TextView title;

  /**
   * LiveData rather than a plain collection, so the channels can change after binding; data
   * binding only follows LiveData while a lifecycle owner is set on the binding.
   */
  @Bindable
  protected LiveData<Collection<Channel>> mChannels;

  @Bindable
  protected CharSequence mExpiry;

  /**
   * A Runnable, so the click passes no arguments to the callback.
   */
  @Bindable
  protected Runnable mOnExpiryClickListener;

  @Bindable
  protected IapPlan mPlan;

  @Bindable
  protected Subscription mSubscription;

  protected IapActivePlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView expiryText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryText = expiryText;
    this.title = title;
  }

  public abstract void setChannels(@Nullable LiveData<Collection<Channel>> channels);

  public abstract void setExpiry(@Nullable CharSequence expiry);

  public abstract void setOnExpiryClickListener(@Nullable Runnable onExpiryClickListener);

  public abstract void setPlan(@Nullable IapPlan plan);

  public abstract void setSubscription(@Nullable Subscription subscription);
}
