/*
 * Declares the binding contract for a comment layout that holds a UserComment and a passed-time
 * string. It exposes eight named views as public final fields so callers can reach them directly,
 * for example to attach listeners to the report and respond buttons. Each implementation supplies
 * the two setters, and the getters return whatever value was last stored.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserCommentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    /**
     * The report and respond buttons are exposed here, but no bindable value is attached to them
     * at this level.
     */
    @NonNull
    public final android.widget.ImageButton butReportComment;
    @NonNull
    public final android.widget.ImageButton butRespondComment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentContainer;
    @NonNull
    public final androidx.cardview.widget.CardView profileCard;
    @NonNull
    public final android.widget.ImageView triangle;
    @NonNull
    public final android.widget.TextView tvUserCommentText;
    @NonNull
    public final android.widget.TextView userName;
    // variables
    @Bindable
    protected de.cyreno.android.common.comments.user.UserComment mUserComment;
    @Bindable
    protected java.lang.String mPassedTime;

    /**
     * Receives the already-located views from the subclass constructor and stores them. The order
     * of these parameters must match the order the subclass passes them in.
     */
    protected ItemUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionContainer, android.widget.ImageButton butReportComment, android.widget.ImageButton butRespondComment, androidx.constraintlayout.widget.ConstraintLayout commentContainer, androidx.cardview.widget.CardView profileCard, android.widget.ImageView triangle, android.widget.TextView tvUserCommentText, android.widget.TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.butReportComment = butReportComment;
        this.butRespondComment = butRespondComment;
        this.commentContainer = commentContainer;
        this.profileCard = profileCard;
        this.triangle = triangle;
        this.tvUserCommentText = tvUserCommentText;
        this.userName = userName;
    }
    /**
     * Implementations store the comment, mark its own dirty bit, and request a rebind. Null is
     * accepted.
     */
    public abstract void setUserComment(@Nullable de.cyreno.android.common.comments.user.UserComment UserComment);

    /**
     * Implementations update only the time-related part of the view on the next pass.
     */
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
