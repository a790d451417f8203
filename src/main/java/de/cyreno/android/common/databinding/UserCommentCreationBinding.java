/*
 * Abstract binding for a comment-entry view with a create button, a text field and a content
 * wrapper. It declares observable variables for the new comment text, the remaining-character
 * label, its color and visibility, whether input is enabled and whether the view is visible, plus
 * a click handler for creating the comment.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class UserCommentCreationBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton butCreateComment;
    @NonNull
    public final EditText etCreateComment;
    @NonNull
    public final LinearLayout linContentWrapper;


    /**
     * localFieldCount is the number of observable slots the subclass registers for these
     * variables.
     */
    protected UserCommentCreationBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton butCreateComment, EditText etCreateComment, LinearLayout linContentWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.butCreateComment = butCreateComment;
        this.etCreateComment = etCreateComment;
        this.linContentWrapper = linContentWrapper;
    }

    /**
     * Each setter takes an observable holder rather than a value, so later changes inside it can
     * reach the views; null is accepted.
     */
    public abstract void setCharsLeft(@Nullable ObservableField<String> property);

    public abstract void setCharsLeftColor(@Nullable ObservableField<Integer> property);

    public abstract void setCharsLeftVisible(@Nullable ObservableBoolean property);

    public abstract void setInputEnabled(@Nullable ObservableBoolean property);

    public abstract void setNewCommentText(@Nullable ObservableField<String> property);

    /**
     * Like setInputEnabled and setCharsLeftVisible, this takes an ObservableBoolean, whose changes
     * can be observed as they happen.
     */
    public abstract void setVisible(@Nullable ObservableBoolean property);

    @Bindable
    protected ObservableField<String> mNewCommentText;

    @Bindable
    protected ObservableField<String> mCharsLeft;

    @Bindable
    protected ObservableField<Integer> mCharsLeftColor;

    @Bindable
    protected ObservableBoolean mInputEnabled;

    @Bindable
    protected ObservableBoolean mCharsLeftVisible;

    @Bindable
    protected ObservableBoolean mVisible;

    /**
     * No abstract setter is declared here for the click handler, and as a plain listener it is not
     * observable.
     */
    @Bindable
    protected View.OnClickListener mCreateCommentHandler;

}
