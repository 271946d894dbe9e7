package feednavigation

import com.selmenix.navigation.navigator.PublicProfileOrigin

/** Opens another player's profile from the feed tab. */
fun interface OpenPublicProfileFromFeed {
    operator fun invoke(userId: String, origin: PublicProfileOrigin)
}
