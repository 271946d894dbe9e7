/*
 * A callback that takes a user id and the public profile origin.
 */
package gamesnavigation

import com.selmenix.navigation.navigator.PublicProfileOrigin

fun interface OpenPublicProfileFromGames {
    operator fun invoke(userId: String, origin: PublicProfileOrigin)
}
