/*
 * Runs the avatar editor screen: a tab strip over a pager of five asset lists, stacked image views
 * for each avatar layer, and a save button. onCreateView inflates the layout and gives the pager
 * its adapter before it wires the observers, so the adapter already exists when categories arrive.
 * Each categories emission rebuilds the pages and reattaches the tab mediator, and each
 * avatarParts emission reloads the matching image layers. State events either reset the
 * activity-scoped state and navigate back, or show a result dialog whose refresh reloads the view
 * model.
 */
package com.selmenix.settings

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import avatar.AssetsParentViewModel
import tabs.CustomTabView as AvatarTabView
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selmenix.common.ActivityViewModel
import com.selmenix.settings.assetsList.AssetsListFragment
import dialogs.ResultDialogFragment
import icons.AvatarIcons
import bottomsheet.SheetDismissListener as DialogListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsbinding.AvatarSettingsBinding
import util.AvatarPagerAdapter

class AvatarSettingsFragment : Fragment() {

    private val viewModel by viewModel<AssetsParentViewModel>()

    /**
     * Koin's sharedViewModel resolves this from the host activity, so the reset in the Back branch
     * affects state seen by other fragments of that activity.
     */
    private val activityViewModel by sharedViewModel<ActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AvatarSettingsBinding.inflate(layoutInflater, container, false)

        setupTabsAndPager(binding)

        bindObservers(binding)

        return binding.root
    }

    private fun setupTabsAndPager(binding: AvatarSettingsBinding) {
        // This only clears existing tabs; the mediator attached later creates one tab per pager
        // page.
        binding.tabLayout.removeAllTabs()

        val adapter = AvatarPagerAdapter(this)
        binding.viewPager.adapter = adapter
    }

    private fun bindObservers(binding: AvatarSettingsBinding) {
        // This is kept outside the observer so each categories emission can detach the previous
        // mediator before attaching a new one.
        var mediator: TabLayoutMediator? = null
        viewModel.categories.observe(viewLifecycleOwner) {
            // The list is indexed by pager position and must stay in the same order as the
            // fragments below; position 0 (background) has no icon, so its tab shows a bare custom
            // view.
            val avatarIconsList = listOf(
                null,
                AvatarIcons.colorIcon,
                AvatarIcons.accessoryIcon,
                AvatarIcons.mouthIcon,
                AvatarIcons.eyesIcon
            )

            // The type strings are the same ones matched against avatarParts below, and the
            // emitted categories value is not read, since each emission only triggers this
            // rebuild.
            val fragments = mutableListOf<AssetsListFragment>()
            fragments.add(AssetsListFragment.newInstance("background"))
            fragments.add(AssetsListFragment.newInstance("color"))
            fragments.add(AssetsListFragment.newInstance("accessory"))
            fragments.add(AssetsListFragment.newInstance("mouth"))
            fragments.add(AssetsListFragment.newInstance("eyes"))
            (binding.viewPager.adapter as? AvatarPagerAdapter)?.setFragments(fragments)

            mediator?.detach()
            // attach builds the tabs from the pager's current pages and runs this lambda once per
            // position, so, for example, position 2 gets accessoryIcon.
            mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val tabView = AvatarTabView(requireContext(), null)
                tab.setCustomView(tabView)
                avatarIconsList[position]?.let { icon ->
                    tabView.setIcon(icon)
                }
            }.apply { attach() }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clear the selection on every tab view, then mark the chosen one
                for (i in 0..binding.tabLayout.getTabCount()) {
                    // getTabAt gives null for an index with no tab, and the safe cast gives null
                    // for a tab without an AvatarTabView, so such entries are skipped.
                    val tabViewChild = binding.tabLayout.getTabAt(i)?.customView as? AvatarTabView
                    tabViewChild?.setIsSelected(false)
                }

                val selectedView = tab?.customView as? AvatarTabView
                selectedView?.setIsSelected(true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })

        // Each layer loads the URL of the first part whose type matches, and a layer with no
        // matching part keeps the image it already shows.
        viewModel.avatarParts.observe(viewLifecycleOwner) { parts ->
            parts.firstOrNull { it.type == "background" }?.let { item ->
                binding.ivAvatarBackground.load(item.url)
            }
            parts.firstOrNull { it.type == "accessory" }?.let { item ->
                binding.ivAvatarAccessory.load(item.url)
            }
            parts.firstOrNull { it.type == "mouth" }?.let { item ->
                binding.ivAvatarMouth.load(item.url)
            }
            parts.firstOrNull { it.type == "eyes" }?.let { item ->
                binding.ivAvatarEyes.load(item.url)
            }
            parts.firstOrNull { it.type == "color" }?.let { item ->
                binding.ivAvatarColor.load(item.url)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { event ->
            val state = event.getContentIfNotHandled() ?: return@observe
            when (state) {
                AssetsParentViewModel.UiState.Back -> {
                    activityViewModel.resetAvatarState()
                    NavHostFragment.findNavController(this).popBackStack()
                }
                is AssetsParentViewModel.UiState.ShowResult -> {
                    ResultDialogFragment.newInstance(
                        state.result.message,
                        false
                    ).apply {
                        dismissListener(object: DialogListener{
                            override fun onDismiss() { }
                            // Only refresh does anything: it reloads with false, while a plain
                            // dismiss leaves the view model untouched.
                            override fun refresh() {
                                viewModel.reload(false)
                            }
                        })
                        // Inside apply, tag refers to the dialog's own tag, and showing it through
                        // childFragmentManager ties the dialog to this fragment.
                        show(this@AvatarSettingsFragment.childFragmentManager, tag)
                    }
                }
            }
        }

        binding.btnSave.setOnClickListener { viewModel.save() }
    }
}
