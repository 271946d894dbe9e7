package ads

import androidx.compose.runtime.staticCompositionLocalOf
import app.ads.AdsRepository

/** The ads service of the screens; the host provides its own (the activity's adsService), else a new one. */
val LocalAdsService = staticCompositionLocalOf { AdsRepository() }
