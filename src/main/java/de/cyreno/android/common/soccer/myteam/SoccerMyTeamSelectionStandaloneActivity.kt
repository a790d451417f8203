/*
 * Shows the team-selection fragment in its own activity, with a toolbar and up navigation, and
 * closes the activity once the user has a team. It collects SoccerMyTeamViewModel.myTeam while
 * started and finishes on the first non-null team. If a team is already stored, the activity can
 * therefore finish right after it starts.
 */
package de.cyreno.android.common.soccer.myteam

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseActivity
import de.cyreno.android.common.databinding.ActivityMyteamSelectionStandaloneBinding
import kotlinx.coroutines.flow.collect
import org.androidannotations.annotations.EActivity

/**
 * An activity to use the [SoccerMyTeamSelectionFragment] as a standalone activity.
 */
@EActivity
open class SoccerMyTeamSelectionStandaloneActivity : BaseActivity() {

    internal val myTeamViewModel: SoccerMyTeamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // process databinding
        val binding: ActivityMyteamSelectionStandaloneBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_myteam_selection_standalone)

        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = SoccerMyTeamSelectionFragment()
            supportFragmentManager.beginTransaction().apply {
                add(binding.linContentWrapper.id, fragment)
            }.commit()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // watch the selected team and close the activity once one is set
        lifecycleScope.launchWhenCreated {
            // Collection stops below STARTED and restarts on return, so the upstream callback flow
            // re-registers its event bus subscriber and re-emits the current stored id each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                myTeamViewModel.myTeam.collect { result ->
                    if (result.getOrNull() != null) finish()
                }
            }
        }
    }
}
