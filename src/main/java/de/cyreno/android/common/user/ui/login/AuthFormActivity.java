package de.cyreno.android.common.user.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.google.android.material.snackbar.Snackbar;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.databinding.AuthFormBinding;
import de.cyreno.android.common.ui.dialogs.ProgressDialog;
import de.cyreno.android.common.ui.error.UIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Base of the account forms (login, password recovery, registration): one layout, auth_form,
 * whose fields are shown according to the current {@link FORM_VIEW}. A submit first checks that
 * every shown field is filled, then hands over to {@link #handleFormSubmit()}.
 */
public abstract class AuthFormActivity extends BaseActivity {

    /**
     * The forms the layout can show. The layout shows the name field only for REGISTRATION, the
     * password field for every form but FORGOT_PASSWORD and the forgot-password button only for
     * LOGIN.
     */
    public enum FORM_VIEW {
        LOGIN,
        FORGOT_PASSWORD,
        REGISTRATION
    }

    @ViewById
    protected Toolbar toolbar;

    @ViewById
    protected CoordinatorLayout root;

    @ViewById
    protected EditText inputName;

    @ViewById
    protected EditText inputEmail;

    @ViewById
    protected EditText inputPassword;

    /**
     * The texts of the inputs, kept over a recreation of the activity.
     */
    @InstanceState
    protected String inputStringName;

    @InstanceState
    protected String inputStringEmail;

    @InstanceState
    protected String inputStringPassword;

    /**
     * The ordinal of the shown {@link FORM_VIEW}; -1 until the first onCreate has set it.
     */
    @InstanceState
    protected int formStateIndex = -1;

    /**
     * Bound to the layout; setting one of these updates its views.
     */
    protected final ObservableField<FORM_VIEW> formView = new ObservableField<>();
    protected final ObservableField<String> headerText = new ObservableField<>();
    protected final ObservableField<String> actionText = new ObservableField<>();
    protected final ObservableField<String> errorName = new ObservableField<>();
    protected final ObservableField<String> errorMail = new ObservableField<>();
    protected final ObservableField<String> errorPassword = new ObservableField<>();

    @Nullable
    private Dialog progressDialog;

    protected abstract String getActionText();

    protected abstract String getFormHeader();

    protected abstract FORM_VIEW getInitialFormView();

    /**
     * Called once all shown fields are filled.
     */
    protected abstract void handleFormSubmit();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The generated subclass binds the view fields while the content view is set.
        final AuthFormBinding binding = DataBindingUtil.setContentView(this, R.layout.auth_form);
        binding.setFormView(formView);
        binding.setHeaderText(headerText);
        binding.setActionText(actionText);
        binding.setErrorName(errorName);
        binding.setErrorMail(errorMail);
        binding.setErrorPassword(errorPassword);

        // A restored state keeps its form; a new one starts with the subclass's initial form.
        if (formStateIndex < 0 || formStateIndex >= FORM_VIEW.values().length) {
            // Covers both -1 and an ordinal out of range.
            formStateIndex = getInitialFormView().ordinal();
        }
        setFormView(FORM_VIEW.values()[formStateIndex]);

        // A null text, as in a new state, leaves the input as the layout has it.
        setInputText(inputName, inputStringName);
        setInputText(inputEmail, inputStringEmail);
        setInputText(inputPassword, inputStringPassword);
    }

    @AfterViews
    protected void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read before the generated subclass writes the fields into the state.
        inputStringName = getInputText(inputName);
        inputStringEmail = getInputText(inputEmail);
        inputStringPassword = getInputText(inputPassword);
        super.onSaveInstanceState(outState);
    }

    /**
     * The form currently shown.
     */
    protected FORM_VIEW getFormView() {
        // Only valid after onCreate has set formStateIndex; with -1 the array access throws.
        return FORM_VIEW.values()[formStateIndex];
    }

    /**
     * Shows another form: header and action text are read again from the subclass and old errors
     * are cleared.
     */
    protected void setFormView(FORM_VIEW view) {
        // Set first, because subclasses read getFormView in getFormHeader and getActionText.
        formStateIndex = view.ordinal();
        formView.set(view);
        headerText.set(getFormHeader());
        actionText.set(getActionText());
        errorName.set(null);
        errorMail.set(null);
        errorPassword.set(null);
    }

    @Click(resName = "btnSubmit")
    protected void onFormSubmit() {
        final FORM_VIEW view = getFormView();
        boolean valid = true;

        // &= rather than &&, so every field is checked and each one shows its own error.
        valid &= checkFilled(inputName, errorName, view == FORM_VIEW.REGISTRATION);
        valid &= checkFilled(inputEmail, errorMail, true);
        valid &= checkFilled(inputPassword, errorPassword, view != FORM_VIEW.FORGOT_PASSWORD);

        if (valid) {
            handleFormSubmit();
        }
    }

    /**
     * Sets or clears the error of one field. A field the form doesn't show is always fine.
     */
    private boolean checkFilled(@Nullable EditText input, ObservableField<String> error, boolean shown) {
        // A shown field whose view is missing counts as empty, since its text is null.
        if (shown && TextUtils.isEmpty(getInputText(input))) {
            error.set(getString(R.string.error_form_field_empty));
            return false;
        }
        error.set(null);
        return true;
    }

    /**
     * REUSE runs at once when already on the main thread and posts to it otherwise.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void showProgressDialog() {
        // Any earlier dialog is dismissed first, so at most one is open and none is left without a
        // dismissal.
        hideProgressDialog();
        progressDialog = ProgressDialog.INSTANCE.show(this, R.string.generic_wait);
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Shows the user-facing message of the error below the form.
     */
    @UiThread
    protected void showErrorMessage(Throwable t) {
        hideProgressDialog();
        // root may be missing from the layout; the message is then dropped.
        if (root != null) {
            Snackbar.make(root, UIException.normalize(this, t).getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction, so no dialog outlives the window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Nullable
    private static String getInputText(@Nullable EditText input) {
        // Null for a missing view.
        return input != null ? input.getText().toString() : null;
    }

    private static void setInputText(@Nullable EditText input, @Nullable String text) {
        if (input != null && text != null) {
            input.setText(text);
        }
    }
}
