package app.ads

/**
 * How a rewarded ad ended: watched to the end, skipped, or not loaded or shown at all.
 */
enum class AdsLoadState { Completed, Skipped, Failed }
