/*
 * Contract for turning notifiables into lists of presenters, delivered as a flow of lists.
 */
package de.cyreno.android.common.notification.ui

import de.cyreno.android.common.notification.Notifiable
import kotlinx.coroutines.flow.Flow

interface NotifiablePresenterFactory {
  fun createPresenters(notifiables: Iterable<Notifiable>): Flow<List<NotifiablePresenter>>
}
