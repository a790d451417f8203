/*
 * Declares a bindable header string and its getter; a subclass implements setHeaderText to store
 * the string and rebind.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgChannelDetailHeaderBinding extends ViewDataBinding {
    /**
     * Null is a meaningful value here: the subclass hides the header while the string is null.
     */
    @Bindable
    protected String mHeaderText;

    protected EpgChannelDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }
}
