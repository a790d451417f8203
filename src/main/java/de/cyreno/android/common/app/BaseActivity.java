package de.cyreno.android.common.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import de.cyreno.android.common.iap.v3.IapStoreDataManager_;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.paywall.PaywallDialog;
import de.cyreno.android.common.paywall.PaywallViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities. It forwards its lifecycle, and its activity results, to the
 * {@link ExtendedActivityLifecycleCallback}s added by subclasses, and shows the paywall dialog
 * whenever the paywall state asks for it, unless the activity's class is annotated with
 * {@link AutoPaywallDisabled}.
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Tag of the auto paywall dialog. The observer looks it up so a dialog already shown, or one
	 * restored after recreation, is not shown a second time.
	 */
	private static final String AUTO_PAYWALL_TAG = "auto_paywall";

	/**
	 * Callbacks are called in the order they were added, and a callback added twice is called
	 * twice.
	 */
	private final List<ExtendedActivityLifecycleCallback> lifecycleCallbacks = new ArrayList<>();

	protected AppNavigation appNavigation;

	/**
	 * Called by the generated subclasses before onCreate; subclasses add their callbacks here
	 * through {@link #addLifecycleCallback(ExtendedActivityLifecycleCallback)}.
	 */
	protected void registerLifecycleCallbacks() {
	}

	protected void addLifecycleCallback(ExtendedActivityLifecycleCallback callback) {
		lifecycleCallbacks.add(callback);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate, so fragments restored there can already read it. The cast
		// throws ClassCastException unless the Application is a BaseApplication.
		appNavigation = ((BaseApplication) getApplication()).getAppNavigation();
		super.onCreate(savedInstanceState);
		// This loop runs once, so a callback added after this point never gets onActivityCreated.
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityCreated(this, savedInstanceState);
		}

		if (!getClass().isAnnotationPresent(AutoPaywallDisabled.class)) {
			observePaywall();
		}
	}

	/**
	 * Shows the non-cancelable paywall dialog while the paywall state says so; the dialog closes
	 * itself once the state no longer asks for the paywall.
	 */
	private void observePaywall() {
		final PaywallViewModel paywallViewModel = new ViewModelProvider(this).get(PaywallViewModel.class);
		paywallViewModel.getState(IapStoreDataManager_.getInstance_(this)).observe(this, state -> {
			if (state == null || !state.getShowPaywall()) {
				return;
			}
			final FragmentManager fragmentManager = getSupportFragmentManager();
			// Showing the dialog after the state is saved would throw on commit. That emission is
			// skipped, and the dialog waits for the next one.
			if (fragmentManager.findFragmentByTag(AUTO_PAYWALL_TAG) == null && !fragmentManager.isStateSaved()) {
				PaywallDialog.Companion.create(false).show(fragmentManager, AUTO_PAYWALL_TAG);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityStarted(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityResumed(this);
		}
	}

	@Override
	protected void onPause() {
		// Going down, callbacks run before super. Going up, they run after it, so the two
		// directions mirror each other.
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityPaused(this);
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityStopped(this);
		}
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Runs after super, so outState already holds the framework's state when the callbacks add
		// theirs.
		super.onSaveInstanceState(outState);
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivitySaveInstanceState(this, outState);
		}
	}

	@Override
	protected void onDestroy() {
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityDestroyed(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ExtendedActivityLifecycleCallback callback : lifecycleCallbacks) {
			callback.onActivityResult(this, requestCode, resultCode, data);
		}
	}
}
