/*
 * Collects a support message through a form with a category picker and mail, name and message
 * fields, checks it, and posts it with device and app version details through the API.
 * getContentView inflates the data-bound form and keeps its input views, while the observable
 * fields carry prefilled values and error texts into the binding. initCategories and
 * initUserFields use those views, so they must run after the content view exists. A submit shows a
 * blocking progress dialog and uses an atomic flag to refuse a second send. When the request
 * finishes, the UI thread either fades in a sent-message scene or shows a snackbar, and onStop
 * cancels any pending request.
 */
package de.cyreno.android.common.support.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;

import de.cyreno.android.api.models.ApiModel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.databinding.SupportFormBinding;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.Optionals;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.activities.ToolbarActivity;
import de.cyreno.android.common.user.ActingUser;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;

@AutoPaywallDisabled
public class FeedbackActivity extends ToolbarActivity {

	private enum Category {
		suggestions,
		account_error,
		content_error,
		technical_error,
		misc,
	}

	CFApi api;

	ActingUser actingUser;

	DebugOverrideUtil overrideUtil;

	private final ObservableField<String> initialMail = new ObservableField<>();
	private final ObservableField<String> initialName = new ObservableField<>();
	private final ObservableField<String> errorMail = new ObservableField<>();
	private final ObservableField<String> errorName = new ObservableField<>();
	private final ObservableField<String> errorMessage = new ObservableField<>();

	private Category selectedCategory = Category.values()[0];
	private AlertDialog categoryDialog;
	private TextView categoryDisplay;
	private EditText inputMail;
	private EditText inputName;
	private EditText inputMessage;
	private MenuItem menuItemSend;
	private ViewGroup sceneRoot;
	private ProgressDialog progressDialog;
	/**
	 * Holds the pending request so a new submit or onStop can cancel it.
	 */
	private CompletableFuture<?> feedbackSubmitFuture;
	/**
	 * Blocks a second submit while a request is in flight; it is cleared when the request
	 * completes or the activity stops.
	 */
	private final AtomicBoolean sendingFeedback = new AtomicBoolean(false);

	@Override
	protected View getContentView(ViewGroup parent) {
		SupportFormBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.support_form, parent, false);
		binding.setErrorMail(errorMail);
		binding.setErrorName(errorName);
		binding.setErrorMessage(errorMessage);
		binding.setInitialMail(initialMail);
		binding.setInitialName(initialName);
		categoryDisplay = binding.categoryDisplay;
		inputMail = binding.inputMail;
		inputName = binding.inputName;
		inputMessage = binding.inputMessage;
		sceneRoot = binding.sceneRoot;
		return binding.getRoot();
	}

	protected void initCategories() {
		final String[] stringsCategories = new String[Category.values().length];
		final Category[] categories = Category.values();
		for (int i = 0, categoriesLength = categories.length; i < categoriesLength; i++) {
			final Category category = categories[i];
			// Looks up a string resource named after the constant, e.g. support_category_misc;
			// getIdentifier returns 0 when none exists, and then the raw enum name is shown
			// instead.
			final String resourceName = "support_category_" + category.name();
			final int id = getResources().getIdentifier(resourceName, "string", getPackageName());
			stringsCategories[i] = id == 0 ? category.name() : getString(id);
		}
		categoryDisplay.setText(stringsCategories[0]);
		categoryDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.title_support_category_dialog)
				.setSingleChoiceItems(stringsCategories, selectedCategory.ordinal(), (dialog, which) -> {
					// The list index equals the enum ordinal because the labels were filled in
					// values() order.
					selectedCategory = Category.values()[which];
					categoryDisplay.setText(stringsCategories[which]);
					dialog.dismiss();
				})
				.create();
	}

	protected void initUserFields() {
		// A logged-in user gets name and mail prefilled through the bound fields and focus on the
		// message; otherwise focus starts at the mail field.
		if (actingUser.isLoggedIn()) {
			initialName.set(actingUser.getUserInfo().getScreenName());
			initialMail.set(actingUser.getUserInfo().getEmail());
			inputMessage.requestFocus();
		} else {
			inputMail.requestFocus();
		}
	}

	protected void onCategoryClicked() {
		categoryDialog.show();
	}

	protected void onFeedbackSubmit() {
		// Validation runs first, so error texts update even while a send is already in flight.
		if (!validateInput() || sendingFeedback.get()) {
			return;
		}

		sendingFeedback.set(true);
		hideKeyboard();

		// Indeterminate and not cancelable, so the user waits until the request completes.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.generic_wait), true, false);
		// Cancels any earlier pending request before the reference is replaced.
		Futures.cancel(feedbackSubmitFuture);
		// runOnUiThread serves as the executor, so both callbacks touch views on the main thread;
		// the flag is cleared before either branch runs.
		feedbackSubmitFuture = sendFeedbackData().whenCompleteAsync((model, throwable) -> {
			sendingFeedback.set(false);
			if (throwable != null) {
				onFeedbackFailed(throwable);
			} else {
				onFeedbackSent();
			}
		}, this::runOnUiThread);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling, resetting the flag and dismissing the dialog let a later return to the
		// screen submit again.
		Futures.cancel(feedbackSubmitFuture);
		sendingFeedback.set(false);
		hideProgressDialog();
	}

	protected boolean validateInput() {
		// Checks all three fields without stopping at the first failure, so every error text is
		// set in one pass; an empty string clears an earlier error.
		boolean resultCorrect = true;

		if (TextUtils.isEmpty(inputMail.getText())) {
			resultCorrect = false;
			errorMail.set(getString(R.string.support_error_no_email));
		} else if (!Patterns.EMAIL_ADDRESS.matcher(inputMail.getText()).matches()) {
			resultCorrect = false;
			errorMail.set(getString(R.string.support_error_invalid_email));
		} else {
			errorMail.set("");
		}

		if (TextUtils.isEmpty(inputName.getText())) {
			resultCorrect = false;
			errorName.set(getString(R.string.support_error_invalid_name));
		} else {
			errorName.set("");
		}

		if (TextUtils.isEmpty(inputMessage.getText())) {
			resultCorrect = false;
			errorMessage.set(getString(R.string.support_error_invalid_message));
		} else {
			errorMessage.set("");
		}

		return resultCorrect;
	}

	protected CompletableFuture<ApiModel> sendFeedbackData() {
		// Sends the enum name, not the localized label.
		final String category = selectedCategory.name();
		final String mail = inputMail.getText().toString();
		final String screenName = inputName.getText().toString();
		final String message = inputMessage.getText().toString();
		final String deviceModel = Build.MODEL;
		final String deviceInfo = "Android " + Build.VERSION.RELEASE;
		String debugMailRecipient;
		// Short-circuiting means the override address is read only when the override is enabled;
		// an empty or missing address leaves the recipient null.
		if (!overrideUtil.isEnabled() || TextUtils.isEmpty(debugMailRecipient = overrideUtil.getSupportTargetAddress())) {
			debugMailRecipient = null;
		}
		String version = null;
		try {
			final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// E.g. versionName 2.1 and versionCode 42 give "2.1 (42)"; Locale.ENGLISH keeps the
			// digits ASCII. If the lookup throws, version stays null and is sent as such.
			version = String.format(Locale.ENGLISH, "%s (%d)", info.versionName, info.versionCode);
		} catch (final PackageManager.NameNotFoundException e) {
			// ignore
		}

		return api.methods().postFeedback(category, mail, screenName, message, deviceModel, deviceInfo, debugMailRecipient, version);
	}

	protected void onFeedbackSent() {
		hideProgressDialog();

		// Hides the send action so the form cannot be submitted again after the scene swap.
		menuItemSend.setVisible(false);
		// Replaces the content of sceneRoot with the sent-message layout through a 200 ms fade.
		final Scene scene = Scene.getSceneForLayout(sceneRoot, R.layout.support_form_scene_message_sent, this);
		final Transition fadeTransition = new Fade();
		fadeTransition.setDuration(200);
		TransitionManager.go(scene, fadeTransition);
	}

	protected void onFeedbackFailed(final Throwable throwable) {
		hideProgressDialog();

		// Only the throwable's message is logged, not its stack trace.
		Snackbar.make(root, R.string.support_message_failed, Snackbar.LENGTH_LONG).show();
		Log.e("support", "sending support message failed: " + throwable.getMessage());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback_activity_menu, menu);
		menuItemSend = menu.findItem(R.id.menu_item_send);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_item_send) {
			onFeedbackSubmit();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void hideKeyboard() {
		// Hides the soft keyboard only when both a focused view and the input manager are present.
		Optionals.<View, InputMethodManager>combine(
			Optional.ofNullable(getCurrentFocus()),
			Optional.ofNullable((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
		).ifPresent(view -> view.second.hideSoftInputFromWindow(view.first.getWindowToken(), 0));
	}

	private void hideProgressDialog() {
		// Clearing the reference makes repeated calls, as from onStop after a completed send, do
		// nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
