/*
 * Inflates the comment input layout into the given parent and drives it through observable fields
 * bound to that layout. Typing updates a remaining-character counter against a 140-character
 * limit. Submitting validates the text, disables input and hands a NewComment, marked as a reply
 * when one was prepared, to the registered listener; input stays disabled until
 * onCreateCommentResult is called. Login state is read at construction and rechecked on onStart
 * and on user-data events between onStart and onStop. Logged-out users get a dimmed, non-focusable
 * field that opens the login screen on click.
 */
package de.cyreno.android.common.comments.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.snackbar.Snackbar;

import de.cyreno.android.api.models.Comment;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.comments.data.NewComment;
import de.cyreno.android.common.databinding.UserCommentCreationBinding;
import de.cyreno.android.common.helper.Optionals;
import de.cyreno.android.common.user.ActingUser;
import de.cyreno.android.common.user.ui.login.AuthActivity_;

import java8.util.Optional;
import java8.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentCreationPresenterDelegate implements CommentCreationPresenter {

	// Observable Fields and Bindings
	private final ObservableBoolean visible                = new ObservableBoolean(false                  );
	private final ObservableBoolean charsLeftVisible       = new ObservableBoolean(false                  );
	/**
	 * False from a submit until onCreateCommentResult arrives.
	 */
	private final ObservableBoolean inputEnabled           = new ObservableBoolean(true                   );
	private final ObservableField<String>  newCommentText  = new ObservableField<>(                       );
	private final ObservableField<String>  charsLeft       = new ObservableField<>(                       );
	private final ObservableField<Integer> charsLeftColor  = new ObservableField<>(                       );

	@NonNull private final String showId;
	@NonNull private final ViewGroup parentView;
	         /**
	          * Set by inflateLayout during construction, so every later method can rely on it.
	          */
	         private UserCommentCreationBinding binding;
			 @NonNull
	 		 private ActingUser actingUser;
	         /**
	          * Cached login flag; checkLoginState compares it with the current value so the UI is
	          * refreshed only on a change.
	          */
	         private boolean isUserLoggedIn;

	         private final int    newCommentMaxLength            = 140;
	         /**
	          * Length at which the counter appears; with the 140 limit it shows once 20 or fewer
	          * characters remain.
	          */
	         private final int    newCommentCountdownLength      = 120;
	/**
	 * Set by prepareCommentCreationUI and cleared only after a successful post, so a failed post
	 * keeps the reply target for a retry.
	 */
	@Nullable    private Comment replyToTargetComment = null;

	@Nullable
	private Consumer<NewComment> newCommentListener;

	public CommentCreationPresenterDelegate(@NonNull final String showId,
	                                        @NonNull final ViewGroup parentView,
											@NonNull final ActingUser actingUser) {

		this.showId = showId;
		this.parentView = parentView;
		this.actingUser = actingUser;
		this.isUserLoggedIn = actingUser.isLoggedIn();
		inflateLayout(parentView);
	}

	/**
	 * Set just before the prefill text is written, so the next afterTextChanged moves the cursor
	 * after the prefill. The flag is then cleared, so later edits keep the user's cursor.
	 */
	private boolean moveToEndOfInput = false;

	private void inflateLayout(ViewGroup parent)
	{
		// attachToRoot is true, so the inflated layout is added to parent directly.
		binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()),
				R.layout.user_comment_creation, parent, true);

		binding.setVisible            ( visible            );
		binding.setCharsLeftVisible   ( charsLeftVisible   );
		binding.setCharsLeftColor     ( charsLeftColor     );
		binding.setInputEnabled       ( inputEnabled       );
		binding.setNewCommentText     ( newCommentText     );
		binding.setCharsLeft          ( charsLeft          );

		binding.butCreateComment.setOnClickListener(this::onSubmitClicked);
		binding.etCreateComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Below 120 characters the counter is hidden and its color reset to the primary
				// text color.
				int charsLeftInInput = getCharsLeftForNewComment(s.toString());
				charsLeft.set(String.valueOf(charsLeftInInput));

				/* show the remaining chars near or above the limit,
				   colored by whether the limit is exceeded */
				if(s.length() >= newCommentCountdownLength || charsLeftInInput < 0)
				{
					charsLeftVisible.set(true);

					// Accent color within the limit, error color past it. For example, 130
					// characters show 10 in accent and 145 characters show -5 in the error color.
					if(s.length() <= newCommentMaxLength)
						charsLeftColor.set(parent.getContext().getResources().getColor(R.color.colorAccent));
					else
						charsLeftColor.set(parent.getContext().getResources().getColor(R.color.colorTextError));
				} else {
					charsLeftVisible.set(false);
					charsLeftColor.set(parent.getContext().getResources().getColor(R.color.textColorPrimary));
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if(moveToEndOfInput)
				{
					moveToEndOfInput = false;
					binding.etCreateComment.setSelection(binding.etCreateComment.getText().length());
				}
			}
		});

		// Applies the login state captured in the constructor to the freshly inflated field.
		refreshLoginStateUi();
	}

	private boolean validateNewCommentText(String text)
	{
		if(text == null)
			return false;

		// Whitespace-only text counts as empty, so the submit silently does nothing.
		return text.trim().length() >= 1;
	}

	private int getCharsLeftForNewComment(String inputText)
	{
		// Null and empty both give the full 140; past the limit the result goes negative, for
		// example 150 characters give -10.
		if(inputText != null && inputText.length() > 0)
			return newCommentMaxLength - inputText.length();

		return newCommentMaxLength;
	}

	private void onClickRedirectToLogin(View v)
	{
		Context context = parentView.getContext();
		NavigationKt.navigate(context, new IntentNavigationTarget(AuthActivity_.intent(context).get()));
	}

	private void onSubmitClicked(View v)
	{
		// With no listener nothing can receive the comment, so the click is ignored and input
		// stays enabled.
		if(newCommentListener == null)
			return;

		if(binding.etCreateComment.getText() == null)
			return;

		String content = binding.etCreateComment.getText().toString();

		if(!validateNewCommentText(content))
			return;

		// Uses the same length measure as the counter, so a negative counter and this check agree.
		boolean tooLong = content.length() > newCommentMaxLength;

		if(tooLong)
		{
			showSnackbar(R.string.error_comment_too_long);
			return;
		}

		// until request is finished or failed wait and disable input from user
		inputEnabled.set(false);

		final NewComment.Builder builder = new NewComment.Builder(showId, content);
		if (replyToTargetComment != null) {
			// A reply takes the target's id as parent and mentions the target's related users plus
			// its author.
			builder.isReplyTo(replyToTargetComment);
			builder.addRelatedUsers(replyToTargetComment);
			builder.addRelatedUser(replyToTargetComment.getUser());
		}
		newCommentListener.accept(builder.build());
	}

	private void showSnackbar(int resId)
	{
		// Hides the keyboard first, only when both the root view and the input method service are
		// present, then shows the snackbar.
		Optionals.combine(
				Optional.ofNullable(binding.getRoot()),
				Optional.ofNullable(
						(InputMethodManager) parentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
		)
				.ifPresent(x -> x.second.hideSoftInputFromWindow(x.first.getWindowToken(), 0));

		Snackbar.make(binding.getRoot(), resId, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void showCommentCreationUI(final boolean visible) {
		this.visible.set(visible);
	}

	@Override
	public void setOnNewCommentListener(@Nullable final Consumer<NewComment> listener) {
		this.newCommentListener = listener;
	}

	@Override
	public void onCreateCommentResult(@Nullable final NewComment newComment, @Nullable final Throwable error) {
		// Input is re-enabled in both outcomes; the text and reply target are cleared only on
		// success, so a failed comment stays editable.
		inputEnabled.set(true);
		if (error == null) {
			newCommentText.set("");
			replyToTargetComment = null;
		}
	}

	@Override
	public void prepareCommentCreationUI(@Nullable final Comment replyToTargetComment) {
		// The comment must be non-null here because its author's screen name is read at once; a
		// screen name X prefills "@X ".
		String prefillText = String.format("@%s ", replyToTargetComment.getUser().getScreenName());
		this.replyToTargetComment = replyToTargetComment;
		binding.etCreateComment.requestFocus();
		// Set before the text is written so the resulting afterTextChanged moves the cursor to the
		// end.
		moveToEndOfInput = true;
		newCommentText.set(prefillText);

		Optionals.combine(
			Optional.ofNullable(binding.etCreateComment),
			Optional.ofNullable((InputMethodManager) parentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
		).ifPresent(x -> x.second.showSoftInput(x.first, InputMethodManager.SHOW_IMPLICIT));
	}

    /**
     * Registration must be balanced by onStop; the check at start picks up login changes made
     * while stopped.
     */
    public void onStart() {
    	ActingUser.EVENT_BUS.register(this);
    	checkLoginState();
    }

    public void onStop() {
		ActingUser.EVENT_BUS.unregister(this);
    }

    /**
     * Delivered on the main thread, where the binding's views may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataUpdated(ActingUser.UserDataChangedEvent event) {
    	checkLoginState();
	}

	private void checkLoginState() {
		if (isUserLoggedIn != actingUser.isLoggedIn()) {
			isUserLoggedIn = actingUser.isLoggedIn();
			refreshLoginStateUi();
		}
	}

	private void refreshLoginStateUi() {
		binding.etCreateComment.setFocusable(isUserLoggedIn);
		binding.etCreateComment.setFocusableInTouchMode(isUserLoggedIn);
		binding.etCreateComment.setAlpha(isUserLoggedIn ? 1.0f : 0.5f);
		binding.etCreateComment.setHint(isUserLoggedIn ? R.string.hint_create_comment : R.string.hint_create_comment_logged_out);
		// Logged-in users get no click listener; logged-out users are sent to the login screen on
		// tap.
		binding.etCreateComment.setOnClickListener(!isUserLoggedIn ? this::onClickRedirectToLogin : null);
	}
}
