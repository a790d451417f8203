/*
 * Declares the three bindable variables of a links layout as nullable protected fields: a
 * StringUtil helper, a Show and a Channel. It also declares abstract setters, which a concrete
 * binding implements to store each value, mark it changed and schedule a rebind.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.helper.StringUtil;

public abstract class EpgDetailItemLinksBinding extends ViewDataBinding {
    // variables
    @Nullable
    @Bindable
    protected StringUtil mUtils;
    @Nullable
    @Bindable
    protected Show mShow;
    @Nullable
    @Bindable
    protected Channel mChannel;

    protected EpgDetailItemLinksBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setUtils(@Nullable StringUtil Utils);
    public abstract void setShow(@Nullable Show Show);
    public abstract void setChannel(@Nullable Channel Channel);

}
