package reward

import androidx.annotation.DrawableRes

/** The reward item of a week as the recap card draws it. */
class Rewards(@DrawableRes private val icon: Int?) {
    @DrawableRes
    fun icon(): Int? = icon
}
