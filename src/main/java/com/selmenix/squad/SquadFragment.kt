/*
 * Shows the user's squads in a vertical list, or an empty view when there are none, with buttons
 * that open sheets to create or join a squad. onCreateView inflates the binding, styles it in
 * bindUi, then wires observers and click listeners in subscribeUi, passing the binding along
 * instead of storing it. The squad list and screen states come from SquadViewModel LiveData, and
 * refresh actions come from the shared ActivityViewModel. Squads are reloaded on every resume and
 * when a join sheet asks for a refresh.
 */
package com.selmenix.squad

import adapters.SquadAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.common.ActivityViewModel
import com.selmenix.squad.create.CreateSquadFragment
import com.selmenix.squad.databinding.SquadFragmentBinding
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.join.JoinSquadBottomSheet
import design.AppColors
import dialogs.MessageDialog
import bottomsheet.SheetDismissListener as SheetListener
import extensions.applyButtonStyle
import j9.applyFlatButtonStyle
import extensions.applyTextStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import deeplink.ScreenType
import r9.SpacingDecoration

class SquadFragment : Fragment() {
    val viewModel: SquadViewModel by viewModel()
    private val activityViewModel: ActivityViewModel by sharedViewModel()

    private fun bindUi(_binding: SquadFragmentBinding) {
        // Hidden at first, so neither the list nor the empty view is chosen until the first squads
        // emission.
        _binding.emptyView.visibility = View.GONE

        _binding.btnCreateSquad.applyButtonStyle(
            backgroundColor = ContextCompat
                .getColorStateList(requireContext(), AppColors.PRIMARY),
            cornerRadius = 8f
        )
        _binding.btnCreateSquad.applyFlatButtonStyle()

        _binding.btnJoinSquad.applyButtonStyle(
            backgroundColor = ContextCompat
                .getColorStateList(requireContext(), android.R.color.transparent),
            textColor = ContextCompat
                .getColorStateList(requireContext(), AppColors.PRIMARY),
            strokeWidth = 1f,
            cornerRadius = 8f
        )
        _binding.btnJoinSquad.applyFlatButtonStyle()

        _binding.btnJoinPlaceholder.applyButtonStyle(
            backgroundColor = ContextCompat
                .getColorStateList(requireContext(), android.R.color.transparent),
            textColor = ContextCompat
                .getColorStateList(requireContext(), AppColors.PLACEHOLDER_STROKE),
            strokeWidth = 1f,
            cornerRadius = 8f
        )

        _binding.btnCreatePlaceholder.applyTextStyle(16f)

        _binding.rvSquads.adapter = SquadAdapter(viewModel)
        _binding.rvSquads.addItemDecoration(SpacingDecoration(0, 20, 0, 0))
        _binding.rvSquads.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun subscribeUi(_binding: SquadFragmentBinding) {
        viewModel.squads.observe(viewLifecycleOwner) { squads ->
            when {
                // A non-empty list shows rvSquads and hides the empty view, and an empty list does
                // the reverse, so [] leaves only emptyView visible.
                squads.isNotEmpty() -> {
                    _binding.rvSquads.visibility = View.VISIBLE
                    _binding.emptyView.visibility = View.GONE
                }
                else -> {
                    _binding.rvSquads.visibility = View.GONE
                    _binding.emptyView.visibility = View.VISIBLE
                }
            }
            // The list is submitted in both branches, so an empty emission also clears rows left
            // in the adapter. If the adapter is not a SquadAdapter, the safe cast skips the
            // submit.
            requireActivity().runOnUiThread {
                (_binding.rvSquads.adapter as? SquadAdapter)?.submitList(squads)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // The observer returns without acting when content is null, and otherwise picks the
            // branch by the state's type.
            val state = it.content ?: return@observe

            when(state) {
                is SquadViewModel.State.showSquadDetail -> {
                    startActivity(SquadDetailActivity.newIntent(requireContext(), state.squadId, null))
                }
                is SquadViewModel.State.showEmptyView -> {
                    // Only the empty view is changed here, and rvSquads keeps whatever visibility
                    // the squads observer last set.
                    _binding.emptyView.visibility = View.VISIBLE
                }
                SquadViewModel.State.onServerError -> {
                    activityViewModel.showServerError()
                }
                is SquadViewModel.State.debug -> {
                    MessageDialog("Debug", state.message).also { it.show(childFragmentManager, it.tag) }
                }
            }
        }

        // Refreshes the squads when the activity posts a refresh action
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the collection each time the view reaches STARTED and
            // cancels it when the view drops below that, so actions are not handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission holds a collection of actions. Only Refresh does anything, and
                // every other action is ignored.
                activityViewModel.actions().collect { actions ->
                    actions.forEach { action ->
                        when(action) {
                            ActivityViewModel.Action.Refresh -> {
                                viewModel.refresh()
                                // After viewModel.refresh(), the handled Refresh action is passed
                                // back to activityViewModel.dispatch.
                                activityViewModel.dispatch(action)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // The placeholder and main buttons share handlers, so both open the same sheets.
        _binding.btnJoinPlaceholder.setOnClickListener {
            toJoinSquadBottomSheet()
        }

        _binding.btnJoinSquad.setOnClickListener {
            toJoinSquadBottomSheet()
        }

        _binding.btnCreatePlaceholder.setOnClickListener {
            toCreateSquadBottomSheet()
        }

        _binding.btnCreateSquad.setOnClickListener {
            toCreateSquadBottomSheet()
        }
    }

    private fun toCreateSquadBottomSheet() {
        // This sheet gets no dismiss listener, so after a create the list only reloads through
        // onResume or an activity Refresh action.
        CreateSquadFragment()
            .also {
                it.show(childFragmentManager, it.tag)
            }
    }

    private fun toJoinSquadBottomSheet() {
        JoinSquadBottomSheet()
            .also {
                // Only refresh() does work, reloading squads through viewModel.refresh().
                // onDismiss is empty, and move is neither an override nor called.
                it.dismissListener(object: SheetListener {
                    override fun refresh() {
                        viewModel.refresh()
                    }

                    fun move(screenType: ScreenType) {}

                    override fun onDismiss() {}
                })
                it.show(childFragmentManager, it.tag)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SquadFragmentBinding.inflate(inflater, container, false)

        bindUi(binding)
        subscribeUi(binding)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This calls refreshSquads, which is a different method from the refresh() used by Refresh
        // actions and the join sheet.
        viewModel.refreshSquads()
    }
}
