/*
 * Builds a profile panel that inflates its layout into itself when constructed and gives the
 * do-bet button a background drawable tinted from the card background colour state list. Callers
 * reach the inner card through getcardview and receive the button's clicks through setOnClick.
 */
package com.selmenix.publicprofile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorIds
import com.google.android.material.card.MaterialCardView
import n7.g_2
import n7.i_2
import n7.j_2
import n7.k_2
import profilebinding.DoBetProfileBinding

class DoBetProfileView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: DoBetProfileBinding? = null

    init {
        // The binding is assigned right here, so the getter and click setter below only find it
        // null if inflation itself gives nothing back.
        binding = DoBetProfileBinding.inflate(LayoutInflater.from(context), this)

        binding?.let {
            // Shape model for the button's rounded background drawable
            val shapeDrawable = k_2()
                .v()
                .q(j_2())
                .p(i_2(0.5f))
                .m()

            it.btnDoBet.setBackground(
                g_2(shapeDrawable).apply {
                    // A colour state list is used rather than a single colour, so the tint can
                    // change with the button's pressed or enabled state.
                    Y(
                        ContextCompat.getColorStateList(context, ColorIds.cardBackground)
                    )
                }
            )
        }
    }

    fun getcardview(): MaterialCardView? {
        return binding?.cardView
    }

    fun setOnClick(function: () -> Unit) {
        // The callback is wrapped so that each click calls it with no arguments, and a later call
        // replaces the earlier listener.
        binding?.btnDoBet?.setOnClickListener { function() }
    }
}
