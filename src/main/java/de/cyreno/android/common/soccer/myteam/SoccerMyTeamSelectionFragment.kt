/*
 * Shows a vertical list fed by the view model's `data` flow and passes a tapped team back through
 * `onTeamSelected`. Each emitted result either reports its failure or hands its groups to the
 * adapter. The loading UI starts active and stays so until the first successful emission.
 */
package de.cyreno.android.common.soccer.myteam

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.FragmentRecyclerViewBinding
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter
import de.cyreno.android.common.ui.error.UIException
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.util.getPx
import kotlinx.coroutines.flow.collect

private const val TAG = "SoccerMyTeamSelectionFr"

class SoccerMyTeamSelectionFragment: Fragment(), ToolbarTitleSetter {
  private val viewModel by viewModels<SoccerMyTeamSelectionViewModel>()

  override fun getToolbarTitle(context: Context) = context.getString(R.string.lbl_myteam)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
    // Stays in the loading state until a successful result arrives.
    binding.loadingUi.setLoading(true)
    binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.list.addItemDecoration(SpacingDecoration(1, 1.getPx()))

    // The first callback scrolls the list back to the top. The second forwards the selected item
    // to the view model.
    val adapter = SoccerCompetitionTeamsAdapter(
        this,
        { binding.list.scrollToPosition(0) },
        { viewModel.onTeamSelected(it) },
    )
    binding.list.adapter = adapter

    lifecycleScope.launchWhenCreated {
      // Collection stops below STARTED and restarts from the flow on the next start.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.data.collect {
          it.exceptionOrNull()?.let { e ->
            Log.e(TAG, "onCreateView: failed loading data", e)
            val message = UIException.normalize(requireContext(), e).localizedMessage
            // If items are already listed, a toast keeps them visible. With an empty list, the
            // loading UI shows the error instead.
            if (adapter.itemCount > 0) {
              Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            } else {
              binding.loadingUi.onError(message, false)
            }
          }
          // A result holds either a value or a failure, so only one branch runs per emission.
          it.getOrNull()?.let { groups ->
            Log.d(TAG, "onCreateView: setting adapter data: $groups")
            adapter.submitData(groups)
            binding.loadingUi.setLoading(false)
          }
        }
      }
    }

    return binding.root
  }
}
