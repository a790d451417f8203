/*
 * Binds a row made of a leading icon, a title, a meta text and a trailing action button. Each
 * setter stores its value, sets one dirty bit (icon 0x1, action icon 0x2, title 0x4, action
 * handler 0x8, meta 0x10) and requests a rebind, while invalidateAll sets 0x20, which every mask
 * in executeBindings also tests. executeBindings snapshots the fields, derives visibilities, and
 * updates only the views whose mask matches. A null icon hides its image view, a null action icon
 * hides the button, and a null or empty title hides the whole row.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class ItemIconTextBindingImpl extends ItemIconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageButton mboundView4;
    // listeners
    private OnClickListenerImpl mActionIconHandlerOnClickAndroidViewViewOnClickListener;

    public ItemIconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 the leading ImageView, 2 the title TextView, 3
        // the meta TextView, 4 the action ImageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because every mask in executeBindings includes 0x20, this bit alone refreshes
                // all five views on the next pass.
                mDirtyFlags = 0x20L;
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
        if (BR.iconResource == variableId) {
            setIconResource(variable);
        }
        else if (BR.actionIconResource == variableId) {
            setActionIconResource(variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.actionIconHandler == variableId) {
            setActionIconHandler((View.OnClickListener) variable);
        }
        else if (BR.meta == variableId) {
            setMeta((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconResource(@Nullable Object IconResource) {
        this.mIconResource = IconResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconResource);
        super.requestRebind();
    }
    public void setActionIconResource(@Nullable Object ActionIconResource) {
        this.mActionIconResource = ActionIconResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionIconResource);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setActionIconHandler(@Nullable View.OnClickListener ActionIconHandler) {
        this.mActionIconHandler = ActionIconHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionIconHandler);
        super.requestRebind();
    }
    @Override
    public void setMeta(@Nullable String Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.meta);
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
            // Clearing under the lock before reading the fields means a setter called mid-pass
            // sets its bit again and schedules another rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // iconResource == null
        boolean iconResourceJavaLangObjectNull = false;
        // actionIconResource
        Object actionIconResource = mActionIconResource;
        // actionIconHandler
        View.OnClickListener actionIconHandler = mActionIconHandler;
        // meta
        String meta = mMeta;
        // actionIconResource == null
        boolean actionIconResourceJavaLangObjectNull = false;
        // title
        String title = mTitle;
        // iconResource
        Object iconResource = mIconResource;
        // title.isEmpty()
        boolean titleEmpty = false;
        // title == null
        boolean titleJavaLangObjectNull = false;
        // title == null || title.isEmpty()
        boolean titleIsEmptyBoolean = false;

        OnClickListenerImpl actionIconHandlerOnClickAndroidViewViewOnClickListener = null;
        // Each holds View.VISIBLE (0) or View.GONE (8) for the root, the leading icon and the
        // action button respectively.
        int mboundView0AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int mboundView1AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int mboundView4AndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Mask 0x21 matches a changed icon resource or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

                // read iconResource == null
                iconResourceJavaLangObjectNull = (iconResource) == (null);
            // Bits from 0x40 up are never set by the setters; they are added only to the local
            // copy, and of them just 0x1000 is tested later.
            if((dirtyFlags & 0x21L) != 0) {
                if(iconResourceJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read iconResource == null ? View.GONE : View.VISIBLE
                mboundView1AndroidViewViewGONEAndroidViewViewVISIBLE = ((iconResourceJavaLangObjectNull) ? (8) : (0));
        }
        // Mask 0x22 matches a changed action icon or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {

                // read actionIconResource == null
                actionIconResourceJavaLangObjectNull = (actionIconResource) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(actionIconResourceJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read actionIconResource == null ? View.GONE : View.VISIBLE
                mboundView4AndroidViewViewGONEAndroidViewViewVISIBLE = ((actionIconResourceJavaLangObjectNull) ? (8) : (0));
        }
        // Mask 0x24 matches a changed title or a full rebind; bit 0x1000 records that the title is
        // non-null.
        if ((dirtyFlags & 0x24L) != 0) {

                // read title == null
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // With a null handler the wrapper is left alone and the local stays null, so the button's
        // listener is set to null below.
        if ((dirtyFlags & 0x28L) != 0 && actionIconHandler != null) {

                // the wrapping listener is created once and reused
                if (mActionIconHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mActionIconHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself for a non-null handler, so the same instance
                // is re-attached with its new target.
                actionIconHandlerOnClickAndroidViewViewOnClickListener = mActionIconHandlerOnClickAndroidViewViewOnClickListener.setValue(actionIconHandler);
        }
        // 0x1000 is set in this pass only for a non-null title, so isEmpty cannot be reached with
        // null.
        if ((dirtyFlags & 0x1000L) != 0 && title != null) {



                // read title.isEmpty()
                titleEmpty = title.isEmpty();
        }
        // Example: title "" gives titleJavaLangObjectNull false and titleEmpty true, so
        // titleIsEmptyBoolean is true and the root gets 8 (GONE); a null title also gives 8, while
        // "Goals" gives 0 (VISIBLE).
        if ((dirtyFlags & 0x24L) != 0) {

                // read title == null ? true : title.isEmpty()
                titleIsEmptyBoolean = titleJavaLangObjectNull || titleEmpty;
            if((dirtyFlags & 0x24L) != 0) {
                if(titleIsEmptyBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                mboundView0AndroidViewViewGONEAndroidViewViewVISIBLE = ((titleIsEmptyBoolean) ? (8) : (0));
        }


        // Each apply block reuses the mask of its compute block, so a view is touched only when
        // one of its inputs changed or a full rebind is pending.
        if ((dirtyFlags & 0x22L) != 0) {
            CustomBindingAdapter.loadImage(this.mboundView4, actionIconResource);
            this.mboundView4.setVisibility(mboundView4AndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView4.setOnClickListener(actionIconHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setVisibility(mboundView0AndroidViewViewGONEAndroidViewViewVISIBLE);
            // The title text is applied even when the row is being hidden.
            CustomBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            CustomBindingAdapter.loadImage(this.mboundView1, iconResource);
            this.mboundView1.setVisibility(mboundView1AndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Meta has no derived state; mask 0x30 is its own bit plus the full-rebind bit, and
            // its visibility is never changed here.
            CustomBindingAdapter.setText(this.mboundView3, meta);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller assign the result directly as the
            // view's listener, which detaches the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
