package ad

/**
 * Where a rewarded video was shown; WatchAd logs its value.
 */
class RewardedVideoPlacement(val value: String)
