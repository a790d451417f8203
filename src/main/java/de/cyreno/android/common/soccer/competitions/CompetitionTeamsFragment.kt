/*
 * Shows a soccer competition's teams in a recycler-view layout and leaves the rendering to
 * subclasses through onDataUpdated. The view model is created lazily from the fragment arguments,
 * which the nested Factory fills in before the fragment is handed out. While the view is started,
 * the fragment collects the view model's data flow, switches the loading UI off and remembers the
 * last successful data. Later failures then leave that data on screen instead of showing an error.
 */
package de.cyreno.android.common.soccer.competitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.common.databinding.FragmentRecyclerViewBinding
import de.cyreno.android.common.ui.error.UIException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

abstract class CompetitionTeamsFragment() : Fragment() {

    protected val viewModel: CompetitionTeamsViewModel by viewModels {
        // The id comes from the parcelled competition when present, or else from the int argument.
        // With no arguments at all, creating the view model throws. With arguments but neither
        // key, getInt yields 0.
        val competitionId = arguments?.getParcelable<SoccerCompetition>(ARGUMENT_COMPETITION)?.id
                              ?: (arguments
                                      ?: throw IllegalStateException("no competition set"))
                                      .getInt(ARGUMENT_COMPETITION_ID)
        CompetitionTeamsViewModel.Factory(requireActivity().application, competitionId)
    }
    protected lateinit var layout: FragmentRecyclerViewBinding
    /**
     * Holds the last successful data. Null means nothing has loaded yet, which decides both the
     * loading state on restart and whether errors are shown.
     */
    private var currentData: CompetitionTeamsViewModel.Data? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        layout = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On each restart the loading state is shown only if no data has arrived yet.
                layout.loadingUi.setLoading(this@CompetitionTeamsFragment.currentData == null)

                // collectLatest cancels handling of an older result as soon as a newer one is
                // emitted.
                viewModel.data.collectLatest { result ->

                    withContext(Dispatchers.Main) {
                        layout.loadingUi.setLoading(false)

                        result.onSuccess { data ->
                            this@CompetitionTeamsFragment.currentData = data
                            onDataUpdated(data)
                        }

                        // An error is shown only before any data has loaded. After that, failures
                        // are ignored and the previous data stays visible.
                        result.onFailure { throwable ->
                            if (this@CompetitionTeamsFragment.currentData == null) {
                                layout.loadingUi.onError(
                                        UIException.normalize(
                                                requireActivity(),
                                                throwable
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @MainThread
    protected abstract fun onDataUpdated(data: CompetitionTeamsViewModel.Data)

    abstract class Factory<T : CompetitionTeamsFragment>() {
        fun create(competition: SoccerCompetition): T {
            return create(competition, null)
        }

        // The public create always passes a null id, so the arguments end up holding only the
        // parcelled competition.
        private fun create(
                competition: SoccerCompetition?,
                competitionId: Int?,
        ): T {
            return instantiate().apply {
                arguments = Bundle().apply {
                    competitionId?.let { putInt(ARGUMENT_COMPETITION_ID, it) }
                    competition?.let { putParcelable(ARGUMENT_COMPETITION, it) }
                }
            }
        }

        // Subclasses return a fresh fragment, and create then attaches its arguments.
        protected abstract fun instantiate(): T
    }

    companion object {
        const val ARGUMENT_COMPETITION_ID = "competitionId"
        const val ARGUMENT_COMPETITION = "competition"
    }
}
