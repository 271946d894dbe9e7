/*
 * Shows a horizontal product preview list, a row of size choices and an unlock button, all redrawn
 * from the view model's state stream, and reacts to one-shot view model events with dialogs or
 * navigation. onCreateView inflates the binding, then bindUi sets adapters and fixed item sizes
 * before bindObservers starts observing, so every render finds the adapters in place. The size
 * adapter receives the view model itself, and an open-URL event hands the public id and size on to
 * the web view screen.
 */
package com.selmenix.profile.shop.jersey

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.JerseyPreviewAdapter
import adapters.SizeAdapter
import app.R
import com.selmenix.profile.shop.jersey.JerseyOpeViewModel.ErrorType
import com.selmenix.profile.shop.jersey.JerseyOpeViewModel.JerseyOpeEvent
import com.selmenix.profile.shop.jersey.JerseyOpeViewModel.JerseyOpeUiState
import databinding.JerseyOpeBinding
import dialogs.InfoDialog
import extensions.addPressEffect
import extensions.safeNavigate
import extensions.setGradientBackground
import extensions.shake
import analytics.AppLogger
import androidx.navigation.fragment.NavHostFragment as NavControllerFinder
import navigation.JerseyOpeDirections
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import utils.DimenUtils
import r9.Event
import r9.SpacingDecoration
import if_.viewModelLazy as getViewModel

class JerseyOpeFragment : Fragment() {

    /**
     * Created on first access without locking, which holds because every caller here (setup, click
     * handlers, dialog action) runs on the main thread.
     */
    private val viewModel: JerseyOpeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, { ActivityStoreProvider.from(this, this) }, JerseyOpeViewModel::class, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // No field holds the binding; it reaches the other methods only as a parameter or through
        // the listeners and observers that capture it.
        val binding = JerseyOpeBinding.inflate(layoutInflater, container, false)

        // bindUi must run before bindObservers: renderUiState casts the list adapters with as? and
        // silently skips submitList if they are not yet set.
        bindUi(binding)
        bindObservers(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        AppLogger.logEvent("open jersey drop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binding
     */
    private fun bindUi(binding: JerseyOpeBinding) {
        binding.productList.adapter = JerseyPreviewAdapter()
        // Gives every item a fixed size derived from the layout manager before it is laid out
        binding.productList.layoutManager = object : GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false) {
            override fun checkLayoutParams(
                params: RecyclerView.LayoutParams?
            ): Boolean {
                // Worked example: if u0() returns 1000, the item is 690 wide and 690 × 1.21 =
                // 834.9, truncated to 834 tall.
                val itemWidth = (u0() * 0.69f).toInt()
                params?.width = itemWidth
                params?.height = (itemWidth.toFloat() * 1.21).toInt()
                // Returning true makes RecyclerView accept the params just rewritten, so the size
                // is reapplied each time the check runs.
                return true
            }
        }
        val dp = DimenUtils.dpToPx(6.0f, requireContext())
        // Only the third spacing argument is non-zero, twice the truncated 6dp value: if dpToPx
        // returns 15.75, it is 15 × 2 = 30. The same instance is reused for the size list.
        val decoration = SpacingDecoration(0, 0, dp.toInt() * 2, 0)
        binding.productList.h(decoration)

        binding.balanceView.setImageLogo(R.drawable.ic_jersey)

        // Square items of 54dp
        binding.sizeList.layoutManager = object : GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false) {
            override fun checkLayoutParams(
                params: RecyclerView.LayoutParams?
            ): Boolean {
                val itemSize = DimenUtils.dpToPx(54.0f, requireContext()).toInt()
                params?.width = itemSize
                params?.height = itemSize
                return true
            }
        }
        binding.sizeList.adapter = SizeAdapter(viewModel)
        binding.sizeList.h(decoration)

        // Posted so the window colours are set on a later pass of the main thread rather than
        // during view creation.
        binding.root.post { applySystemBarColors(this) }

        // Disabled until the first state arrives; renderUiState then drives it from canUnlock.
        binding.btnUnlock.isEnabled = false
        binding.btnUnlock.addPressEffect()
        binding.btnUnlock.setGradientBackground(intArrayOf(Color.parseColor("#8F45DA"), Color.parseColor("#6B28E6")), 0.30f, GradientDrawable.Orientation.TOP_BOTTOM)
    }

    private fun bindObservers(binding: JerseyOpeBinding) {
        viewModel.datasource.h(viewLifecycleOwner) { renderUiState(binding, this, it) }
        viewModel.events().h(viewLifecycleOwner) { handleEvent(this, it) }

        binding.btnUnlock.setOnClickListener { onUnlockClicked(binding, this, it) }
        binding.btnClose.setOnClickListener { onCloseClicked(this, it) }
    }

    /**
     * Rendering
     */
    private fun renderUiState(binding: JerseyOpeBinding, fragment: JerseyOpeFragment, state: JerseyOpeUiState) {
        val adapter = binding.productList.adapter as? JerseyPreviewAdapter
        adapter?.submitList(state.previewItems)

        val sizeAdapter = binding.sizeList.adapter as? SizeAdapter
        sizeAdapter?.submitList(state.sizes)

        // The balance view is given the selected size, while the diamond count goes into the
        // subtitle below.
        binding.balanceView.setValue(state.selectedSize)

        // Alpha and enabled both come from canUnlock, so the dimmed look and the guard in
        // onUnlockClicked stay in step.
        binding.btnUnlock.alpha = if (state.canUnlock) 1.0f else 0.3f
        binding.btnUnlock.isEnabled = state.canUnlock

        // The diamond count is formatted into the jersey_ope_diamonds string resource.
        binding.subtitle.text = fragment.getString(R.string.jersey_ope_diamonds, state.diamonds)
    }

    private fun handleEvent(fragment: JerseyOpeFragment, event: Event<*>) {
        // Returns early when getContentIfNotHandled yields null, so nothing is shown for that
        // event.
        val state = event.getContentIfNotHandled() as JerseyOpeEvent? ?: return

        when (state) {
            is JerseyOpeEvent.ErrorEvent -> {
                // Used as an expression, this when must cover every ErrorType, so adding a
                // constant fails to compile until a message is chosen here. NO_SIZE_SELECTED is
                // the only case with inline text rather than a resource.
                val errorText = when (state.errorType) {
                    ErrorType.UNKNOWN -> fragment.getString(R.string.error_unknown)
                    ErrorType.NOT_ENOUGH_DIAMONDS -> fragment.getString(R.string.error_not_enough_diamonds)
                    ErrorType.SIZE_NOT_AVAILABLE -> fragment.getString(R.string.error_size_not_available)
                    ErrorType.NO_SIZE_SELECTED -> "Tu dois sélectionner une taille !"
                }

                val message = fragment.getString(R.string.dialog_ok)
                // Unlike the success dialog, no action is passed here, only the confirm label.
                val dialog = InfoDialog(message = errorText, action2 =  message)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
            JerseyOpeEvent.PurchaseSuccessEvent -> {
                val title = fragment.getString(R.string.tmp_jersey_ope_success_purchase)
                val message = fragment.getString(R.string.dialog_ok)
                // finishPurchase is called only through the dialog's action, not as soon as the
                // event arrives.
                val dialog = InfoDialog(message = title, action2 =  message, action = { fragment.viewModel.finishPurchase() })
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
            is JerseyOpeEvent.OpenUrlEvent -> {
                val navController = NavControllerFinder.findNavController(fragment)
                // publicId and size become the WebArgs that JerseyOpeWebView reads to build its
                // form address.
                navController.safeNavigate(JerseyOpeDirections.toWebView(state.publicId, state.size))
            }
        }
    }

    private fun onUnlockClicked(binding: JerseyOpeBinding, fragment: JerseyOpeFragment, v: View) {
        // Calls unlock only while the button is enabled, which mirrors state.canUnlock.
        if (binding.btnUnlock.isEnabled) fragment.viewModel.unlock() else binding.btnUnlock.shake()
    }

    private fun onCloseClicked(fragment: JerseyOpeFragment, v: View) {
        // Closing pops this destination off the navigation back stack.
        NavControllerFinder.findNavController(fragment).popBackStack()
    }

    private fun applySystemBarColors(fragment: JerseyOpeFragment) {
        // Status and navigation bars get the same colour, set on the whole activity window rather
        // than on this view alone.
        fragment.requireActivity().window.statusBarColor =
            Color.parseColor("#230332")
        fragment.requireActivity().window.navigationBarColor =
            Color.parseColor("#230332")
    }
}
