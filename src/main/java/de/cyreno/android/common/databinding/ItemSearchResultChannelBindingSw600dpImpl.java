/*
 * Binds one Channel to a card that holds an image and a name text. setChannel and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. The actual view work happens in
 * executeBindings, which takes and clears the bits under the instance lock, then reads the large
 * image and name and hands them to CustomBindingAdapter. Bit 0x1 means the channel changed and bit
 * 0x2 means a full refresh, and both are covered by the same mask.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ItemSearchResultChannelBindingSw600dpImpl extends ItemSearchResultChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView nameView;

    public ItemSearchResultChannelBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views end up in bindings[0..2]. The id table and include set are both null, so
        // views are found only through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultChannelBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Removes the lookup tag from the view now that the view is held in a field.
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the views get their first values even if no channel is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. Because 0x2 falls inside the 0x3 mask, the
                // next pass rewrites both the image and the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set, meaning executeBindings has not yet consumed
            // the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id other than the channel id. A value of the wrong type for this
        // id fails the cast.
        if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // OR keeps any full-refresh bit that is already pending. For example, 0x2 | 0x1 gives
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock lets setters that run
            // mid-pass mark new work for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelImageLarge = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null channel, both values stay null and the adapters receive null, which
                // updates the views rather than leaving them as they were.
                if (channel != null) {
                    // read channel.imageLarge
                    channelImageLarge = channel.getImageLarge();
                    // read channel.name
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.imageView, channelImageLarge, 4);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.nameView, channelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
        flag mapping end*/
}
