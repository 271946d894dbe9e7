/*
 * Builds the shop screen from one view binding. onCreateView inflates it, bindUi sets the fixed
 * state of the cards, avatar tabs and avatar grid, and bindListeners wires clicks and subscribes
 * to the view model's LiveData. The adapter, the tab listener and the dialog callbacks all go
 * through the same view model for category selection, purchases and refreshes. Pack cards and the
 * monthly offer open dialogs in the child fragment manager. One-shot state events drive toasts,
 * the OTP screen, purchase results and the operation and lens cards. onResume recolors the system
 * bars and hands the current locale to the view model.
 */
package com.selmenix.profile.shop

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import assets.AssetsAdapter
import com.google.android.material.tabs.TabLayout
import com.selmenix.otp.OTPActivity
import databinding.FragmentShopBinding
import dialogs.ConfirmationDialog
import bottomsheet.SheetDismissListener as DialogListener
import analytics.AppLogger
import j9.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.OtpSource as OtpType
import packs.PackDialog
import purchase.PurchaseResultDialog
import resources.R
import routes.SupportRoute
import tabs.CustomTabView
import r9.LocaleUtils
import utils.Toaster

class ShopFragment : Fragment() {

    private val viewModel by viewModel<ShopViewModel>()

    /**
     * A null binding makes the whole method a no-op. Each section's visibility is forced here, so
     * the content shows and the placeholder pair stays hidden whatever the layout declares.
     */
    private fun bindUi(binding: FragmentShopBinding?) {
        binding?.let { bndng ->
            bndng.cvMonthlyOffer.setTitleAndSubtitle(
                getString(R.string.shop_weltavik_title),
                getString(R.string.shop_weltavik_subtitle)
            )
            bndng.cvOpe.resetProgress()


            bndng.tvCardPack.isVisible = true
            bndng.cvMonthlyOffer.isVisible = true
            bndng.cvPackDefault.isVisible = true
            bndng.cvPackBig.isVisible = true
            bndng.cvPackMedium.isVisible = true
            bndng.avatarTl.isVisible = true
            bndng.tvSkins.isVisible = true
            bndng.shadowView.isVisible = true
            bndng.rvAvatars.isVisible = true

            bndng.cvPackBig.setCardResIs(R.drawable.card_pack_big)
            bndng.cvPackMedium.setCardResIs(R.drawable.card_pack_medium)

            bndng.tvPlaceholder.isVisible = false
            bndng.ivPlaceholder.isVisible = false

            // Tabs are cleared before the five are added, so a repeated call does not duplicate
            // them.
            bndng.avatarTl.removeAllTabs()

            // Square cells, each a quarter of the list's width
            bndng.rvAvatars.layoutManager =
                object : GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false) {
                    // Every child's params are resized and then accepted. For example, a 1080 px
                    // wide list gives 270×270 px cells. Integer division drops any remainder
                    // pixels.
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        val cellSize = width / 4
                        lp?.width = cellSize
                        lp?.height = cellSize
                        return true
                    }
                }

            // The adapter starts empty; its items arrive through the avatars observer in
            // bindListeners.
            bndng.rvAvatars.adapter = AssetsAdapter(viewModel)
            // Each pair is an optional icon resource and a label. The tab listener passes the
            // label to selectCategory, so these strings double as category keys. The background
            // tab has no icon.
            listOf(
                null to "background",
                R.drawable.ic_avatar_color to "color",
                R.drawable.ic_avatar_accessory to "accessory",
                R.drawable.ic_avatar_mouth to "mouth",
                R.drawable.ic_avatar_eyes to "eyes"
            ).forEach {
                val tab = bndng.avatarTl.newTab()
                val custom = CustomTabView(requireContext(), null)
                tab.setCustomView(custom)

                it.first?.let {
                    custom.setIcon(it)
                }
                custom.setLabel(it.second)
                bndng.avatarTl.addTab(tab)
            }

            // No tab listener exists yet because bindListeners runs after bindUi, so selecting
            // here triggers nothing. The first category and its highlight are therefore set by
            // hand below.
            bndng.avatarTl.getTabAt(0)?.select()

            viewModel.selectCategory(categoryType = "background")
            (bndng.avatarTl.getTabAt(0)?.customView as? CustomTabView)?.setIsSelected(true)
        }
    }
    /**
     * Shows the dialog for the chosen card pack.
     */
        private fun showPackDialog(pack: ShopItem.ShopPack) {
            val dialog = PackDialog.create(pack)
            // Showing through childFragmentManager scopes the dialog to this fragment.
            dialog.show(childFragmentManager, dialog.tag)
        }
        private fun bindListeners(binding: FragmentShopBinding) {
            // as? yields null for any other adapter type, which skips the submit.
            viewModel.avatars.observe(viewLifecycleOwner) { list ->
                (binding.rvAvatars.adapter as? AssetsAdapter)?.submitList(list)

            }

            binding.btnClose.setOnClickListener {
                // Closing finishes the whole host activity rather than navigating back.
                requireActivity().finish()
            }

            // Only the first boost pack is used. With an empty list the price shows 0 and pack is
            // null. The click listener is replaced on every emission, so it always holds the
            // latest pack.
            viewModel.boostPacks.observe(viewLifecycleOwner) { list ->
                val pack = list.firstOrNull()
                binding.cvMonthlyOffer.setPrice(pack?.price ?: 0)

                binding.cvMonthlyOffer.setOnClickListener {
                    // A unit of exactly 1 picks the singular string, which takes only the price.
                    // Any other unit, including null, uses the plural string with unit and price;
                    // for example, unit 5 and price 100 fill both placeholders.
                    val message =
                        if (pack?.unit == 1)
                            getString(R.string.shop_boost_message_single, pack?.price)
                        else
                            getString(
                                R.string.shop_boost_message,
                                pack?.unit,
                                pack?.price
                            )
                    val positivity = getString(R.string.ok_spend)
                    val dismissing = getString(R.string.cancel)
                    // purchaseBoost is reached only through the positive callback of this dialog.
                    val dialog = ConfirmationDialog(
                        message = message,
                        positivity = positivity,
                        onPositivity = { viewModel.purchaseBoost(pack) },
                        dismissing = dismissing
                    )
                    dialog.show(childFragmentManager, dialog.tag)
                }
            }


            binding.avatarTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // All tabs' custom views are cleared before the chosen one is highlighted, so
                    // only that tab shows as selected.
                    val count = binding.avatarTl.tabCount

                    for (i in 0..(count)) {
                        val tabView = binding.avatarTl.getTabAt(i)
                        tabView?.customView?.let {
                            (it as? CustomTabView)?.setIsSelected(false)
                        }
                    }
                    tab?.customView?.let {
                        (it as? CustomTabView)?.setIsSelected(true)
                    }

                    // The label of the selected tab's CustomTabView becomes the category. A tab
                    // without one passes null.
                    viewModel.selectCategory((tab?.customView as? CustomTabView)?.label)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

            })

            // Positions are fixed: index 0 fills the default card, 1 the medium card and 2 the big
            // card. A shorter list leaves the remaining cards as they were.
            viewModel.cardPacks.observe(viewLifecycleOwner) { packs ->
                packs.getOrNull(0)?.let { pack -> binding.cvPackDefault.setUpPack(pack) }
                packs.getOrNull(1)?.let { pack -> binding.cvPackMedium.setUpPack(pack) }
                packs.getOrNull(2)?.let { pack -> binding.cvPackBig.setUpPack(pack) }
            }

            // All three cards route the pack they hold into the same dialog.
            binding.cvPackDefault.setOnPackClickListener { pack ->
                showPackDialog(pack)
            }
            binding.cvPackMedium.setOnPackClickListener { pack ->
                showPackDialog(pack)
            }
            binding.cvPackBig.setOnPackClickListener { pack -> showPackDialog(pack) }

            // The operation card opens a support ticket route.
            binding.cvOpe.setOnClickListener {
                findNavController()
                    .safeNavigate(SupportRoute.ticket())
            }
            binding.cvLens.setOnClickListener {
                viewModel.onLensClick()
            }

            // A null from contentIfNotHandled ends the observer before any branch acts.
            viewModel.state.observe(viewLifecycleOwner) { event ->
                val state = event.contentIfNotHandled ?: return@observe

                when (state) {
                    is ShopViewModel.State.ShowToast -> Toaster.show(state.text, requireContext(), state.duration)

                    is ShopViewModel.State.ShowOtp -> {
                        // Without params the OTP event is dropped and nothing starts.
                        if (state.params != null) {
                            startActivity(
                                OTPActivity.createIntent(
                                    requireContext(),
                                    OtpType.DEFAULT,
                                    state.params
                                )
                            )
                        }
                    }

                    is ShopViewModel.State.ShowPurchaseResult ->{

                        val dialog = PurchaseResultDialog.create(state.value, true)
                        // The result dialog cannot be cancelled. Its refresh callback calls
                        // viewModel.refresh, and its dismiss callback does nothing.
                        dialog.isCancelable = false
                        dialog.dismissListener(
                            object : DialogListener{
                                override fun refresh() {
                                    viewModel.refresh()
                                }

                                override fun onDismiss() {

                                }
                            }
                        )
                        dialog.show(childFragmentManager, dialog.tag)
                    }

                    is ShopViewModel.State.ShowBoostResult -> {
                       when(state.result){
                           ShopViewModel.BoostResult.PURCHASE_BOOST -> {
                           }
                           ShopViewModel.BoostResult.NOT_ENOUGH_DIAMONDS,
                           ShopViewModel.BoostResult.UNKNOWN ->{
                           }
                       }
                    }

                    is ShopViewModel.State.ShowOperation -> {
                        // Only this event makes the operation card visible; bindUi merely resets
                        // its progress.
                        binding.cvOpe.isVisible = true
                        binding.cvOpe.setUpView(
                            state.value
                        )

                    }
                    is ShopViewModel.State.ShowLens -> {
                        // The lens card stays as laid out until this event fills it and shows it.
                        binding.cvLens.setUpView(state.value)
                        binding.cvLens.isVisible = true
                    }
                }
            }
        }

        /**
         * Sets the status and navigation bars to white.
         */
        override fun onResume() {
            super.onResume()
            // Posting defers the recolor until the view's queue runs. The host activity also posts
            // a status-bar color, and whichever post runs last sets it.
            view?.post {
                requireActivity().also { activity ->
                    activity.window.statusBarColor = Color.WHITE
                    activity.window.navigationBarColor = Color.WHITE
                }
            }
            // The locale is pushed on every resume, so a language change made while the screen was
            // paused reaches the view model.
            viewModel.setLocale(LocaleUtils.getLocale(requireContext()))

        }


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The root is inflated unattached because the framework attaches the returned view
            // itself.
            val binding = FragmentShopBinding.inflate(layoutInflater, container, false)

            // bindUi must come first, since it creates the tabs and adapter that the listeners and
            // observers act on.
            bindUi(binding = binding)
            bindListeners(binding = binding)

            AppLogger.d("open store")

            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

    }
