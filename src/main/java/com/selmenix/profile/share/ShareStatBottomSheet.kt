/*
 * Shows the profile stat cards in a horizontal, snapping list and lets the user share the visible
 * card as an image to Snapchat, Instagram or the system share sheet. onCreateView inflates the
 * binding, bindUi sets up the list and dims the buttons of share targets that are unavailable,
 * then bindListeners wires the observers and click handlers. Each share goes through captureCard,
 * which works out the window rectangle of the first fully visible card and grabs it with
 * ScreenCapture. It then hands the bitmap and a tracking map to a callback for that target. The
 * starting card comes from the CARD_INDEX argument set by newInstance.
 */
package com.selmenix.profile.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import time.Timestamps
import bottomsheet.BaseBottomSheet as BaseBottomSheetDialogFragment
import factory.ViewModelFactoryProvider
import viewmodel.FragmentViewModelLazyKt
import databinding.ShareStatBottomSheetBinding
import stats.ProfileViewModel
import stats.StatsCardAdapter
import kotlin.math.roundToInt
import logging.LogWriter
import analytics.AppLogger
import ui.LayoutUtils
import utils.DimenUtils
import common.ScreenCapture
import common.ShareHelper as ShareUtils
import r9.SpacingDecoration
import com.selmenix.common.ActivityViewModel

class ShareStatBottomSheet: BaseBottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, since the factory is given the fragment twice;
     * LazyThreadSafetyMode.NONE creates it on first access without locking, so reads must stay on
     * one thread.
     */
    private val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelLazyKt.getViewModel(
            this,
            null,
            null,
            { ViewModelFactoryProvider.factory(this, this) },
            ProfileViewModel::class,
            null
        )
    }

    /**
     * Scoped to the host activity, so first access calls requireActivity and must happen while the
     * fragment is attached.
     */
    private val activityViewModel: ActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelLazyKt.getViewModel(
            this,
            null,
            null,
            { ViewModelFactoryProvider.factory(requireActivity(), requireActivity()) },
            ActivityViewModel::class,
            null
        )
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created;
     * shareToInstagram launches it, and the result is only logged.
     */
    val instaActivityResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogWriter.debug("hey")
            it.resultCode
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ShareStatBottomSheetBinding.inflate(layoutInflater, container, false)

        bindUi(binding)
        binding.bindListeners()

        return binding.root
    }

    private fun bindUi(binding: ShareStatBottomSheetBinding) = with(binding) {
        LayoutUtils.prepare(root)
        AppLogger.log("open stats card")

        val lm = object : GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false) {

            // The list calls this for every child, so each card is resized to the layout manager's
            // current width; for a 400px list a card becomes 360 by 396px. Returning true accepts
            // the edited params as they are.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Each card takes 90% of the list width
                val oneThirdOfScreenWidth = (width * 0.9f).toInt()

                lp?.run {
                    width = oneThirdOfScreenWidth

                    height = (oneThirdOfScreenWidth * 1.1f).toInt()
                }
                return true
            }
        }
        // 8dp in pixels; captureCard applies the same offset when the visible card is not the
        // first.
        val itemPadding = DimenUtils.dpToPx(8f, requireContext()).toInt()
        binding.cardsRecycler.addItemDecoration(SpacingDecoration(0, 0, itemPadding, 0))
        cardsRecycler.layoutManager = lm
        // Snapping settles a card in the centre after a fling, which the centred bounds in
        // captureCard rely on.
        val snaphelper = LinearSnapHelper()
        snaphelper.attachToRecyclerView(cardsRecycler)
        cardsRecycler.adapter = StatsCardAdapter()

        // Instagram
        instagramButton.alpha = if (ShareUtils.isInstagramAvailable(requireContext())) 1f else 0.3f
        // Lowered alpha only dims the button; it stays clickable.
        snapchatButton.alpha = if (ShareUtils.isSnapchatAvailable(requireContext())) 1f else 0.3f
    }

    private fun ShareStatBottomSheetBinding.bindListeners() {
        // On each emission the list is replaced and scrolled back to the requested card; a missing
        // CARD_INDEX key reads as 0.
        profileViewModel.cards().observe(viewLifecycleOwner) { cards ->
            val adapter: StatsCardAdapter? = cardsRecycler.adapter as? StatsCardAdapter
            adapter?.submitList(cards)
            arguments?.let {
                val cardgIndex = it.getInt("CARD_INDEX")
                cardsRecycler.scrollToPosition(cardgIndex)
            }

            if (cards.isNotEmpty()) {
                // Falls back to card 0 when the sheet has no arguments.
                val index = arguments?.getInt("CARD_INDEX") ?: 0
                AppLogger.track("open stats card", mapOf("type" to cards[index].type()))
            }
        }
        // The listener is replaced on each user update, so shares use the latest user; until a
        // user arrives the button does nothing.
        activityViewModel.currentUser().observe(viewLifecycleOwner) { user ->
            snapchatButton.setOnClickListener { view ->
                captureCard(this@bindListeners) { bitmap, tracking ->
                    val photoFile = ShareUtils.saveBitmap(
                        requireContext(),
                        bitmap,
                        Timestamps.now().toString()
                    )
                    // Snapchat gets the saved file, the bitmap size and the publicId of the user
                    // captured by this listener.
                    ShareUtils.sendToSnapchat(
                        photoFile,
                        bitmap.width,
                        bitmap.height,
                        requireActivity(),
                        user.publicId
                    )
                    AppLogger.track("share stats card", tracking + ("choice" to "snapchat"))
                }
            }
        }

        instagramButton.setOnClickListener { view ->
            cardsRecycler.layoutManager
            captureCard(this@bindListeners) { bitmap, tracking ->
                val photoFile = ShareUtils.saveBitmap(requireContext(), bitmap, Timestamps.now().toString())
                // The authority is the package name plus ".fileprovider" and must match the
                // provider declared in the manifest.
                val photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".fileprovider",
                    photoFile
                )
                shareToInstagram(photoUri, tracking)
            }

        }

        // If saveBitmapToUri returns null, the share stops without any message or tracking.
        genericShareButton.setOnClickListener { view ->
            captureCard(this@bindListeners) { bitmap, tracking ->
                val uri = ShareUtils.saveBitmapToUri(requireContext(), bitmap, Timestamps.now().toString())
                    ?: return@captureCard
                val intent = ShareUtils.createShareIntent(requireContext(), uri, true, "share stats card", tracking)
                startActivity(intent)
            }
        }
    }

    private fun captureCard(binding: ShareStatBottomSheetBinding, callback: (Bitmap, Map<String, String>) -> Unit) {
        val lm = binding.cardsRecycler.layoutManager as? GridLayoutManager ?: return
        // Returns -1 when no card is fully visible; that case takes the else branch below and
        // tracks the type "profile".
        val index = lm.findFirstCompletelyVisibleItemPosition()
        val location = IntArray(2)
        binding.cardsRecycler.getLocationInWindow(location)

        // Only cards after the first get the 8dp offset.
        val padding = if (index > 0) DimenUtils.dpToPx(8f, requireContext()).toInt() else 0
        val width = binding.root.width.toFloat() * 0.9f
        val top = location[1]
        val bottom = top + binding.cardsRecycler.height

        val left: Int
        val right: Int

        // Horizontal bounds of the visible card inside the dialog window
        if (index > 0) {
            // Example with root 400px, card 360px, padding 8px: 200 - 180 + 4 = 24, so left is 24
            // and right is 384.
            val centerX = (binding.root.width.toFloat() / 2f).roundToInt() - width / 2 + padding / 2
            left = centerX.toInt()
            right = (centerX + width).toInt()
        } else {
            // Same root and card with no padding: center is 20, left is 20 and right is 400 - 20 =
            // 380, a symmetric rectangle.
            val center = (binding.root.width - width) / 2
            left = center.toInt() + padding
            val centerRight = (binding.root.width) - (left - padding)
            right = centerRight
        }

        val bounds = Rect(left, top, right, bottom)

        // The rounded corners are 10% of the list height.
        val cornerRadius = binding.cardsRecycler.height * 0.1f
        val tracking = mapOf("type" to ((binding.cardsRecycler.adapter as? StatsCardAdapter)?.currentList?.getOrNull(index)?.type() ?: "profile"))

        // With no dialog or window, nothing is captured and the callback never runs.
        dialog?.window?.let { window ->
            ScreenCapture.capture(bounds, window, cornerRadius) { bitmap ->
                callback(bitmap, tracking)
            }
        }
    }

    private fun shareToInstagram(sourceUri: Uri?, tracking: Map<String, String>) {
        // If no Instagram intent can be built, nothing is tracked or launched.
        val intent = ShareUtils.createInstagramIntent(context, sourceUri) ?: return
        AppLogger.track("share stats card", tracking + ("choice" to "instagram"))
        instaActivityResultCallback.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The index is stored under CARD_INDEX, where the cards observer reads it to choose the
         * starting card.
         */
        fun newInstance(cardIndex: Int): ShareStatBottomSheet {
            val fragment = ShareStatBottomSheet()
            val args = Bundle()
            args.putInt("CARD_INDEX", cardIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
