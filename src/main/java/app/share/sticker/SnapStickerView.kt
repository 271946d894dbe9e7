/*
 * A ConstraintLayout that inflates its sticker layout into itself when it is constructed and
 * exposes the generated binding.
 */
package app.share.sticker

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SnapStickerBinding

/**
 * Sticker view inflated from the snap_sticker_view layout.
 */
class SnapStickerView(context: Context) : ConstraintLayout(context, null) {

    /**
     * attachToParent = true adds the inflated views as children of this view right away.
     */
    val binding: SnapStickerBinding = SnapStickerBinding.inflate(LayoutInflater.from(context), this, true)
}
