/*
 * Shows a squad winner card in a bottom sheet and lets the user share a screenshot of it.
 * newInstance stores the squad id and public flag in the arguments, and onCreateView reads them
 * back to set up the view model. It then observes the view model's state to fill in the card. Both
 * share buttons capture the goatStats view from the dialog window and save the bitmap to a Uri.
 * One button sends that Uri to an Instagram story, and the other opens a system chooser that
 * reports the picked target to ShareIntentReceiver.
 */
package com.selmenix.squad.share

import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.share.ShareIntentModel
import bottomsheet.BaseBottomSheet
import coil.load
import com.selmenix.common.ShareIntentReceiver
import com.selmenix.squad.databinding.ShareGoatBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import common.ScreenCapture
import common.ShareHelper
import java.util.UUID
import ok.setGradient
import app.logging.Analytics.Tracker as EventTracker

@AndroidEntryPoint
class ShareGoatBottomSheet : BaseBottomSheet() {

    private val viewModel: ShareGoatViewModel by viewModels()

    // The result of the Instagram share is not used
    private val instaActivityResultCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept only in this local variable, so the observer and click listeners
        // below are what hold on to it for the view's lifetime.
        val binding = ShareGoatBottomSheetBinding.inflate(layoutInflater, container, false)

        bindUi(binding)
        subscribeUi(binding)

        return binding.root
    }

    private fun bindUi(binding: ShareGoatBottomSheetBinding) {
        // Logged each time the view is created, so a recreated view logs the event again.
        EventTracker.logEvent("open squad winner card", null)
        // With no SQUAD_ID argument the view model is never set up, and the card keeps its layout
        // defaults; a missing public flag reads as false.
        arguments?.getString("SQUAD_ID")?.let { squadId ->
            viewModel.setUpViewModel(squadId, arguments?.getBoolean(EXTRA_IS_PUBLIC) ?: false)
        }
    }

    private fun subscribeUi(binding: ShareGoatBottomSheetBinding) {
        // The observer does nothing when getNonHandledData returns null.
        viewModel.state.observe(viewLifecycleOwner) { it.getNonHandledData()?.let { state ->
            when (state) {
                is ShareGoatViewModel.State.updateModel -> {
                    val listColors = Color.parseColor("#FFF500")
                    val endColor = Color.parseColor("#FDB699")
                    binding.tvGoat.setTextColor(endColor)
                    binding.tvRankAndCoins.text = state.rankAndCoins
                    // The array order puts endColor on the left and listColors on the right; the
                    // plain text colour set above is endColor too.
                    binding.tvGoat.setGradient(intArrayOf(endColor, listColors), GradientDrawable.Orientation.LEFT_RIGHT)

                    binding.ivAvatar.load(state.avatarUrl)
                    binding.tvName.text = state.name
                    binding.tvSquadName.text = state.squadName
                    // The count is turned into a String because passing an Int to a TextView's
                    // text would be taken as a string resource id.
                    binding.tvSquadMembersCount.text = state.squadUserCount.toString()
                }
            }
        } }

        // If the dialog has no window the click does nothing; the share runs inside the capture
        // callback, not right away.
        binding.btnInsta.setOnClickListener {
            dialog?.window?.let { window ->
                ScreenCapture.captureWindow(binding.goatStats, window) { bitmap ->
                    val uri = ShareHelper.saveBitmapToUri(requireContext(), bitmap, UUID.randomUUID().toString())
                    // The saved Uri may be null, and shareToInsta passes it on as is.
                    shareToInsta(uri)
                }
            }
        }

        binding.btnMore.setOnClickListener {
            dialog?.window?.let { window ->
                ScreenCapture.captureWindow(binding.goatStats, window) { bitmap ->
                    val uri = ShareHelper.saveBitmapToUri(requireContext(), bitmap, UUID.randomUUID().toString())

                    // When saving fails and the Uri is null, no chooser is shown.
                    uri?.let {
                        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/jpeg"
                            // The ClipData together with FLAG_GRANT_READ_URI_PERMISSION gives the
                            // chosen app read access to the image Uri.
                            clipData = ClipData.newRawUri(null, it)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            putExtra(Intent.EXTRA_STREAM, uri)
                        }

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // refreshes its extras on every share; it is immutable, so the receiver
                        // cannot change it.
                        val trackerPendingIntent =
                            PendingIntent.getBroadcast(
                                requireContext(), 0,
                                Intent(requireContext(), ShareIntentReceiver::class.java).apply {
                                    putExtra(
                                        "RECEIVER_PARCELABLE_EXTRA",
                                        Bundle().apply {
                                            putParcelable(
                                                "SHARE_INTENT_MODEL",
                                                ShareIntentModel("share squad winner card", emptyMap())
                                            )
                                        }
                                    )
                                },
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        // The IntentSender passed here is fired by the system once the user picks
                        // a target, which lets ShareIntentReceiver log the share.
                        val shareIntent = Intent.createChooser(sendIntent, null, trackerPendingIntent?.intentSender)
                        startActivity(shareIntent)
                    }
                }
            }
        }
    }

    fun shareToInsta(uri: Uri?) {
        // If the fragment is detached, context is null: the fallback package name is used and no
        // permission is granted.
        val context = context
        val app = context?.packageName ?: "com.selmenix.social"

        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.putExtra("source_application", app)
        intent.type = "image/png"
        intent.putExtra("interactive_asset_uri", uri)

        // Optional - Add a background gradient
        intent.putExtra("top_background_color", "#7D828E")
        intent.putExtra("bottom_background_color", "#FFFFFF")

        // Grant Permission in order to have the rights to share to IG stories
        context?.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Opening Story
        if (context?.packageManager?.resolveActivity(intent, 0) != null) {
            // The event is logged and the story opened only when some activity resolves the
            // intent, so nothing happens when Instagram is absent.
            EventTracker.logEvent("share squad winner card", mapOf("choice" to "instagram"))
            instaActivityResultCallback.launch(intent)
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read by bindUi.
         */
        const val EXTRA_IS_PUBLIC = "IS_PUBLIC_EXTRA"

        /**
         * Builds the sheet with the arguments that bindUi expects.
         */
        fun newInstance(selectedSquadId: String, isPublic: Boolean): ShareGoatBottomSheet {
            return ShareGoatBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("SQUAD_ID", selectedSquadId)
                    putBoolean(EXTRA_IS_PUBLIC, isPublic)
                }
            }
        }
    }
}
