package de.cyreno.android.common.notification.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.ReminderSettingsSoccerTeamItemBinding
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_

/**
 * Presenter which binds soccer-team related push-notification data to the given binding.
 *
 * @property notifiable The interface for providing push-notification related data for the team
 * @property team The team for which this presenter presents
 * @constructor Constructs a new SoccerTeamNotifiablePresenter
 */
class SoccerTeamNotifiablePresenter(
    override val notifiable: SoccerTeamPushNotifiable,
    private val team: SoccerTeam,
    onRemoveClickListener: (Notifiable) -> Unit,
) : NotifiablePresenter(onRemoveClickListener) {

    /**
     * Taken from the notifiable so the adapter diff follows the saved reminder, not this presenter
     * object.
     */
    override val id = notifiable.id

    @get:LayoutRes
    override val layoutId = R.layout.reminder_settings_soccer_team_item

    override fun onBind(binding: ViewDataBinding) {
        // Valid only because the holder was inflated from layoutId; any other binding throws
        // ClassCastException.
        binding as ReminderSettingsSoccerTeamItemBinding
        // set bindings
        binding.team = team
        // Replaces any listener left by an item previously bound to this recycled holder.
        binding.btnRemove.setOnClickListener {
            onRemoveClickListener(notifiable)
            // Cleared after the first tap so one reminder cannot be removed twice before the list
            // refreshes.
            binding.btnRemove.setOnClickListener(null)
        }
        binding.root.setOnClickListener { view ->
            val intent = SoccerTeamDetailActivity_.intent(view.context).team(binding.team).get()
            val context = view.context
            context.navigate(IntentNavigationTarget(intent))
        }
    }
}
