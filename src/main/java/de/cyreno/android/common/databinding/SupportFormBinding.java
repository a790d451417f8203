/*
 * Declares the views of a support form: a category text, inputs for name, mail and message, and
 * the scroll view and linear container that hold them. It also declares bindable ObservableField
 * holders for an initial name and mail and for an error text per input. Subclasses implement the
 * setters. Because the variables are ObservableField holders rather than plain strings, their
 * contents can change without calling a setter again.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class SupportFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryDisplay;

    @NonNull
    public final EditText inputMail;

    @NonNull
    public final EditText inputMessage;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final LinearLayout sceneContainer;

    @NonNull
    public final NestedScrollView sceneRoot;

    /**
     * Only name and mail have initial-value holders. The message input has an error holder but no
     * initial value.
     */
    @Bindable
    protected ObservableField<String> mInitialName;
    @Bindable
    protected ObservableField<String> mErrorName;
    @Bindable
    protected ObservableField<String> mInitialMail;
    @Bindable
    protected ObservableField<String> mErrorMail;
    @Bindable
    protected ObservableField<String> mErrorMessage;

    /**
     * Stores the located views in final fields, so they cannot be replaced after construction.
     */
    protected SupportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView categoryDisplay, EditText inputMail, EditText inputMessage,
                                 EditText inputName, LinearLayout sceneContainer, NestedScrollView sceneRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryDisplay = categoryDisplay;
        this.inputMail = inputMail;
        this.inputMessage = inputMessage;
        this.inputName = inputName;
        this.sceneContainer = sceneContainer;
        this.sceneRoot = sceneRoot;
    }

    public abstract void setInitialName(@Nullable ObservableField<String> initialName);

    public abstract void setErrorName(@Nullable ObservableField<String> errorName);

    public abstract void setInitialMail(@Nullable ObservableField<String> initialMail);

    public abstract void setErrorMail(@Nullable ObservableField<String> errorMail);

    public abstract void setErrorMessage(@Nullable ObservableField<String> errorMessage);

}
