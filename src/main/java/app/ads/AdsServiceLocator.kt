/*
 * Lets composables read the AdsRepository; reading it with no provider throws.
 */
package app.ads

import androidx.compose.runtime.staticCompositionLocalOf

val adsService = staticCompositionLocalOf<AdsRepository> {
    error("No AdsService provided")
}
