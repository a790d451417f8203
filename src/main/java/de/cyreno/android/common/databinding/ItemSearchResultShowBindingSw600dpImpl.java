/*
 * Binds one Show to a card that holds an image, a title and a description. Setters and
 * invalidateAll only record dirty bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears the bits under the instance lock, reads the show's description, title and
 * image, and writes them into the views through CustomBindingAdapter. Bit 0x1 stands for a changed
 * show and bit 0x2 for a full refresh, and both fall under the 0x3 mask.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ItemSearchResultShowBindingSw600dpImpl extends ItemSearchResultShowBinding  {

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

    public ItemSearchResultShowBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped into bindings[0..3]. Both the include set and the id table are
        // null, so views are matched by tag alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultShowBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Drops the lookup tag now that the view is stored in a field.
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // The initial invalidation guarantees a first pass that fills all views, even if no show
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, so only the full-refresh bit remains. Because
                // 0x2 & 0x3 is nonzero, all three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the show id is recognised, and other ids return false. A wrongly typed value for
        // this id fails the cast.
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
            // OR-ing keeps a pending full-refresh bit. For example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a setter that runs during the
            // pass marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Show show = mShow;
        java.lang.String showDescription = null;
        java.lang.String showTitle = null;
        java.lang.String showImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the show is null, the three values remain null and are still applied, so the
                // views get null rather than keeping stale content.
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
