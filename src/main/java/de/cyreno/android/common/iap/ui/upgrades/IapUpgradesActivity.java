/*
 * Hosts the plans fragment under a toolbar screen and passes userOriginatedFromPaywall on to it
 * when the fragment is first added. It also builds a deep-link intent that reaches this screen
 * through the app start activity, using a redirect id and a notification id.
 */
package de.cyreno.android.common.iap.ui.upgrades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.cyreno.android.common.R;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.activities.AppStartActivity_;
import de.cyreno.android.common.ui.activities.ToolbarActivity;

@AutoPaywallDisabled
public class IapUpgradesActivity extends ToolbarActivity {

	/**
	 * Filled from intent extras before this class's onCreate body runs, so the builder below sees
	 * the passed value.
	 */
	boolean userOriginatedFromPaywall;

	@Override
	protected View getContentView(ViewGroup container) {
		return getLayoutInflater().inflate(R.layout.activity_iap_overview, container, false);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreation with saved state keeps the fragment that the manager restored.
		if (savedInstanceState != null) return;
		// The tag lets the fragment manager find this instance again; after a restore, the
		// instance it brings back is the one that stays.
		final String tag = "iap_upgrades_fragment";
		IapProductPlansFragment fragment = IapProductPlansFragment_.builder()
				.userOriginatedFromPaywall(userOriginatedFromPaywall)
				.build();
		// The container id must exist in the view hierarchy by the time the transaction runs, or
		// adding the fragment fails.
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.upgrades_fragment, fragment, tag)
				.commit();
	}

	/**
	 * Creates a deeplink intent that opens this activity once it is launched by the AppStartActivity
	 */
	public static Intent getAppStartIntent(final Context context, final int notificationId) {
		// The app start activity receives the redirect id and the notification id as extras and is
		// responsible for routing to this screen.
		final Intent intent = AppStartActivity_.intent(context)
				.redirectActivityId("upgrades_overview")
				.notificationId(notificationId)
				.get();
		// setFlags replaces any flags already on the intent; NEW_TASK together with CLEAR_TASK
		// makes the app start activity the root of a fresh task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}
}
