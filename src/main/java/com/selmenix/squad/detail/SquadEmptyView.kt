/*
 * A custom ConstraintLayout that shows a squad code and lets the user share it as an invite link
 * or copy it to the clipboard. The constructor inflates the layout into this view and queues a
 * corner-radius runnable for the code text. setSquadId then fills in the text and attaches both
 * click listeners. Until it is called, the buttons have no listeners and do nothing.
 */
package com.selmenix.squad.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.InviteLinkSharer
import app.media.ShareTarget
import app.ui4.CornerRadiusRunnable
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadEmptyViewBinding

class SquadEmptyView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

    private var binding: SquadEmptyViewBinding? = null

    init {
        // Passing this as the parent attaches the inflated views as children of this layout, so
        // nothing else needs to add them.
        binding = SquadEmptyViewBinding.inflate(LayoutInflater.from(context), this)

        binding?.run {
            tvCode.run {
                // The runnable is posted rather than run directly, so it runs on a later pass of
                // the UI thread's queue, after the constructor returns.
                post(
                    CornerRadiusRunnable(
                        10F,
                        tvCode,
                        true
                    )
                )
            }
        }
    }

    fun setSquadId(squadId: String, function: () -> Unit = {}) {
        binding?.run {
            tvCode.setText(squadId)
            tvCode.setText(squadId)

            // Each call to setSquadId replaces both listeners, so taps always use the most recent
            // squadId and callback.
            btnShareCode.setOnClickListener {
                val link = InviteLinkSharer.buildInviteLink(
                    squadId,
                    ShareTarget.SQUAD,
                )
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                }.also { intent ->
                    context.startActivity(Intent.createChooser(intent, null))
                }
            }

            tvCopy.setOnClickListener {
                function()
                // If the service does not cast to ClipboardManager, the cast yields null and the
                // copy is skipped, but the toast still shows.
                val clipboard = (context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as? ClipboardManager)
                val clip = ClipData.newPlainText("text", squadId)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    context,
                    context.getString(R.string.common_copy),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
