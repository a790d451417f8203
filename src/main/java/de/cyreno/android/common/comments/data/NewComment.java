/*
 * Holds the show id, text, optional parent id and related users of a comment to post. It can only
 * be created through the nested Builder, and its fields are read directly by classes in the same
 * package.
 */
package de.cyreno.android.common.comments.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Comment;
import de.cyreno.android.api.models.CommentUser;
import de.cyreno.android.api.models.RelatedUser;

import java.util.HashSet;
import java.util.Set;

public class NewComment {

	@NonNull final String showId;
	@NonNull final String text;
	/**
	 * The builder passes its set without copying, so the builder and every NewComment it builds
	 * share this one set.
	 */
	@NonNull final Set<RelatedUser> relatedUsers;
	@Nullable final String parentId;

	private NewComment(@NonNull final String showId, @NonNull final String text, @Nullable final String parentId, @NonNull final Set<RelatedUser> relatedUsers) {
		this.showId = showId;
		this.text = text;
		this.parentId = parentId;
		this.relatedUsers = relatedUsers;
	}

	public static class Builder {
		@NonNull private final String showId;
		@NonNull private final String text;
		@NonNull private final Set<RelatedUser> relatedUsers;
		@Nullable private String parentId;

		public Builder(@NonNull final String showId, @NonNull final String text) {
			this.showId = showId;
			this.text = text;
			// A HashSet, so related users are kept once each according to RelatedUser's equals and
			// hashCode.
			this.relatedUsers = new HashSet<>();
		}

		/**
		 * Only the parent's id is kept; calling this again replaces the earlier parent.
		 */
		public Builder isReplyTo(@NonNull final Comment comment) {
			parentId = comment.getId();
			return this;
		}

		public Builder addRelatedUser(@NonNull final CommentUser user) {
			relatedUsers.add(new RelatedUser(user));
			return this;
		}

		public Builder addRelatedUsers(@NonNull final Comment comment) {
			relatedUsers.addAll(comment.getRelatedUsers());
			return this;
		}

		/**
		 * parentId stays null unless isReplyTo was called, which makes a top-level comment.
		 */
		public NewComment build() {
			return new NewComment(showId, text, parentId, relatedUsers);
		}
	}
}
