/*
 * Finishes binding one avatar cell and is posted by the adapter to the cell's root view, so it
 * runs later on the UI thread. It wires the click listener, sets the stacking elevation, queues a
 * Coil image load with a stroked placeholder, and gives the image view a white stroke.
 */
package app.squad.avatars

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import coil.imageLoader
import coil.request.ImageRequest

import com.selmenix.squad.R

import databinding.SquadAvatarBinding

import squad.AvatarItem

import app.ui4.buildShapeDrawableDefaults

class AvatarSetupTask(
    val binding: SquadAvatarBinding,
    val elevation: Int,
    val model: AvatarItem.Avatar,
    val holder: SquadAvatarsAdapter.AvatarViewHolder
) : Runnable {
    override fun run() {
        binding.root.setOnClickListener(AvatarClickListener(holder = holder))
        // The adapter computes elevation as itemCount - position, so earlier avatars draw above
        // the later ones they overlap.
        binding.root.elevation = elevation.toFloat()
        with(binding.ivAvatar) {
            // The request targets this view, so the loaded image replaces the placeholder once
            // Coil finishes.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(model.url)
                    .target(this)
                    .placeholder(
                        buildShapeDrawableDefaults(
                            strokeWidth = 0.3F,
                            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.strokeColor)),
                        )
                    )
                    .build()
            )
            shapeAppearanceModel = shapeAppearanceModel.toBuilder().build()
            strokeWidth = 10F
            strokeColor = binding.root.context.getColor(R.color.white).let {
                ColorStateList.valueOf(it)
            }
        }
    }
}
