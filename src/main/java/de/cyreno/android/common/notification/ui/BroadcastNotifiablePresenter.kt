/*
 * Presents one broadcast reminder as a list row. onBind puts the broadcast, its channel and the
 * EPG utilities into the row's data binding. It makes the remove button report the notifiable to
 * the shared listener, and a click on the row opens the broadcast's detail screen.
 */
package de.cyreno.android.common.notification.ui

import androidx.databinding.ViewDataBinding
import de.cyreno.android.api.models.Broadcast
import de.cyreno.android.api.models.Channel
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.ReminderSettingsBroadcastItemBinding
import de.cyreno.android.common.epg.ui.EpgUtils
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.reminder.BroadcastNotifiable

class BroadcastNotifiablePresenter(
  private val broadcast: Broadcast,
  private val channel: Channel,
  override val notifiable: BroadcastNotifiable,
  private val utils: EpgUtils,
  onRemoveClickListener: (Notifiable) -> Unit,
) : NotifiablePresenter(onRemoveClickListener) {
  override val id: String = notifiable.id

  override val layoutId: Int = R.layout.reminder_settings_broadcast_item

  override fun onBind(binding: ViewDataBinding) {
    // The cast throws if the binding was inflated from any layout other than layoutId.
    binding as ReminderSettingsBroadcastItemBinding

    binding.broadcast = broadcast
    binding.channel = channel
    binding.setUtils(utils)

    binding.btnRemove.setOnClickListener {
      onRemoveClickListener.invoke(notifiable)
      // Removing the listener after the first tap stops further taps from reporting the same
      // removal twice.
      binding.btnRemove.setOnClickListener(null)
    }

    binding.setClickHandler(click@{
      val intent = EpgDetailActivity_.intent(it.context)
        .broadcast(binding.broadcast).channel(binding.channel)
        .get()
      it.context.navigate(IntentNavigationTarget(intent))
    })
  }
}
