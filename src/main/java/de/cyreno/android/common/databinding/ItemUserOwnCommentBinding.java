/*
 * Declares the binding contract for the user's own comment layout. It holds the same two variables
 * as the general comment binding, a UserComment and a passed-time string, and exposes four views
 * as public final fields. Implementations provide the setters, and the getters return the stored
 * values.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserOwnCommentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView comment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView triangle;
    @NonNull
    public final android.widget.TextView tvOwnCommentTime;
    // variables
    @Bindable
    protected de.cyreno.android.common.comments.user.UserComment mUserComment;
    @Bindable
    protected java.lang.String mPassedTime;

    /**
     * Stores the views located by the subclass. The order of these parameters must match the order
     * in which the subclass passes them.
     */
    protected ItemUserOwnCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView comment, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView triangle, android.widget.TextView tvOwnCommentTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.constraintLayout = constraintLayout;
        this.triangle = triangle;
        this.tvOwnCommentTime = tvOwnCommentTime;
    }
    /**
     * Implementations are expected to store the value, mark it dirty, and request a rebind. Null
     * is allowed.
     */
    public abstract void setUserComment(@Nullable de.cyreno.android.common.comments.user.UserComment UserComment);

    public abstract void setPassedTime(@Nullable java.lang.String PassedTime);

  @Nullable
  public java.lang.String getPassedTime() {
    return mPassedTime;
  }

  @Nullable
  public de.cyreno.android.common.comments.user.UserComment getUserComment() {
    return mUserComment;
  }
}
