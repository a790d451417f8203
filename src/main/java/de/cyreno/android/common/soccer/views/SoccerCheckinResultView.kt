/*
 * Shows how a game's check-ins split between team A fans, team B fans and neutral fans, as three
 * side-by-side bars weighted by their rounded percentages. The constructor inflates the layout,
 * caches the three bar views and draws once. setGame stores a game and redraws through update.
 * Until a game is set, update returns early and the bars keep the weights from the layout.
 */
package de.cyreno.android.common.soccer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import kotlin.math.max
import kotlin.math.roundToInt

class SoccerCheckinResultView : ConstraintLayout {
    private var teamAIndicator: View? = null
    private var teamBIndicator: View? = null
    private var neutralIndicator: View? = null
    private var game: SoccerGame? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.soccer_checkin_result_view_content, this)
        teamAIndicator = findViewById(R.id.teamAFans)
        teamBIndicator = findViewById(R.id.teamBFans)
        neutralIndicator = findViewById(R.id.neutralFans)
        if (isInEditMode) {
            // Sample data for the layout editor preview
            game = SoccerGame(proTeamACheckins = 15, proTeamBCheckins = 35, neutralCheckins = 50)
        }
        update()
    }

    private fun update() {
        val game = game ?: return
        val teamACheckins: Int = game.proTeamACheckins
        val teamBCheckins: Int = game.proTeamBCheckins
        val neutralCheckins: Int = game.neutralCheckins
        val totalCheckins = teamACheckins + teamBCheckins + neutralCheckins
        val teamA: Int
        val teamB: Int
        val neutral: Int
        // With no check-ins, or a negative sum, the neutral bar fills the whole width.
        if (totalCheckins <= 0) {
            teamA = 0
            teamB = 0
            neutral = 100
        } else {
            teamA = (teamACheckins.toFloat() / totalCheckins.toFloat() * 100f).roundToInt()
            teamB = (teamBCheckins.toFloat() / totalCheckins.toFloat() * 100f).roundToInt()
            // Neutral takes the remainder so the weights add to 100. If A and B both round up, it
            // is clamped at 0: 3 and 5 team check-ins out of 8 give 38 and 63, so neutral is 0.
            neutral = max(0, 100 - teamA - teamB)
        }
        // Each bar's params are set again after the weight changes so the layout picks up the new
        // weight.
        var layoutParams = teamAIndicator!!.layoutParams as LayoutParams
        layoutParams.horizontalWeight = teamA.toFloat()
        teamAIndicator!!.setLayoutParams(layoutParams)
        layoutParams = teamBIndicator!!.layoutParams as LayoutParams
        layoutParams.horizontalWeight = teamB.toFloat()
        teamBIndicator!!.setLayoutParams(layoutParams)
        layoutParams = neutralIndicator!!.layoutParams as LayoutParams
        layoutParams.horizontalWeight = neutral.toFloat()
        neutralIndicator!!.setLayoutParams((layoutParams))
        // A bar whose rounded share is 0 is set to GONE, so it takes no space even when it has a
        // few check-ins.
        teamAIndicator!!.setVisibility(if (teamA == 0) View.GONE else View.VISIBLE)
        teamBIndicator!!.setVisibility(if (teamB == 0) View.GONE else View.VISIBLE)
        neutralIndicator!!.setVisibility(if (neutral == 0) View.GONE else View.VISIBLE)
    }

    fun setGame(game: SoccerGame?) {
        this.game = game
        update()
    }
}
