package aa

/** The screen a feature (such as a friend's profile sheet) was opened from. */
enum class FeatureSource {
    FRIENDS
}
