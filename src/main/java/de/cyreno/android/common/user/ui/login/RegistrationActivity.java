/*
 * Registration screen built on AuthFormActivity. It supplies the registration form view, labels
 * and submit handler, then runs the sign-up flow. A submit first asks the user to accept the terms
 * and privacy agreements, then shows progress and calls the API's register method; the outcome is
 * handled on the UI thread. Success shows a non-cancelable dialog that leads to the login screen.
 * API errors about the email are shown on the email field, and other errors go to the base error
 * display. Stopping the screen cancels the pending flow.
 */
package de.cyreno.android.common.user.ui.login;

import androidx.appcompat.app.AlertDialog;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.consent.AgreementKt;
import de.cyreno.android.common.consent.AgreementType;
import de.cyreno.android.common.helper.Exceptions;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.error.UIException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

import java.util.Locale;
import java.util.concurrent.CancellationException;

import java8.util.concurrent.CompletableFuture;

@AutoPaywallDisabled
@EActivity
public class RegistrationActivity extends AuthFormActivity
{
    @Override
    protected FORM_VIEW getInitialFormView()
    {
        return FORM_VIEW.REGISTRATION;
    }

    @Override
    protected void handleFormSubmit()
    {
        doRegistration();
    }

    @Override
    protected String getActionText()
    {
        return getString(R.string.register_action);
    }

    @Override
    protected String getFormHeader()
    {
        return getString(R.string.cta_registration);
    }

    @Bean CFApi api;

    private CompletableFuture<?> registrationFuture;

    protected void doRegistration()
    {
        // Cancels any earlier chain first, so a repeated submit does not leave an older
        // registration running alongside the new one.
        Futures.cancel(registrationFuture);

        // Nothing is sent until the agreement step completes. The inputs are read inside
        // thenCompose, so they hold whatever the fields contain at that moment.
        registrationFuture = AgreementKt.requireAgreement(
                this, getSupportFragmentManager(), getString( R.string.consent_agreement_title_registration ),
                AgreementType.TOS, AgreementType.PRIVACY
        ).thenCompose(sections ->
        {
            showProgressDialog();

            // The email is lowercased with the root locale before sending. The name and password
            // are sent as typed.
            String email = inputEmail.getText().toString().toLowerCase(Locale.ROOT);
            String username = inputName.getText().toString();
            String password = inputPassword.getText().toString();

            return api.methods().register(email, password, username);
        })
                .whenCompleteAsync((x, e) ->
                {
                    // Using runOnUiThread as the executor keeps this callback on the main thread.
                    // A failure whose cause chain contains a CancellationException, from onStop or
                    // a new submit, is dropped without any message.
                    if ( e == null )
                    {
                        onRegistrationSuccess();
                    }
                    else if( Exceptions.getFirstCause( e, CancellationException.class ) == null )
                    {
                        showErrorMessage( e );
                    }
                }, this::runOnUiThread);
    }

    protected void onRegistrationSuccess()
    {
        hideProgressDialog();
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_registration_complete_title)
                .setMessage(R.string.dialog_registration_complete_message)
                .setPositiveButton(R.string.generic_close, (x, y) -> {
                    // The login intent is built without finishOnLogin, and finishing here takes
                    // this screen off the back stack.
                    NavigationKt.navigate(this, new IntentNavigationTarget(LoginActivity_.intent(this).get()));
                    finish();
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Cancelling together with hiding the dialog means a return to this screen shows no
        // leftover progress dialog.
        Futures.cancel(registrationFuture);
        hideProgressDialog();
    }

    @Override
    protected void showErrorMessage(Throwable t)
    {
        hideProgressDialog();

        // Searches the whole cause chain, so an ApiException wrapped by the future's completion
        // exception is still found.
        ApiException exception = Exceptions.getFirstCause(t, ApiException.class);
        if(exception != null)
        {
            switch(exception.getApiError())
            {
                case EMAIL_MALFORMED:
                case EMAIL_ILLEGAL:
                    // Email errors are shown through errorMail and return early, skipping the
                    // general error display.
                    errorMail.set(getString(R.string.error_email_invalid));
                    return;
                case EMAIL_IN_USE:
                    errorMail.set(getString(R.string.error_email_taken));
                    return;
                default:
                    break;
            }
        }
        // Errors without an ApiException, or with an API error of any other kind, are normalized
        // before reaching the base display.
        super.showErrorMessage(UIException.normalize(this, t));
    }
}
