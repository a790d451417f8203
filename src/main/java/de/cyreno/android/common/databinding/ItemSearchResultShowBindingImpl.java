/*
 * Binds one Show to a card that holds an image, a title and a description. setShow and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the image, title and description from the show,
 * and passes them to the three views through CustomBindingAdapter. Bit 0x1 marks a new show and
 * bit 0x2 marks a full refresh, and either one updates all three views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ItemSearchResultShowBindingImpl extends ItemSearchResultShowBinding  {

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
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ItemSearchResultShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views into bindings[0..3], finding each one by its binding tag
        // because there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tag that was used to find this view.
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setShow is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, discarding other pending bits. That bit alone is
                // enough to refresh all three views on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the show id and returns false for all others. A non-Show value for this id
        // fails the cast.
        if (BR.show == variableId) {
            setShow((de.cyreno.android.api.models.Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow(@Nullable de.cyreno.android.api.models.Show Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x1 is OR-ed in so that a pending full refresh is not lost. For example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock. A setter that fires during
            // this pass then leaves a new bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Show show = mShow;
        java.lang.String showDescription = null;
        java.lang.String showTitle = null;
        java.lang.String showImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null show leaves all three strings null. They are still passed on, so the
                // views are updated with null values.
                if (show != null) {
                    // read show.description
                    showDescription = show.getDescription();
                    // read show.title
                    showTitle = show.getTitle();
                    // read show.image
                    showImage = show.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This loadImage call takes only the view and the image value, with no extra argument.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.imageView, showImage);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.titleView, showTitle);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.descriptionView, showDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): show
        flag 1 (0x2L): null
        flag mapping end*/
}
