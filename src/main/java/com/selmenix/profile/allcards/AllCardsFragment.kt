/*
 * Shows the user's cards in a vertical list and reacts to one-off effects from AllCardsViewModel.
 * onCreateView inflates the binding, runs setupRecyclerView and then bindObservers, so the adapter
 * is in place before the first card list arrives. Card lists go from viewModel.cards into the
 * CardsAdapter. viewModel.state carries effects that either open a CardInfoDialog or animate the
 * locked-card view. The system back press and the back button both write shouldGoToShop = false
 * into the previous back stack entry before popping, so the destination being returned to can read
 * that flag.
 */
package com.selmenix.profile.allcards

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.profile.shop.ShopActivity
import gb.AllCardsViewModel
import gb.CardItem
import gb.CardsAdapter
import ib.AllCardsBinding
import j9.animator
import analytics.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DimenUtils
import r9.Event
import ub.CardInfoDialog

class AllCardsFragment : Fragment() {

    private val viewModel: AllCardsViewModel by viewModel<AllCardsViewModel>()

    private fun setupRecyclerView(binding: AllCardsBinding) {
        // The fragment is the callback's lifecycle owner, so the callback is removed when the
        // fragment is destroyed. It writes the same saved state as navigateBack, so system back
        // and the on-screen button behave alike.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@AllCardsFragment.findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("shouldGoToShop", false)
                    this@AllCardsFragment.findNavController().popBackStack()
                }
            })
        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // The adapter gets the view model itself. submitCards depends on this adapter being a
        // CardsAdapter, and its cast yields null for any other type.
        binding.recycler.adapter = CardsAdapter(viewModel)
    }

    private fun bindObservers(binding: AllCardsBinding) {
        // Observing with viewLifecycleOwner stops these callbacks, which capture this binding,
        // once the view is destroyed, even if the fragment is still alive.
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            submitCards(binding, cards)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(binding, state)
        }

        binding.backButton.setOnClickListener {
            navigateBack(it)
        }

        binding.cardLockedView.setOnClickListener {
            openShop(it)
        }
    }

    private fun submitCards(binding: AllCardsBinding, cards: List<CardItem>) {
        val adapter = binding.recycler.adapter
        val cardAdapter = (adapter as? CardsAdapter)
        cardAdapter?.submitList(cards)
    }

    private fun handleState(binding: AllCardsBinding, state: Event<AllCardsViewModel.Effect>) {
        // When getContentIfNotHandled yields null, nothing is shown, so an effect acts only when
        // the Event hands over its content.
        val effect = state.getContentIfNotHandled() ?: return
        when (effect) {
            is AllCardsViewModel.Effect.ShowCardInfo -> {
                CardInfoDialog.newInstance(effect.cardId).apply {
                    show(this@AllCardsFragment.childFragmentManager, tag)
                }
            }

            is AllCardsViewModel.Effect.ShowLockedCard -> {
                binding.cardLockedView.setUpCardView(effect.card)
                // When the animator returned by animator() ends, the card waits 2000 ms and then
                // slides 400 dp down over 300 ms.
                binding.cardLockedView.animator().addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The dp value is converted when the animation ends, using the locked
                        // card view's context.
                        val distance = DimenUtils.dpToPx(400f, binding.cardLockedView.context)
                        binding.cardLockedView.animate()
                            .setStartDelay(2000)
                            .translationY(distance)
                            .setDuration(300)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
        }
    }

    private fun navigateBack(view: View) {
        // The ?. calls skip the write when there is no previous entry, but popBackStack still
        // runs.
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set("shouldGoToShop", false)
        findNavController().popBackStack()
    }

    private fun openShop(view: View) {
        startActivity(ShopActivity.createIntent(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AllCardsBinding.inflate(layoutInflater, container, false)

        setupRecyclerView(binding)
        bindObservers(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back from ShopActivity logs the event again.
        AppLogger.logEvent("open cards list")
    }
}
