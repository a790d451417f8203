package de.cyreno.android.common.comments.data;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.cyreno.android.api.models.ApiErrorType;
import de.cyreno.android.api.models.Comment;
import de.cyreno.android.api.models.CommentReportReason;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.user.ActingUser;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Comment actions for the acting user; posting and reporting fail early unless logged in, fetching
 * reasons does not.
 */
public class CommentInteractionManager {

	CFApi api;

	ActingUser actingUser;

	/**
	 * register a new comment
	 *
	 * @param newComment the comment to add to the show
	 * @return the future that completes once the comment was added
	 */
	@NonNull
	public CompletableFuture<Comment> postNewComment(@NonNull final NewComment newComment) {
		// The login check runs first, so with a logged out user no serialization or request
		// happens and the future fails with the login error.
		return requireLogin()
			.thenApply(o -> serializeRelatedUsers(newComment))
			.thenCompose(relatedUsers -> api.methods()
				.createComment(newComment.showId, newComment.text, newComment.parentId, relatedUsers)
			);
	}

	/**
	 * report a comment
	 *
	 * @param comment the comment to report
	 * @param reason the report reason
	 * @return a future that completes or fails once the comment was reported
	 */
	@NonNull
	public CompletableFuture<?> reportComment(@NonNull final Comment comment, @NonNull final CommentReportReason reason) {
		return requireLogin()
			.thenCompose(o -> api.methods()
				.reportComment(comment.getId(), reason.getId())
			);
	}

	/**
	 * Fetch the possible report reasons for a comment
	 * @return a list of reasons to select
	 */
	@NonNull
	public CompletableFuture<List<CommentReportReason>> getCommentReportReasons() {
		return api.methods()
			.getCommentReportReasons();
	}


	private CompletableFuture<?> requireLogin() {
		// The failed future carries LOGIN_REQUIRED with status 403 so callers can treat it like
		// the matching server error.
		return actingUser.isLoggedIn() ?
			CompletableFuture.completedFuture(null) :
			CompletableFuture.failedFuture(new ApiException("login required", ApiErrorType.LOGIN_REQUIRED, 403,
				null, null, null, null, null));
	}

	private String serializeRelatedUsers(final NewComment newComment) {
		// An empty set is sent as the literal "[]" without going through the mapper.
		if (newComment.relatedUsers.isEmpty()) {
			return "[]";
		} else {
			try {
				return ConfiguredObjectMapper.getInstance().writeValueAsString(newComment.relatedUsers);
			} catch (final JsonProcessingException e) {
				// Rethrown unchecked so that, inside thenApply, it fails the returned future
				// instead of needing a checked signature.
				throw new RuntimeException(e);
			}
		}
	}
}
