/*
 * Declares the bindable error text for an error scene; setErrorMessage is left for a subclass to
 * implement.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IapInfoSheetSceneErrorBinding extends ViewDataBinding {
    @Bindable
    protected String mErrorMessage;

    protected IapInfoSheetSceneErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setErrorMessage(@Nullable String errorMessage);
}
