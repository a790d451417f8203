package de.cyreno.android.common.notification.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.ReminderSettingsSoccerGameItemBinding
import de.cyreno.android.common.epg.ui.EpgUtils
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerGamePushNotifiable
import de.cyreno.android.common.soccer.util.SoccerDeeplinkHelper_

/**
 * Presenter which binds soccer-game related push-notification data to the given binding.
 *
 * @property container The container with all soccer-game related data
 * @property notifiable The interface for providing push-notification related data for the game
 * @property utils Some utility functions for parsing some data
 * @constructor Constructs a new SoccerGameNotifiablePresenter
 */
class SoccerGameNotifiablePresenter(
    internal val container: GameTeamsContainer,
    override val notifiable: SoccerGamePushNotifiable,
    private val utils: EpgUtils,
    onRemoveClickListener: (Notifiable) -> Unit,
) : NotifiablePresenter(onRemoveClickListener) {

    /**
     * Taken from the notifiable so the adapter diff tracks the underlying reminder rather than the
     * presenter instance.
     */
    override val id = notifiable.id

    @get:LayoutRes
    override val layoutId = R.layout.reminder_settings_soccer_game_item

    override fun onBind(binding: ViewDataBinding) {
        // Safe only because this binding was inflated from layoutId; a different layout would
        // throw ClassCastException here.
        binding as ReminderSettingsSoccerGameItemBinding
        // set bindings
        binding.setGame(container.game)
        binding.setTeamA(container.teamA)
        binding.setTeamB(container.teamB)
        binding.setUtils(utils)
        // A recycled holder gets new listeners on every bind, replacing any from a previous item.
        binding.btnRemove.setOnClickListener {
            onRemoveClickListener(notifiable)
            // The listener clears itself after the first tap so repeated taps before the list
            // updates cannot remove the same notifiable twice; it is restored only on the next
            // bind.
            binding.btnRemove.setOnClickListener(null)
        }
        // The game and both teams are read from the container at click time, not captured from the
        // binding.
        binding.root.setOnClickListener { view ->
            val deeplinkHelper = SoccerDeeplinkHelper_.getInstance_(view.context)
            val context = view.context
            // Navigation goes through the view's context, so it starts from whatever screen hosts
            // the list.
            context.navigate(IntentNavigationTarget(deeplinkHelper.getGameDetailIntent(container.game, container.teamA, container.teamB)))
        }
    }
}
