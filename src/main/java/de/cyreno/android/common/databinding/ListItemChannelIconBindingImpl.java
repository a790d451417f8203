/*
 * Binds a channel icon row whose root is the ImageView itself. setChannel stores the channel, sets
 * dirty bit 0x1 under the lock and requests a rebind. executeBindings snapshots and clears the
 * bits, reads two image URLs from the channel and hands them to CustomBindingAdapter.loadImage
 * together with the primary dark color. The constructor ends with invalidateAll, so a first load
 * runs even before a channel is set.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class ListItemChannelIconBindingImpl extends ListItemChannelIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemChannelIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, the root ImageView, which is passed to the base class as
        // channelImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemChannelIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.channelImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit. It falls inside the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.channel == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any ID other than channel, so callers binding by ID learn the
            // variable is not part of this layout.
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelImageColoredLight = null;
        java.lang.String channelImageLarge = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null channel both URLs stay null and are still passed to loadImage. The
                // numeric arguments there are fixed and do not depend on the channel.
                if (channel != null) {
                    // read channel.imageLarge
                    channelImageLarge = channel.getImageLarge();
                    // read channel.imageColoredLight
                    channelImageColoredLight = channel.getImageColoredLight();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The color is resolved from the resource through the view each time this branch runs,
            // rather than being cached.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, androidx.databinding.ViewDataBinding.getColorFromResource(channelImage, R.color.colorPrimaryDark), 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
