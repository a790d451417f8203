/*
 * Runs the login screen's three server requests, which are login, password recovery and resending
 * the activation mail, from one form that switches between a login view and a forgot-password
 * view. Every request is stored in submitFuture. A new request cancels the pending one, and so
 * does onStop. Results come back on the UI thread through runOnUiThread. Cancellations are dropped
 * silently, and every other failure goes to showErrorMessage, which turns some known API errors
 * into field errors or the activation dialog before it falls back to the generic message.
 */
package de.cyreno.android.common.user.ui.login;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.consent.AgreementKt;
import de.cyreno.android.common.consent.AgreementType;
import de.cyreno.android.common.helper.Exceptions;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.error.UIException;
import de.cyreno.android.common.user.ActingUser;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.Locale;
import java.util.concurrent.CancellationException;

import java8.util.concurrent.CompletableFuture;

/**
 * Login with e-mail and password. The same form also requests a new password for an e-mail
 * address, and an account that still needs its activation can have the activation mail sent
 * again. A successful login ends this screen with {@link #RESULT_LOGGED_IN}.
 */
@AutoPaywallDisabled
@EActivity
public class LoginActivity extends AuthFormActivity
{
    /**
     * The result code this screen ends with after a successful login.
     */
    public static final int RESULT_LOGGED_IN = Activity.RESULT_FIRST_USER;

    /**
     * Performs the login itself and afterwards supplies the screen name for the success toast.
     */
    @Bean ActingUser actingUser;

    /**
     * Sends the password recovery and activation requests, which need no logged-in user.
     */
    @Bean CFApi api;

    /**
     * Passed on by the caller; the caller closes itself on a successful login when it is set.
     */
    @Extra boolean finishOnLogin;

    /**
     * The one pending request of this screen; login, recovery and activation all replace it, so at
     * most one of them can still report a result.
     */
    private CompletableFuture<?> submitFuture;

    @Override
    protected FORM_VIEW getInitialFormView()
    {
        return FORM_VIEW.LOGIN;
    }

    @Override
    protected String getActionText()
    {
        // The button text follows the current form view, so it changes whenever setFormView
        // switches between login and recovery.
        return getString(getFormView() == FORM_VIEW.FORGOT_PASSWORD ? R.string.forgot_password_action : R.string.login_action);
    }

    @Override
    protected String getFormHeader()
    {
        return getString(getFormView() == FORM_VIEW.FORGOT_PASSWORD ? R.string.cta_forgot_password : R.string.cta_login);
    }

    @Override
    protected void handleFormSubmit()
    {
        // The same submit button serves both views; the current form view alone decides which
        // request is sent.
        if (getFormView() == FORM_VIEW.FORGOT_PASSWORD)
        {
            doPasswordRecovery();
        }
        else
        {
            doLogin();
        }
    }

    @Click(resName = "btnForgotPassword")
    protected void onForgotPasswordClick()
    {
        setFormView(FORM_VIEW.FORGOT_PASSWORD);
    }

    @Override
    public void onBackPressed()
    {
        // Back leaves the password recovery for the login form first.
        if (getFormView() == FORM_VIEW.FORGOT_PASSWORD)
        {
            setFormView(FORM_VIEW.LOGIN);
        }
        else
        {
            super.onBackPressed();
        }
    }

    protected void doLogin()
    {
        // Only the latest submit reports a result.
        Futures.cancel(submitFuture);

        // The login request starts only after the TOS and privacy agreements are given (the dialog
        // shows only those not given before). Refusing them cancels the login.
        submitFuture = AgreementKt.requireAgreement(
                this, getSupportFragmentManager(), getString(R.string.consent_agreement_title_login),
                AgreementType.TOS, AgreementType.PRIVACY
        ).thenCompose(v ->
        {
            // Shown only once the agreements are given, so the progress dialog never covers the
            // agreement dialog.
            showProgressDialog();

            // Lowercased like the address given at registration.
            final String email = inputEmail.getText().toString().toLowerCase(Locale.ROOT);
            final String password = inputPassword.getText().toString();

            // Its future replaces the agreement future in the chain, so the completion handler
            // below sees the login's outcome or the refusal.
            return actingUser.login(email, password);
        }).whenCompleteAsync((userInfo, e) ->
        {
            // No throwable means the login succeeded; a CancellationException anywhere in the
            // cause chain (refused agreement, newer submit, onStop) ends the attempt without a
            // message.
            if (e == null)
            {
                onLoginSuccess();
            }
            else if (Exceptions.getFirstCause(e, CancellationException.class) == null)
            {
                showErrorMessage(e);
            }
        }, this::runOnUiThread);
    }

    protected void onLoginSuccess()
    {
        hideProgressDialog();
        // Reads the user info that the completed login has just set on actingUser.
        Toast.makeText(this, getString(R.string.login_successfull, actingUser.getUserInfo().getScreenName()), Toast.LENGTH_LONG).show();
        // The result must be set before finish so the caller receives RESULT_LOGGED_IN.
        setResult(RESULT_LOGGED_IN);
        finish();
    }

    protected void doPasswordRecovery()
    {
        Futures.cancel(submitFuture);
        // Unlike the login, no agreement is needed here, so the progress dialog is shown right
        // away.
        showProgressDialog();

        // Lowercased the same way as in the login, so the request carries the same address a login
        // would.
        final String email = inputEmail.getText().toString().toLowerCase(Locale.ROOT);
        submitFuture = api.methods().forgotPassword(email)
                .whenCompleteAsync((x, e) ->
                {
                    if (e == null)
                    {
                        hideProgressDialog();
                        Toast.makeText(this, R.string.password_recovery_success, Toast.LENGTH_LONG).show();
                        // After the mail is requested the form goes back to the login view, where
                        // the new password is entered.
                        setFormView(FORM_VIEW.LOGIN);
                    }
                    else if (Exceptions.getFirstCause(e, CancellationException.class) == null)
                    {
                        // The error passes through UIException.normalize together with the
                        // recovery-failed text before it reaches showErrorMessage.
                        showErrorMessage(UIException.normalize(this, e, getString(R.string.error_password_recovery_failed)));
                    }
                }, this::runOnUiThread);
    }

    /**
     * Offers to send the activation mail for the given address again.
     */
    protected void showActivationDialog(final String email)
    {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_activation_dialog)
                .setMessage(R.string.message_activation_dialog)
                .setPositiveButton(R.string.resend_activation_mail, (dialog, which) -> requestActivation(email))
                .setNegativeButton(R.string.generic_close, null)
                .create()
                .show();
    }

    /**
     * Reached from the activation dialog. The address is the one the form held when the
     * ACTIVATION_REQUIRED error arrived. The form view stays as it is.
     */
    protected void requestActivation(final String email)
    {
        Futures.cancel(submitFuture);
        showProgressDialog();

        submitFuture = api.methods().requestActivation(email)
                .whenCompleteAsync((x, e) ->
                {
                    if (e == null)
                    {
                        hideProgressDialog();
                        Toast.makeText(this, R.string.request_activation_success, Toast.LENGTH_LONG).show();
                    }
                    else if (Exceptions.getFirstCause(e, CancellationException.class) == null)
                    {
                        showErrorMessage(e);
                    }
                }, this::runOnUiThread);
    }

    @Override
    protected void onStop()
    {
        // Runs before the cancellation; the cancelled future's handler then sees a
        // CancellationException and shows nothing.
        super.onStop();

        // Stops the pending work when the activity leaves the foreground; the cancellation is not
        // shown as an error.
        Futures.cancel(submitFuture);
        hideProgressDialog();
    }

    @Override
    protected void showErrorMessage(Throwable t)
    {
        // Every error path ends the progress dialog first, including the field errors that return
        // early.
        hideProgressDialog();

        // The ApiException is looked up through the whole cause chain, because the future wraps
        // the thrown exception.
        ApiException exception = Exceptions.getFirstCause(t, ApiException.class);
        if (exception != null)
        {
            switch (exception.getApiError())
            {
                case ACTIVATION_REQUIRED:
                    // The account exists but is not activated yet.
                    showActivationDialog(inputEmail.getText().toString().toLowerCase(Locale.ROOT));
                    return;
                case EMAIL_MALFORMED:
                case EMAIL_ILLEGAL:
                    // Both kinds of address error show the same text on the e-mail field, not in a
                    // general message.
                    errorMail.set(getString(R.string.error_email_invalid));
                    return;
                case LOGIN_FAILED:
                    errorPassword.set(getString(R.string.error_login_failed));
                    return;
                default:
                    break;
            }
        }
        // Any other error, and any throwable without an ApiException in its chain, goes to the
        // superclass display after UIException.normalize.
        super.showErrorMessage(UIException.normalize(this, t));
    }
}
