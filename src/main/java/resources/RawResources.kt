package resources

import com.selmenix.squad.R

/** The raw resources that the screens play, by their ids. */
object RawResources {
    val onboardingVideo: Int get() = R.raw.onboarding_video
}
