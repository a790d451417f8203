/*
 * Extends LoginActivity with AndroidAnnotations wiring. It injects the acting user and API beans,
 * reads the finishOnLogin extra, restores saved form state, binds views and click handlers once a
 * layout is set, and keeps progress and error UI on the main thread. onCreate calls init_, which
 * prepares these fields before LoginActivity's onCreate runs. After that, any setContentView call
 * fires the notifier, which calls onViewChanged to bind views and set up the toolbar. Other
 * screens start this activity through IntentBuilder_, where finishOnLogin is the one typed extra.
 */
package de.cyreno.android.common.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AutoPaywallDisabled
@SuppressWarnings("KotlinInternalInJava,unchecked")
public final class LoginActivity_
        extends LoginActivity
        implements HasViews, OnViewChangedListener
{


    /**
     * Notifier owned by this activity; each setContentView override fires it so onViewChanged
     * binds the views of the new layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the listener registration inside init_ lands on this
        // activity's notifier. The previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the beans, the finishOnLogin extra and the restored form
        // strings are already set when LoginActivity's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier look up views through this activity; it returns null for ids that are not
     * in the current layout.
     */
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        actingUser = ActingUser_.getInstance_(this);
        api = CFApi_.getInstance_(this);
        this.injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound only after the layout has been inflated; binding any earlier would find
        // no views.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is assigned even when its lookup returns null, so a layout without one of these
        // ids leaves that field null. A view of another type under the same id throws
        // ClassCastException.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        root = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.root));
        inputName = ((EditText) hasViews.internalFindViewById(R.id.inputName));
        inputEmail = ((EditText) hasViews.internalFindViewById(R.id.inputEmail));
        inputPassword = ((EditText) hasViews.internalFindViewById(R.id.inputPassword));
        View view_btnSubmit = hasViews.internalFindViewById(R.id.btnSubmit);
        View view_btnForgotPassword = hasViews.internalFindViewById(R.id.btnForgotPassword);
        // Listeners are attached only when the button exists in the current layout.
        if (view_btnSubmit!= null) {
            view_btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onFormSubmit();
                }
            });
        }
        if (view_btnForgotPassword!= null) {
            view_btnForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onForgotPasswordClick();
                }
            });
        }
        // Runs last, after the toolbar field has been bound.
        setupToolbar();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, finishOnLogin keeps its current value rather than being reset to
            // false.
            if (extras_.containsKey("finishOnLogin")) {
                finishOnLogin = extras_.getBoolean("finishOnLogin");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that a new intent given to the running activity updates
        // finishOnLogin.
        this.injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the mirrored input strings and the form state index are saved. These keys must
        // match the ones read in restoreSavedInstanceState_.
        outState.putString("inputStringName", inputStringName);
        outState.putString("inputStringEmail", inputStringEmail);
        outState.putString("inputStringPassword", inputStringPassword);
        outState.putInt("formStateIndex", formStateIndex);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        inputStringName = savedInstanceState.getString("inputStringName");
        inputStringEmail = savedInstanceState.getString("inputStringEmail");
        inputStringPassword = savedInstanceState.getString("inputStringPassword");
        // A missing key yields 0 here and null for the strings above.
        formStateIndex = savedInstanceState.getInt("formStateIndex");
    }

    @Override
    protected void showProgressDialog() {
        // On the main thread the dialog is shown at once. From any other thread it is posted with
        // zero delay, so the caller does not wait for it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgressDialog();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LoginActivity_.super.showProgressDialog();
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
                    LoginActivity_.super.hideProgressDialog();
                }
            }, 0);
        }
    }

    @Override
    protected void showErrorMessage(final Throwable t) {
        // Always posted, even from the main thread, so the message appears only after the current
        // main-thread task finishes.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LoginActivity_.super.showErrorMessage(t);
            }
        }, 0);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<LoginActivity_ .IntentBuilder_>
    {
        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result. Any other context starts the screen
            // plainly, and requestCode and lastOptions have no effect.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public LoginActivity_.IntentBuilder_ finishOnLogin(boolean finishOnLogin) {
            // Stored under the same key that injectExtras_ reads.
            return super.extra("finishOnLogin", finishOnLogin);
        }

    }

}
