/*
 * Lists countries vertically and shows the current user's flag, letting the user pick one after a
 * confirm dialog. On view creation the list is set up and the view model is asked to load leagues
 * for the device language. Its leagues LiveData fills the adapter, the current user from the
 * activity-owned view model drives the flag, and state events drive the dialog and navigation. A
 * Confirm state opens a dialog whose positive button passes the selection to viewModel.confirm.
 * Done refreshes the activity view model and pops the back stack, and Error shows a message
 * through the activity view model.
 */
package com.selmenix.settings.league

import androidx.navigation.fragment.NavHostFragment as NavControllerFinder
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.settings.league.SettingRegionViewModel as LeagueViewModel
import com.selmenix.common.ActivityViewModel
import app.settings.region.RegionAdapter as LeagueAdapter
import fb.R
import org.koin.androidx.viewmodel.ViewModelOwner
import com.selmenix.settings.region.RegionBinding as FragmentSettingsLeagueBinding
import if_.b_2
import app.locale.PlayRegions as SocialLinks
import utils.DimenUtils
import r9.Event
import r9.LocaleUtils
import r9.SpacingItemDecoration
import app.competition.models.UserModel as User
import app.locale.Country

class SettingsLeagueFragment : Fragment() {

    private val activityViewModel: ActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner lambda names the hosting activity, while viewModel below names this fragment.
        b_2.a(this, null, null, { ViewModelOwner.from(requireActivity(), requireActivity()) }, ActivityViewModel::class, null)
    }
    private val viewModel: LeagueViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.a(this, null, null, { ViewModelOwner.from(this, this) }, LeagueViewModel::class, null)
    }
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingsLeagueBinding.inflate(layoutInflater, container, false)
        setupView(binding)
        observeViewModel(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    private fun setupView(binding: FragmentSettingsLeagueBinding) {
        // With no context nothing is set up: no adapter is attached, so updateList later finds
        // none and drops the list, and leagues are never loaded.
        this.context?.let { ctx ->
            binding.rvCountries.adapter = LeagueAdapter(viewModel)

            // 15 dp is converted to pixels, for example 45 px at density 3, and used only as the
            // vertical gap between rows; every other spacing is zero.
            val horizontalSpacing = DimenUtils.dpToPx(15f, requireContext()).toInt()
            binding.rvCountries.addItemDecoration(
                SpacingItemDecoration(
                    horizontalSpacing = 0,
                    verticalSpacing = horizontalSpacing,
                    scrolledFirstItemSpacing = 0,
                    firstItemSpacing = 0
                )
            )

            binding.rvCountries.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            val languageTag = LocaleUtils.getLanguageTag(ctx)
            val fullLanguage = LocaleUtils.getFullLanguage(ctx)
            viewModel.loadLeagues(fullLanguage, languageTag)
        }
    }

    private fun observeViewModel(binding: FragmentSettingsLeagueBinding) {
        activityViewModel.currentUser().observe(viewLifecycleOwner) { updateLeagueLogo(binding, it) }
        viewModel.leagues().observe(viewLifecycleOwner) { updateList(binding, it) }
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    companion object {
        private fun updateLeagueLogo(binding: FragmentSettingsLeagueBinding, user: User) {
            binding.ivSelectedRegion.setImageResource(SocialLinks.forUser(user).flagResId())
        }

        private fun updateList(binding: FragmentSettingsLeagueBinding, list: List<Country>?) {
            val leagueAdapter = (binding.rvCountries.adapter as? LeagueAdapter)
            leagueAdapter?.submitList(list)
        }

        /**
         * These are declared as extensions on SettingsLeagueFragment so the companion can reach
         * the instance's view models and context. States other than the three handled here are
         * ignored.
         */
        private fun SettingsLeagueFragment.handleState(event: Event<LeagueViewModel.State>) =
            when (val state = event.content()) {
                is LeagueViewModel.State.Confirm -> {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.confirm_dialog_title)
                    builder.setMessage(R.string.confirm_dialog_message)
                    // The Confirm state is captured and passed on. onConfirm casts it back, which
                    // holds because it is only reached from this branch.
                    builder.setPositiveButton(R.string.confirm_dialog_positive) { dialog, which -> onConfirm(state, dialog, which) }
                    builder.setNegativeButton(R.string.confirm_dialog_negative) { dialog, which -> onCancel(dialog, which) }
                    builder.show()
                }
                LeagueViewModel.State.Done -> {
                    activityViewModel.refreshCoins()
                    activityViewModel.refresh()
                    // findNavController throws IllegalStateException if this fragment is not
                    // within a navigation host.
                    NavControllerFinder.findNavController(this).popBackStack()
                }
                LeagueViewModel.State.Error -> {
                    activityViewModel.showMessage(getString(R.string.common_error_message))
                }
                else -> Unit
            }

        private fun SettingsLeagueFragment.onConfirm(
            state: LeagueViewModel.State,
            dialog: DialogInterface,
            which: Int
        ) {
            viewModel.confirm((state as LeagueViewModel.State.Confirm).selection)
            dialog.dismiss()
        }

        /**
         * This only dismisses the dialog. The view model is not told, so the selection stays
         * unconfirmed.
         */
        private fun onCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
