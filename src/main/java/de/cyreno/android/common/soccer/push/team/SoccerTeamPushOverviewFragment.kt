/*
 * Shows the soccer teams of this app's competitions and lets the user turn push notifications on
 * or off for each team. On create, two coroutines tied to the STARTED state feed one shared
 * adapter: one sends the teams keyed by competition, the other sends the ids of active team
 * notifications. The view attaches that adapter to a vertical list and passes checkbox changes to
 * a handler, which checks the notification permission before it stores the subscription.
 */
package de.cyreno.android.common.soccer.push.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.databinding.FragmentRecyclerViewBinding
import de.cyreno.android.common.notification.NotificationPermission
import de.cyreno.android.common.notification.PermissionState
import de.cyreno.android.common.notification.displayNotificationsBlockedDialog
import de.cyreno.android.common.notification.push.SoccerTeamPushNotifiable
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.domain.soccer.AppCompetitionTeamsUseCase
import de.tv.android.domain.soccer.AppCompetitionsUseCase
import de.tv.android.util.px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class SoccerTeamPushOverviewFragment : Fragment() {
	/**
	 * Holds the [RecyclerView].
	 */
	private var layout: FragmentRecyclerViewBinding? = null
	lateinit var adapter: SoccerTeamPushOverviewFragmentAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Built here rather than in onCreateView, so the same adapter survives view recreation and
		// the collectors below can fill it before any view exists.
		this.adapter = SoccerTeamPushOverviewFragmentAdapter()

		lifecycleScope.launchWhenCreated {
			// repeatOnLifecycle cancels the data flows while the fragment is below STARTED
			// and restarts them when it is started again
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// async coroutine to collect Flow changes from AppCompetition
				launch {
					// Competitions for the app id in the string resources; the teams use case
					// below takes them as its input.
					val unfilteredCompetitions = AppCompetitionsUseCase(
						competitionRepository = requireActivity().dataRepositories.soccerCompetitions,
						appId = getString(R.string.app_id)
					)

					AppCompetitionTeamsUseCase(
						competitionsUseCase = unfilteredCompetitions,
						competitionTeamRepository = requireActivity().dataRepositories.soccerCompetitionTeams
					).invoke().collectLatest { result: Result<Map<SoccerCompetition, List<SoccerCompetitionTeam>>> ->
						if (result.isSuccess) {
							// Reached only on success, so getOrThrow cannot throw here; failed
							// results are skipped and the list keeps its previous data.
							val appCompetitionTeams = result.getOrThrow()
							withContext(Dispatchers.Main) {
								adapter.setData(data = appCompetitionTeams)
							}
						}
					}
				}
				launch {
					// Each emission is reduced to the target ids of the team notifications;
					// collectLatest drops a pending UI update when a newer list arrives.
					requireActivity().dataRepositories.notifications.activeNotifications
						.map { selectedNotifications -> selectedNotifications.filterIsInstance<SoccerTeamPushNotifiable>().map { it.targetId } }
						.collectLatest { notificationIds ->
						withContext(Dispatchers.Main) {
							adapter.setNotificationIds(ids = notificationIds)
						}
					}
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return FragmentRecyclerViewBinding.inflate(inflater, container, false).also { layout = it }.apply {
			list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
			list.addItemDecoration(SpacingDecoration(RecyclerView.VERTICAL, 1.px))
			list.adapter = adapter
			// Set again on every view creation; the handler runs in the fragment's lifecycleScope,
			// not the view's.
			adapter.setOnCheckedChangeListener(::onTeamSubscriptionChanged)
		}.root
	}

	private fun onTeamSubscriptionChanged(team: SoccerCompetitionTeam, isSelected: Boolean) {
		lifecycleScope.launchWhenCreated {
			withContext(Dispatchers.Main) {
				// When the activity does not implement NotificationPermission, the change is
				// ignored and nothing is stored.
				this@SoccerTeamPushOverviewFragment.requireActivity().let { activity ->
					if (activity !is NotificationPermission) return@let
					activity.getPermissionState(activity)
						.apply {
							if (this == PermissionState.ALLOWED) {
								// With permission already granted, the subscription is stored at
								// once, with active equal to the checkbox state.
								requireContext().dataRepositories.notifications.setNotification(
									notifiable = SoccerTeamPushNotifiable(context = requireContext(), soccerCompetitionTeam = team),
									active = isSelected,
								)
							} else if (this == PermissionState.DENIED) {
								// ask the user and act on the answer
								val requestedState = activity.askForPermission()
								// Only an ALLOWED answer stores the change; if the answer is
								// DENIED again, nothing happens.
								if (requestedState == PermissionState.ALLOWED) {
									requireContext().dataRepositories.notifications.setNotification(
										notifiable = SoccerTeamPushNotifiable(context = requireContext(), soccerCompetitionTeam = team),
										active = isSelected,
									)
								} else if (requestedState == PermissionState.BLOCKED) {
									// permission is blocked -> show the blocked notifications dialog
									requireContext().apply {
										displayNotificationsBlockedDialog(this)
									}
								}
							} else if (this == PermissionState.BLOCKED) {
								// A blocked permission is never requested; the dialog is shown and
								// the change is not stored.
								requireContext().apply {
									displayNotificationsBlockedDialog(this)
								}
							}
						}
				}
			}
		}
	}
}
