/*
 * Fills a live-ticker row from a TickerItem. setTickerItem stores the item and sets dirty bit 0x1,
 * and invalidateAll sets the full-rebind bit 0x2. Under mask 0x3, executeBindings walks a
 * null-safe chain from the item to its icon, minute of play and Comment, then from the comment to
 * its text and extra map. The icon view is hidden when there is no icon, the location text comes
 * from the extra map's "title" entry, and a null item leaves every value null.
 */
package de.cyreno.android.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import de.cyreno.android.api.models.Comment;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.ticker.TickerItem;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java.util.Map;

public class ItemLiveTickerBindingImpl extends ItemLiveTickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.endBarrier, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemLiveTickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 icon, 2 minute of play, 3 location, 4 comment text, 5 barrier; the
        // super call passes location (3) before minute (2) to match the parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveTickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the bound views only; the barrier keeps its own.
        this.tickerItemIcon.setTag(null);
        this.tickerItemLocation.setTag(null);
        this.tickerItemMinOfPlay.setTag(null);
        this.tickerItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.tickerItem == variableId) {
            setTickerItem((TickerItem) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than tickerItem.
            return variableSet;
    }

    @Override
    public void setTickerItem(@Nullable TickerItem TickerItem) {
        this.mTickerItem = TickerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tickerItem);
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
            // Copying and clearing under the lock lets a setTickerItem made during this pass
            // request a fresh rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // tickerItem
        TickerItem tickerItem = mTickerItem;
        // comment.getExtra()
        Map<String, String> commentGetExtra = null;
        // tickerItem != null
        boolean tickerItemJavaLangObjectNull = false;
        // commentGetExtra != null ? commentGetExtra.get("title") : null
        String commentGetExtraBoolCommentGetExtraGetTitleNull = null;
        // tickerItem.getIcon()
        Drawable tickerItemGetIcon = null;
        // tickerItem.getMinOfPlay()
        String tickerItemGetMinOfPlay = null;
        // tickerItemGetIcon == null
        boolean tickerItemGetIconJavaLangObjectNull = false;
        // comment.getText()
        String commentGetText = null;
        // comment
        Comment comment = null;
        // comment != null
        boolean commentJavaLangObjectNull = false;
        // commentGetExtra != null
        boolean commentGetExtraJavaLangObjectNull = false;

        int tickerItemGetIconJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // All values are computed in one pass because every one of them derives from tickerItem
        // alone, which bits 0x1 and 0x2 cover.
        if ((dirtyFlags & 0x3L) != 0) {



                // read tickerItem != null
                tickerItemJavaLangObjectNull = (tickerItem) != (null);


                // read tickerItem != null ? tickerItem.getIcon() : null
                tickerItemGetIcon = ((tickerItemJavaLangObjectNull) ? (tickerItem.getIcon()) : (null));


                // read tickerItem != null ? tickerItem.getMinOfPlay() : null
                tickerItemGetMinOfPlay = ((tickerItemJavaLangObjectNull) ? (tickerItem.getMinOfPlay()) : (null));


                // read tickerItem != null ? tickerItem.getComment() : null
                comment = ((tickerItemJavaLangObjectNull) ? (tickerItem.getComment()) : (null));


                // read tickerItem.getIcon() == null
                tickerItemGetIconJavaLangObjectNull = (tickerItemGetIcon) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(tickerItemGetIconJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tickerItem.getComment() != null
                commentJavaLangObjectNull = (comment) != (null);


                // read comment != null ? comment.getText() : null
                commentGetText = ((commentJavaLangObjectNull) ? (comment.getText()) : (null));


                // read comment != null ? comment.getExtra() : null
                commentGetExtra = ((commentJavaLangObjectNull) ? (comment.getExtra()) : (null));


                // read tickerItem.getIcon() == null ? View.GONE : View.VISIBLE
                tickerItemGetIconJavaLangObjectNullViewGONEViewVISIBLE = ((tickerItemGetIconJavaLangObjectNull) ? (8) : (0));


                // read comment.getExtra() != null
                commentGetExtraJavaLangObjectNull = (commentGetExtra) != (null);


                // read commentGetExtra != null ? commentGetExtra.get("title") : null
                commentGetExtraBoolCommentGetExtraGetTitleNull = ((commentGetExtraJavaLangObjectNull) ? (commentGetExtra.get("title")) : (null));
        }


        // Example: an item whose comment has an extra map without a "title" key gets null from
        // get, so the location receives null text and the same null goes to goneIfNUll; a null
        // comment or a null extra map gives the same null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is set even when null, which clears an icon left from an earlier item
            // on a reused row.
            ImageViewBindingAdapter.setImageDrawable(this.tickerItemIcon, tickerItemGetIcon);
            // 8 is View.GONE, chosen when getIcon() returned null, including when the item itself
            // is null.
            this.tickerItemIcon.setVisibility(tickerItemGetIconJavaLangObjectNullViewGONEViewVISIBLE);
            CustomBindingAdapter.setText(this.tickerItemLocation, commentGetExtraBoolCommentGetExtraGetTitleNull);
            CustomBindingAdapter.goneIfNUll(this.tickerItemLocation, commentGetExtraBoolCommentGetExtraGetTitleNull);
            CustomBindingAdapter.setText(this.tickerItemMinOfPlay, tickerItemGetMinOfPlay);
            CustomBindingAdapter.setText(this.tickerItemText, commentGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
