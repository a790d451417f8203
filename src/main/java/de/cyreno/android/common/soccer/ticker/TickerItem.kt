/*
 * Turns one ticker Comment into display data: an event icon picked from the lowercased subclass,
 * and the minute of play shown beside it.
 */
package de.cyreno.android.common.soccer.ticker

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import de.cyreno.android.api.models.Comment
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import de.tv.android.util.contains
import kotlin.math.max
import kotlin.text.Regex
import org.joda.time.Minutes

class TickerItem(context: Context, game: SoccerGame, val comment: Comment) {
    val minOfPlay: String
    val icon: Drawable?

    init {
        val subclass = comment.subclass.lowercase()
        val isGoal =
                Regex("tor|eigentor|elfmetertor").contains(subclass)
        // The goal test comes first, so a subclass matching the goal pattern gets the goal icon;
        // any subclass matching no case leaves icon null.
        val icon = when {
            isGoal -> R.drawable.ic_goal
            Regex("anpfiff|abpfiff").contains(subclass) -> R.drawable.ic_whistle
            subclass == "gelbe karte" -> R.drawable.ic_card_yellow
            subclass == "rote karte" -> R.drawable.ic_card_red
            subclass == "gelb-rote karte" -> R.drawable.ic_card_red_yellow
            subclass == "auswechslung" -> R.drawable.ic_substitution
            subclass == "verletzung" -> R.drawable.ic_injury
            else -> null
        }
        this.icon = icon?.let { ContextCompat.getDrawable(context, it) }
        // An explicit time in comment.extra wins; otherwise this is the minutes from game start to
        // comment creation, clamped at 0, so a comment 3 minutes before kickoff shows "0".
        minOfPlay = comment.extra["time"] as String? ?: max(0, Minutes.minutesBetween(game.starttime, comment.createdAt).minutes).toString()
    }
}
