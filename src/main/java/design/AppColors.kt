package design

import com.selmenix.squad.R

/** Colour resources of the view screens: the brand colour and the stroke of placeholder buttons. */
object AppColors {
    val PRIMARY: Int get() = R.color.selmenixPurple
    val PLACEHOLDER_STROKE: Int get() = R.color.placeholderButtonBackground
}
