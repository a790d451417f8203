package de.cyreno.android.common.notification.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ReminderSettingsSoccerTopNewsItemBinding
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerTopNewsPushNotifiable

/**
 * Presenter which binds the soccer top-news push subscription to the given binding. The item's
 * texts are fixed in its layout, so only the remove button is wired here.
 *
 * @property notifiable The top-news push subscription
 * @constructor Constructs a new SoccerTopNewsNotifiablePresenter
 */
class SoccerTopNewsNotifiablePresenter(
    override val notifiable: SoccerTopNewsPushNotifiable,
    onRemoveClickListener: (Notifiable) -> Unit,
) : NotifiablePresenter(onRemoveClickListener) {

    /**
     * Taken from the notifiable so the adapter diff follows the saved subscription, not this
     * presenter object.
     */
    override val id = notifiable.id

    /**
     * Must be the layout whose binding class onBind casts to.
     */
    @get:LayoutRes
    override val layoutId = R.layout.reminder_settings_soccer_top_news_item

    /**
     * This runs on every bind, so a listener cleared by a tap is set again when the item is bound
     * anew.
     */
    override fun onBind(binding: ViewDataBinding) {
        // Valid only because the holder was inflated from layoutId; any other binding throws
        // ClassCastException.
        binding as ReminderSettingsSoccerTopNewsItemBinding
        // Replaces any listener left by an item previously bound to this recycled holder.
        binding.btnRemove.setOnClickListener {
            // Passes the notifiable this presenter was built with, not whatever the holder shows
            // later.
            onRemoveClickListener(notifiable)
            // Cleared after the first tap so the subscription cannot be removed twice before the
            // list refreshes.
            binding.btnRemove.setOnClickListener(null)
        }
    }
}
