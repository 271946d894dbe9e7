/*
 * Runs a three-step card pack reveal. A tap on the pack or the screen calls advanceStep, which
 * starts the next MotionLayout transition. The transition listeners also write stepIndex when a
 * transition completes, so swipes and taps move through the same sequence. The three card views
 * get their cards from the grandparent fragment's CardPackViewModel, and the name and description
 * texts follow the card currently on top. When the third card's transition completes, the activity
 * view model is told the pack was opened and the shared view model is closed.
 */
package com.selmenix.profile.shop.cardpackshop

import cards.CardModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener
import androidx.fragment.app.Fragment
import com.selmenix.common.ActivityViewModel
import fb.R
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import ib.FragmentCardPackOpeningBinding
import if_.createViewModelLazy
import mb.CardPackViewModel

class CardPackOpeningFragment : Fragment() {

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
   * Resolved from the fragment two levels up, so every child fragment under that ancestor shares
   * one CardPackViewModel. requireParentFragment throws if either ancestor is missing.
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
  /**
   * Set to 0 before the pack opens, 1 while the second card is next and 2 for the last card.
   * advanceStep reads it, and both advanceStep and the transition listener write it.
   */
  private var stepIndex: Int = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentCardPackOpeningBinding.inflate(layoutInflater, container, false)
    showInitialTitle(binding)
    bindListeners(binding)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun showInitialTitle(binding: FragmentCardPackOpeningBinding) {
    binding.titleText.setText(getString(R.string.card_pack_opening_title))
  }

  private fun advanceStep(binding: FragmentCardPackOpeningBinding) {
    // Values outside 0..2 match no branch. Step 2 never changes stepIndex, so repeated taps only
    // request the cards transition again.
    when (stepIndex) {
      0 -> {
        // The index moves as soon as the transition starts, not when it finishes.
        binding.openLayout.transitionToEnd()
        stepIndex = 1
      }

      1 -> {
        binding.revealLayout.transitionToState(R.id.secondCardEnd)
        stepIndex = 2
        binding.titleText.setText(getString(R.string.card_pack_last_card_title))
      }

      2 -> {
        binding.cardsLayout.transitionToEnd()
        // Actual ending happens after the transition end event
      }
    }
  }

  private fun bindListeners(binding: FragmentCardPackOpeningBinding) {
    // Tied to viewLifecycleOwner so the observer ends with this view; a recreated view observes
    // again.
    parentViewModel.cards.observe(viewLifecycleOwner) { cards ->
      bindCards(binding, cards)
    }

    binding.packCard.setOnClickListener { advanceStep(binding) }

    // A tap on packCard is handled by packCard's own listener, so one tap advances once.
    binding.root.setOnClickListener { advanceStep(binding) }

    // Shared by openLayout and revealLayout and told apart only by state ids; view is whichever
    // layout reported.
    val transitionListener = object : TransitionListener {
      override fun onTransitionStarted(view: MotionLayout?, startId: Int, endId: Int) {
      }

      override fun onTransitionChange(view: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        if (startId == R.id.secondCardTiltStart) {
          // Untilts the card as progress rises: progress 0 gives 10°, 0.5 gives 5° and 1 gives 0°.
          // The third card mirrors this from -10° to 0°.
          binding.secondCard.rotation = 10f - 10f * progress
        }

        if (startId == R.id.thirdCardTiltStart) {
          binding.thirdCard.rotation = -10 + 10f * progress
        }
      }

      override fun onTransitionCompleted(view: MotionLayout?, currentId: Int) {
        if (currentId == R.id.firstCardEnd || currentId == R.id.firstCardSwipeEnd) {
          // Hides the layout that finished to uncover the next card. A missing cardModel leaves
          // the texts empty.
          view?.visibility = View.GONE
          binding.cardName.text = binding.secondCard.cardModel?.name.orEmpty()
          binding.cardDescription.text = binding.secondCard.cardModel?.description.orEmpty()
          stepIndex = 1
        }

        if (currentId == R.id.secondCardSwipeEnd || currentId == R.id.secondCardEnd) {
          view?.visibility = View.GONE
          binding.cardName.text = binding.thirdCard.cardModel?.name.orEmpty()
          binding.cardDescription.text = binding.thirdCard.cardModel?.description.orEmpty()
          stepIndex = 2
          binding.titleText.setText(getString(R.string.card_pack_last_card_title))
        }

      }

      override fun onTransitionTrigger(
        view: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
      ) {
      }
    }
    binding.openLayout.setTransitionListener(transitionListener)
    binding.revealLayout.setTransitionListener(transitionListener)
    // A separate listener, because completing this layout ends the flow rather than revealing
    // another card.
    binding.cardsLayout.setTransitionListener(object : TransitionListener {
      override fun onTransitionStarted(
        layout: MotionLayout?,
        startId: Int,
        endId: Int
      ) {
        // no op
      }

      override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
      ) {
        // no op
      }

      override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (currentId == R.id.thirdCardEnd || currentId == R.id.thirdCardSwipeEnd) {
          activityViewModel.onPackOpened()
          parentViewModel.close()
        }
      }

      override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
      ) {
        // no op
      }
    })
  }

  companion object {

    /**
     * Binds by position and skips missing entries. A two-card list binds only the first and second
     * views and leaves the third as it was. The first card's text is shown at once because it
     * starts on top.
     */
    private fun bindCards(binding: FragmentCardPackOpeningBinding, cards: List<CardModel>) {
      cards.getOrNull(0)?.let { cardProduct ->
        binding.cardName.text = cardProduct.name
        binding.cardDescription.text = cardProduct.description
        binding.firstCard.bindCard(cardProduct)
      }
      cards.getOrNull(1)?.let { cardProduct ->
        binding.secondCard.bindCard(cardProduct)
      }
      cards.getOrNull(2)?.let { cardProduct ->
        binding.thirdCard.bindCard(cardProduct)
      }
    }
  }
}
