/*
 * Shows a squad's members as a vertical paged list on a settings screen and reacts to events from
 * SquadMembersSettingsViewModel. onCreateView inflates the binding, then bindUi sets up the
 * RecyclerView, then subscribeUi reads the squad id from the fragment arguments and passes it to
 * the view model with setDatasource. Paging data from the view model's datasource goes into the
 * adapter. State events either open a public profile or show a confirmation dialog whose confirm
 * action calls back into the view model. Tapping the title navigates up.
 */
package com.selmenix.squad.settings.members

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.profile.user.publicuser.PublicProfileActivity
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadMembersSettingsFragmentBinding
import r9.SpacingDecoration as ChallengeViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialogFragment
import kotlinx.coroutines.launch
import app.tracking.ProfileOrigin
import app.ui4.applyInsetsPadding

@AndroidEntryPoint
class SquadMembersSettingsFragment : Hilt_SquadMembersSettingsFragment() {
    private val viewModel: SquadMembersSettingsViewModel by viewModels()

    private fun bindUi(binding : SquadMembersSettingsFragmentBinding) {
        val root: ConstraintLayout = binding.root
        root.applyInsetsPadding()

        // dp to px
        val marginDp = 10.0f
        // Worked number: at a densityDpi of 480 this is 480 / 160 × 10 = 30 px, and toInt drops
        // any fractional pixel.
        val margin = ((requireContext()?.resources?.displayMetrics?.densityDpi
            ?: Resources.getSystem().displayMetrics.densityDpi) / 160f * marginDp).toInt()

        val margin20Dp = 20.0f
        // Same conversion for 20 dp, so 480 dpi gives 60 px.
        val margin20 = ((requireContext()?.resources?.displayMetrics?.densityDpi
            ?: Resources.getSystem().displayMetrics.densityDpi) / 160f * margin20Dp).toInt()


        // The adapter is given the view model but no items; pages arrive later through submitData
        // in subscribeUi.
        val adapter = SquadMembersSettingsAdapter(
            viewModel
        )
        binding.rvMembers.adapter = adapter
        binding.rvMembers.addItemDecoration(
            ChallengeViewModelProvider(margin, margin, margin20, margin20)
        )
        binding.rvMembers.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
    }

    private fun subscribeUi(binding: SquadMembersSettingsFragmentBinding) {
        // With no arguments there is no squad id, so nothing is observed and the title gets no
        // click listener.
        val argValue = arguments
        if (argValue != null) {
            val args: SquadMembersSettingsFragmentArgs =
                SquadMembersSettingsFragmentArgs.fromBundle(argValue)
            viewModel.setDatasource(args.squadId)

            viewModel.datasource.observe(viewLifecycleOwner) { value ->
                value?.let {
                    // submitData suspends, so it runs in the view lifecycle's coroutine scope,
                    // which is cancelled when the view is destroyed; the type check skips
                    // submission if the RecyclerView holds some other adapter.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val adapter = binding.rvMembers.adapter
                        if (adapter is SquadMembersSettingsAdapter) {
                            adapter.submitData(value)
                        }
                    }
                }
            }

            binding.tvTitle.setOnClickListener {
                findNavController().navigateUp()
            }
            viewModel.state.observe(viewLifecycleOwner){
                val data = it.getNonHandledData()
                // Events for which getNonHandledData returns null are ignored.
                if(data == null) return@observe
                if(data is SquadMembersSettingsViewModel.State.showPublicProfile){
                    startActivity(
                        PublicProfileActivity.IntentFactory.createIntent(
                            requireContext(),
                            data.publicId,
                            ProfileOrigin.Squad
                        )
                    )
                }else if(data is SquadMembersSettingsViewModel.State.removeUser){
                    val list = viewModel.datasource.value?.filter {
                        it.memberId == data.publicid
                    }

                }else if(data is SquadMembersSettingsViewModel.State.showConfirmCancelInvit){
                    val title = getString(R.string.squad_members_delete_title)
                    val subtitle = getString(R.string.squad_members_delete_subtitle)
                    val cta = getString(R.string.common_confirm)
                    val close = getString(R.string.common_cancel)

                    // Confirming passes the event's publicid to confirmCancel; the dialog is shown
                    // on childFragmentManager so it belongs to this fragment.
                    val dialog = ConfirmationDialogFragment(
                        title,
                        subtitle,
                        cta,
                        {
                            viewModel.confirmCancel(data.publicid)
                        },
                        close
                    )
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = SquadMembersSettingsFragmentBinding.inflate(inflater, container, false)
        // bindUi must run before subscribeUi, because the datasource observer finds the adapter
        // through binding.rvMembers.adapter and submits nothing if it is not set.
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }
}
