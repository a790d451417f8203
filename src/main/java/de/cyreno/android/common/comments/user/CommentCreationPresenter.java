package de.cyreno.android.common.comments.user;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Comment;
import de.cyreno.android.common.comments.data.NewComment;

import java8.util.function.Consumer;

/**
 * UI side of comment creation: the owner registers a listener for each NewComment to submit,
 * reports the outcome through onCreateCommentResult, and can show or hide the input or prefill it
 * as a reply.
 */
public interface CommentCreationPresenter {

	void showCommentCreationUI(boolean visible);

	void setOnNewCommentListener(@Nullable Consumer<NewComment> listener);

	void onCreateCommentResult(@Nullable NewComment newComment, @Nullable Throwable error);

	void prepareCommentCreationUI(@Nullable Comment replyToTargetComment);
}
