package deeplink

/**
 * Where a link to a profile came from.
 */
enum class LinkSource {
    DEEPLINK
}
