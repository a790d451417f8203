/*
 * Binds a UserComment and a passed-time string to a comment layout. Each setter sets its own bit
 * in mDirtyFlags, and invalidateAll sets bit 0x4. executeBindings then updates only the views
 * whose inputs changed: the comment bit, or a full refresh, rewrites the user image, the screen
 * name and the HTML text, while the time bit, or a full refresh, rewrites only the time text. The
 * comment is read through a null-checked chain from the comment to its user.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class ItemUserCommentBindingImpl extends ItemUserCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view a fixed slot from 5 to 10 in the bindings array. Views that carry
     * expressions use slots 0 to 4 and are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileCard, 5);
        sViewsWithIds.put(R.id.triangle, 6);
        sViewsWithIds.put(R.id.commentContainer, 7);
        sViewsWithIds.put(R.id.actionContainer, 8);
        sViewsWithIds.put(R.id.butRespondComment, 9);
        sViewsWithIds.put(R.id.butReportComment, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemUserCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eleven slots, 0 through 10, covering both the tagged views and the id-table
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUserCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class fields come from fixed slots. For example, userName comes from slot 2,
        // tvUserCommentText from slot 4, and the report button from slot 10. Changing a slot
        // number here without changing the id table breaks the mapping.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the views found by tag have their tags cleared. The id-table views are left as they
        // are.
        this.tvUserCommentText.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero. A full
                // refresh therefore rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit from either setter or from invalidateAll counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles two variable ids and returns false for any other id. Each value is cast to its
        // expected type, so a wrongly typed value fails the cast.
        if (BR.userComment == variableId) {
            setUserComment((de.cyreno.android.common.comments.user.UserComment) variable);
        }
        else if (BR.passedTime == variableId) {
            setPassedTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserComment(@Nullable de.cyreno.android.common.comments.user.UserComment UserComment) {
        this.mUserComment = UserComment;
        synchronized(this) {
            // Sets bit 0x1, which matches mask 0x5 but not mask 0x6, so the time text is not
            // touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userComment);
        super.requestRebind();
    }
    @Override
    public void setPassedTime(@Nullable java.lang.String PassedTime) {
        this.mPassedTime = PassedTime;
        synchronized(this) {
            // Sets bit 0x2. For example, with only this bit set, 0x2 & 0x6 is 2 and 0x2 & 0x5 is
            // 0, so only the time text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passedTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the UserComment object do not
        // trigger a rebind unless a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the pass
            // then records new work for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.common.comments.user.UserComment userComment = mUserComment;
        java.lang.String passedTime = mPassedTime;
        java.lang.String userCommentCommentUserImage = null;
        java.lang.String userScreenName = null;
        android.text.Spanned userCommentHtmlText = null;
        de.cyreno.android.api.models.CommentUser userCommentCommentUser = null;
        de.cyreno.android.api.models.Comment userCommentComment = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // The HTML text comes straight from the UserComment, so it can be set even when
                // getComment returns null.
                if (userComment != null) {
                    // read userComment.comment
                    userCommentComment = userComment.getComment();
                    // read userComment.htmlText
                    userCommentHtmlText = userComment.getHtmlText();
                }


                // Each step of the chain from the comment to its user is null-checked. A missing
                // comment or user leaves the image and screen name null.
                if (userCommentComment != null) {
                    // read userComment.comment.user
                    userCommentCommentUser = userCommentComment.getUser();
                }


                if (userCommentCommentUser != null) {
                    // read userComment.comment.user.image
                    userCommentCommentUserImage = userCommentCommentUser.getImage();
                    // read userComment.comment.user.screenName
                    userScreenName = userCommentCommentUser.getScreenName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, passedTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when the build SDK int is at least 4. The same
            // screen name also fills the userName text.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(userScreenName);
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, userCommentCommentUserImage);
            // The Spanned HTML text goes through the library's TextViewBindingAdapter rather than
            // CustomBindingAdapter, so any markup in the span is passed as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCommentText, userCommentHtmlText);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.userName, userScreenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userComment
        flag 1 (0x2L): passedTime
        flag mapping end*/
}
