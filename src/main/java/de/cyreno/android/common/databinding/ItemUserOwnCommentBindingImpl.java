/*
 * Binds a user's own comment row: a comment object supplies HTML text for the comment TextView,
 * and an elapsed-time string goes to the time TextView. Each setter stores its value, sets one
 * dirty bit under the object lock and requests a rebind. executeBindings later snapshots and
 * clears the bits and writes only the views whose inputs changed. The constructor maps the five
 * views and then calls invalidateAll, so the first pass writes both views even if no variable was
 * set.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.comments.user.UserComment;

public class ItemUserOwnCommentBindingImpl extends ItemUserOwnCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by ID. The numbers are their slots in the
        // array returned by mapBindings, after the root at 0 and the two bound text views at 1 and
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.triangle, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemUserOwnCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserOwnCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.comment.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOwnCommentTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh covers any pending bits. 0x4
                // matches both view masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown IDs return false, so a caller setting variables by ID can tell that this layout
        // does not declare the variable.
        if (BR.userComment == variableId) {
            setUserComment((UserComment) variable);
        }
        else if (BR.passedTime == variableId) {
            setPassedTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserComment(@Nullable UserComment UserComment) {
        this.mUserComment = UserComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userComment);
        super.requestRebind();
    }
    @Override
    public void setPassedTime(@Nullable String PassedTime) {
        this.mPassedTime = PassedTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passedTime);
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
            // Snapshot and clear under the lock, so a setter called during the pass sets its bit
            // again and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.common.comments.user.UserComment userComment = mUserComment;
        java.lang.String passedTime = mPassedTime;
        android.text.Spanned htmlText = null;

        // 0x5 means the comment changed or a full refresh is pending. A null comment leaves
        // htmlText null, which is still passed to the comment view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (userComment != null) {
                    // read userComment.htmlText
                    htmlText = userComment.getHtmlText();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, htmlText);
        }
        // Example: after only setPassedTime the flags are 0x2. 0x2 & 0x5 is 0, so the comment text
        // is left alone, while 0x2 & 0x6 is nonzero, so only the time view is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.tvOwnCommentTime, passedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userComment
        flag 1 (0x2L): passedTime
        flag 2 (0x4L): null
    flag mapping end*/
}
