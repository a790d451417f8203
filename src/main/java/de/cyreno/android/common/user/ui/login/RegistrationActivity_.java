/*
 * Extends RegistrationActivity with AndroidAnnotations wiring. It injects the API bean and
 * restores saved form state. Once a layout is set, it binds the name, email and password inputs
 * and the submit button. It also moves UI work onto the main thread. onCreate prepares fields in
 * init_ before RegistrationActivity's onCreate runs, and every setContentView variant then
 * triggers onViewChanged. Form submission, the success dialog and the error display are each
 * posted to the main thread. IntentBuilder_ starts the screen without any typed extras.
 */
package de.cyreno.android.common.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
@SuppressWarnings("KotlinInternalInJava,unchecked")
public final class RegistrationActivity_
    extends RegistrationActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration in init_ lands on it; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the API bean and the restored form strings are ready when
        // the base onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        api = CFApi_.getInstance_(this);
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds views only after the layout is inflated, through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegistrationActivity_.IntentBuilder_ intent(Context context) {
        return new RegistrationActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned even when its lookup returns null, so a layout lacking one of
        // these ids leaves that field null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        inputName = ((EditText) hasViews.internalFindViewById(R.id.inputName));
        inputEmail = ((EditText) hasViews.internalFindViewById(R.id.inputEmail));
        inputPassword = ((EditText) hasViews.internalFindViewById(R.id.inputPassword));
        View view_btnSubmit = hasViews.internalFindViewById(R.id.btnSubmit);
        // The submit listener is attached only if the layout contains the button.
        if (view_btnSubmit!= null) {
            view_btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationActivity_.this.onFormSubmit();
                }
            });
        }
        setupToolbar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in restoreSavedInstanceState_, or restored fields come back
        // null or 0.
        outState.putString("inputStringName", inputStringName);
        outState.putString("inputStringEmail", inputStringEmail);
        outState.putString("inputStringPassword", inputStringPassword);
        outState.putInt("formStateIndex", formStateIndex);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A fresh start has no bundle, so the fields keep their defaults.
        if (savedInstanceState == null) {
            return;
        }
        inputStringName = savedInstanceState.getString("inputStringName");
        inputStringEmail = savedInstanceState.getString("inputStringEmail");
        inputStringPassword = savedInstanceState.getString("inputStringPassword");
        formStateIndex = savedInstanceState.getInt("formStateIndex");
    }

    @Override
    protected void showProgressDialog() {
        // Called on the main thread, the dialog is shown immediately; from any other thread the
        // call is posted with zero delay and returns at once.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgressDialog();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    RegistrationActivity_.super.showProgressDialog();
                }
            }, 0);
        }
    }

    @Override
    protected void hideProgressDialog() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideProgressDialog();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    RegistrationActivity_.super.hideProgressDialog();
                }
            }, 0);
        }
    }

    @Override
    protected void showErrorMessage(final Throwable t) {
        // Posted even when called from the main thread, so the base handler hides the dialog and
        // sets field errors in a later main-thread task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        RegistrationActivity_.super.showErrorMessage(t);
                    }
                }, 0);
            }
        }, 0);
    }

    @Override
    protected void handleFormSubmit() {
        // Posting defers doRegistration to a later main-thread task, so the caller returns before
        // the agreement step starts.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegistrationActivity_.super.handleFormSubmit();
            }
        }, 0);
    }

    @Override
    protected void onRegistrationSuccess() {
        // The success dialog is built in a main-thread task, whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegistrationActivity_.super.onRegistrationSuccess();
            }
        }, 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegistrationActivity_.IntentBuilder_>
    {
        public IntentBuilder_(Context context) {
            // Targets RegistrationActivity_ so the injecting subclass, not the base activity, is
            // launched.
            super(context, RegistrationActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can deliver a result. Other contexts start the screen
            // plainly, and requestCode and lastOptions have no effect.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

    }

}
