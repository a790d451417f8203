/*
 * Wraps a Comment for display, flagging whether the current user wrote it and coloring @-mentions
 * with the accent color.
 */
package de.cyreno.android.common.comments.user

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import androidx.core.content.ContextCompat
import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.UserInfo
import de.cyreno.android.common.R
import de.tv.android.util.asHTML

class UserComment(context: Context, val comment: Comment, currentUser: UserInfo?) {
    val isOwnComment: Boolean = currentUser?.let { it.id == comment.user.userId } ?: false
    val htmlText: Spanned

    init {
        // Masking drops alpha so the hex has six digits, e.g. 0xFF3366CC becomes #3366CC.
        val colorHash = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.accent))
        val regex = Regex("""(?!^\s)(@)([\w#]\S+)""")
        // Encoding first keeps user text from becoming markup.
        val text = TextUtils.htmlEncode(comment.text).replace(regex, "<span style=\"color: $colorHash;\">$1$2</span>")
        htmlText = text.asHTML()
    }
}
