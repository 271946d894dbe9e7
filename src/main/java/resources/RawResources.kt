package resources

import com.selmenix.squad.R

/** The raw resources that the screens play, by their ids. */
object RawResources {
    val onboardingVideo: Int get() = R.raw.onboarding_video
    val unlockDay1: Int get() = R.raw.selmenix_one_gem
    val unlockDay2: Int get() = R.raw.selmenix_gem_2
    val unlockDay3: Int get() = R.raw.selmenix_gem_3
    val unlockDay4: Int get() = R.raw.selmenix_gem_few
    val unlockDay5: Int get() = R.raw.selmenix_gem_normal
    val unlockDay6: Int get() = R.raw.selmenix_gem_lot
}
