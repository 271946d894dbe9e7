/*
 * Builds a card pack's purchase screen from the state of the shared CardPackViewModel. Loaded
 * fills in the pack details, the diamond balance and the price button. NavigateToShop goes to the
 * shop, and Idle changes nothing. Buy and close hand off to the shared view model.
 */
package com.selmenix.profile.shop.cardpackshop

import androidx.navigation.fragment.NavHostFragment as NavControllerFinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selmenix.common.ActivityViewModel
import fb.R
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import ib.FragmentCardPackPurchaseBinding
import if_.createViewModelLazy
import j9.applyStyle
import mb.CardPackDirections
import mb.CardPackViewModel
import mb.CardPackViewModel.State

class CardPackPurchaseFragment : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentCardPackPurchaseBinding.inflate(inflater, container, false)
    styleDiamonds(binding)
    observeState(binding)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun styleDiamonds(binding: FragmentCardPackPurchaseBinding) {
    binding.tvNbDiams.applyStyle()
  }

  private fun observeState(binding: FragmentCardPackPurchaseBinding) {
    parentViewModel.state.observe(viewLifecycleOwner) {
      // Runs again on every emission, so the views always reflect the latest state.
      when (it) {
        State.Idle -> {
          // no op
        }
        is State.Loaded -> {
          binding.tvNbDiams.setText(it.diamonds.toString())
          binding.packView.setUpPack(it.pack)
          binding.nameText.text = it.pack.name
          binding.descriptionText.text = it.pack.description
          binding.buyButton.text = getString(
            R.string.card_pack_buy_price,
            it.pack.price
          )
          // Buying is allowed when the balance covers the price. With 50 diamonds, a price of 50
          // enables the button; a price of 60 dims it to 0.4 alpha and attaches no listener here.
          if (it.diamonds >= it.pack.price) {
            binding.buyButton.alpha = 1f
            // The listener captures this Loaded state, so buy is called with the pack from this
            // emission.
            binding.buyButton.setOnClickListener { view -> onBuyClicked(it, view) }
          } else {
            binding.buyButton.alpha = 0.4f
          }
        }
        State.NavigateToShop -> {
          NavControllerFinder.findNavController(this).navigate(CardPackDirections.actionToShop())
        }
      }
      // Reattached on every emission, Idle included, so close responds only after the first state
      // arrives.
      binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }
  }

  private val activityViewModel: ActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
    createViewModelLazy(
      null,
      null,
      { ActivityStoreProvider.from(requireActivity(), requireActivity()) },
      ActivityViewModel::class,
      null
    )
  }
  /**
   * Uses the same grandparent lookup as CardPackOpeningFragment, so both fragments see the same
   * state.
   */
  private val parentViewModel: CardPackViewModel by lazy {
    val fragment = requireParentFragment().requireParentFragment()
    fragment.createViewModelLazy(
      null,
      null,
      { ActivityStoreProvider.from(fragment, fragment) },
      CardPackViewModel::class,
      null
    )
  }

  private fun onCloseClicked(view: View) {
    parentViewModel.close()
  }

  private fun onBuyClicked(state: State.Loaded, view: View) {
    parentViewModel.buy(state.pack)
  }
}
