/*
 * Holds the two views of a delegation layout, a FrameLayout container and a LoadingUI, as public
 * final fields that a subclass fills in through the constructor.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.ui.data.LoadingUI;

public abstract class FragmentMyteamDelegationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LoadingUI loadingUi;

  protected FragmentMyteamDelegationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LoadingUI loadingUi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.loadingUi = loadingUi;
  }
}
