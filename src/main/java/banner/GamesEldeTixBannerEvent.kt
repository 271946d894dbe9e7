/*
 * One-off events for the banner; ShowAds asks the banner to show an ad.
 */
package banner

sealed class GamesEldeTixBannerEvent {
    data object ShowAds : GamesEldeTixBannerEvent()
}
