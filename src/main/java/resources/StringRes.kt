package resources

import com.selmenix.squad.R

/** The string resources that the screens name, by their ids. */
object StringRes {
    val onboarding_step: Int get() = R.string.onboarding_step
    val nameLengthCounter: Int get() = R.string.nameLengthCounter
}
