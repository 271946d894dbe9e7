/*
 * Shows a squad's activity feed as a vertical list and keeps it in step with the squad picked by a
 * view model shared with the host activity. Each squad it publishes is passed into this fragment's
 * own view model, and that view model's activity list goes to the adapter. Its state events either
 * open a profile dialog or ask the shared view model to reload the squad. Pausing or stopping
 * marks the activity as read, and every resume after the first one refreshes the model.
 */
package com.selmenix.squad.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadActivityFragBinding
import com.selmenix.squad.detail.SquadDetailActivityViewModel
import utils.DimenUtils
import common.SpacingItemDecoration
import profile.ProfileDialogs
import models.ProfileSource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SquadActivityFragment : Fragment() {

    private val viewModel: SquadActivityViewModel by viewModel()
    private val activityViewModel: SquadDetailActivityViewModel by sharedViewModel()

    /**
     * Stays true only until the first onResume finishes, so the first resume skips refreshModel
     * and only later resumes call it.
     */
    private var isFirstTime: Boolean = true

    private fun bindUi(binding: SquadActivityFragBinding) {
        binding.rvActivity.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = SquadActivityAdapter(viewModel)
        binding.rvActivity.adapter = adapter

        val spacingListLig = DimenUtils.toPx(
            15f,
            requireContext()
        ).toInt()
        val spacingListSmall = DimenUtils.toPx(
            10f,
            requireContext()
        ).toInt()

        binding.rvActivity.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                spacingListLig,
                spacingListLig
            )
        )
    }

    private fun subscribeUi(binding: SquadActivityFragBinding) {
        // An empty list shows the empty view and any other list hides it. The cast succeeds
        // because bindUi installed a SquadActivityAdapter before this observer was registered.
        viewModel.activities.observe(viewLifecycleOwner) { activities ->
            requireActivity().runOnUiThread {
                binding.emptyView.visibility = if (activities.isEmpty()) View.VISIBLE else View.GONE
                ((binding.rvActivity.adapter as? SquadActivityAdapter)?.submitList(activities))
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            // Events without content end the callback here without doing anything.
            val content = it.content ?: return@observe
            when (content) {
                is SquadActivityViewModel.State.goToProfile -> {
                    val profile = ProfileDialogs.create(
                        publicId = content.publicId,
                        source = ProfileSource.SQUAD_ACTIVITY
                    )
                    profile.show(childFragmentManager, profile.tag)
                }
                is SquadActivityViewModel.State.doFullRefresh -> {
                    // A full refresh goes to the activity-shared view model, which also owns the
                    // squadModel observed below.
                    activityViewModel.reloadSquad(content.publicId)
                }
            }

        }
        // Each squad emission is pushed into this fragment's view model and gives the empty view
        // the squad id. The empty view's callback shows a short toast with the common_copy text.
        activityViewModel.squadModel.observe(viewLifecycleOwner) {
            viewModel.setSquad(it)
            binding.emptyView.setSquadId(it.id, requireContext()){
                Toast.makeText(
                    requireContext(),
                    getString(R.string.common_copy),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SquadActivityFragBinding.inflate(
            layoutInflater,
            container,
            false
        )

        // Order matters here: bindUi must set the adapter before subscribeUi registers the
        // observer that submits lists to it.
        bindUi(binding)
        subscribeUi(binding)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // onStop also calls markAsRead, so going to the background can call it twice in a row.
        viewModel.markAsRead()
    }

    override fun onResume() {
        super.onResume()
        if(!isFirstTime) {
            viewModel.refreshModel()
        }
        isFirstTime = false
    }

    override fun onStop() {
        super.onStop()
        viewModel.markAsRead()
    }

}
