/*
 * Fills a card from four independent values, each with its own dirty bit: image 0x1, title 0x2,
 * meta 0x4, background 0x8, plus 0x10 for a full refresh. A setter stores its value, sets its bit
 * under the lock and requests a rebind. executeBindings takes and clears the bits and updates only
 * the views whose mask meets a set bit, so changing the title does not reload the image.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CardImageTitleMetaBindingImpl extends CardImageTitleMetaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardImageTitleMetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots located by layout tags: card root, inner linear layout, image view, title
        // text and meta text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardImageTitleMetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x10, which every mask contains, so the first
                // pass loads the image and writes both texts and the background.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; a value of the wrong class, such as a Drawable passed for
        // title, fails the cast.
        boolean variableSet = true;
        if (BR.imageResource == variableId) {
            setImageResource((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.meta == variableId) {
            setMeta((String) variable);
        }
        else if (BR.itemBackground == variableId) {
            setItemBackground((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The string is kept as given and sent to the image loader on the next pass; null is accepted.
     */
    public void setImageResource(@Nullable String ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageResource);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setMeta(@Nullable String Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.meta);
        super.requestRebind();
    }

    /**
     * The background is applied to the inner linear layout, not to the card root.
     */
    public void setItemBackground(@Nullable android.graphics.drawable.Drawable ItemBackground) {
        this.mItemBackground = ItemBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemBackground);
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
            // Copying and zeroing together under the lock keeps a setter call made during the pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four values are read each pass, but a view is written only when its own bit or 0x10
        // is set.
        String imageResource = mImageResource;
        String title = mTitle;
        String meta = mMeta;
        android.graphics.drawable.Drawable itemBackground = mItemBackground;
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView2, imageResource);
        }
        // Example: setTitle("News") leaves 0x2; 0x2 & 0x12 is nonzero, so only the title is
        // written, while 0x2 & 0x11, 0x14 and 0x18 are zero.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, title);
        }
        // The meta text uses the same adapter as the title, on the second text view.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, meta);
        }
        // Uses the standard view background adapter; a null drawable is passed on unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageResource
        flag 1 (0x2L): title
        flag 2 (0x4L): meta
        flag 3 (0x8L): itemBackground
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
