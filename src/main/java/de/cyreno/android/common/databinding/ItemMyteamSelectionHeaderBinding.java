/*
 * Base type for a header row binding that exposes no views or variables, only the root.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyteamSelectionHeaderBinding extends ViewDataBinding {

    protected ItemMyteamSelectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
