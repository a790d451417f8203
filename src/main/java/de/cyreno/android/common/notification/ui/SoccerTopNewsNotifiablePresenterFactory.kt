package de.cyreno.android.common.notification.ui

import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.push.SoccerTopNewsPushNotifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The factory for getting notifiable presenters for displaying the soccer top-news subscription.
 * Nothing has to be loaded for it, so the presenters are emitted at once.
 */
class SoccerTopNewsNotifiablePresenterFactory(
        internal val onRemoveClickListener: (Notifiable) -> Unit
) : NotifiablePresenterFactory {

    /**
     * Retrieve the presenters for top-news notifiables.
     *
     * @param notifiables The collection of notifiables, containing all types of notifiable objects
     * @return A Flow, which emits one list of presenters for the top-news notifiables within the
     * given collection (empty, if there are none)
     */
    override fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>> =
            flowOf(notifiables
                    .filterIsInstance<SoccerTopNewsPushNotifiable>()
                    .map { notifiable -> SoccerTopNewsNotifiablePresenter(notifiable, onRemoveClickListener) })
}
