/*
 * Binds the video page, a FrameLayout root holding the video, teaser image, play button, loading
 * bar, error text and a text block. Views found only by id go through sViewsWithIds. The teaser
 * image, title and teaser text sit at slots 1 to 3 and are the only views fed from the news item.
 * setNewsItem sets bit 0x1 and requests a rebind, and executeBindings fills those three views
 * whenever bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityNewsVideoBindingImpl extends ActivityNewsVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 hold views that take no value from the item. Slots 0 to 3 are located
        // through the layout's binding tags.
        sViewsWithIds.put(de.cyreno.android.common.R.id.vidNewsVideo, 4);
        sViewsWithIds.put(de.cyreno.android.common.R.id.butPlay, 5);
        sViewsWithIds.put(de.cyreno.android.common.R.id.loading, 6);
        sViewsWithIds.put(de.cyreno.android.common.R.id.tvVideoError, 7);
        sViewsWithIds.put(de.cyreno.android.common.R.id.linAnchor, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNewsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are used in all, numbered 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: button 5, teaser text
        // 3, anchor 8, loader 6, title 2, error 7, video 4 and image 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (de.cyreno.android.common.soccer.news.MonitoredVideoView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared only on the views located by binding tag, which are the three item-fed
        // views and the root.
        this.description.setTag(null);
        this.title.setTag(null);
        this.vidTeaserImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is full invalidation. Mask 0x3 in executeBindings matches this bit, so all
                // three item views are refreshed.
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
        // Any other id returns false, and a value that is not a NewsItem fails the cast.
        if (BR.newsItem == variableId) {
            setNewsItem((de.cyreno.android.api.models.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable de.cyreno.android.api.models.NewsItem NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            // OR keeps any pending full-invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsItem);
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
        // A null item means null is passed for the URL, title and teaser, and what that shows is
        // up to CustomBindingAdapter.
        de.cyreno.android.api.models.NewsItem newsItem = mNewsItem;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.vidTeaserImage, newsItem != null ? newsItem.getImageUrl() : null);
        }
        // Each block tests the same mask. For example, flags 0x1 from setNewsItem give 0x1 & 0x3 =
        // 1, so the image, title and teaser are all reset together.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, newsItem != null ? newsItem.getTitle() : null);
        }
        // The teaser text goes into the view the parent calls description.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.description, newsItem != null ? newsItem.getTeaser() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
