package socialnavigation

import com.selmenix.navigation.navigator.PublicProfileOrigin

/** Opens another player's profile from the social tab. */
fun interface OpenPublicProfileFromSocial {
    operator fun invoke(userId: String, origin: PublicProfileOrigin)
}
