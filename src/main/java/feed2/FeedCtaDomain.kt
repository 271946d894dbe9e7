/*
 * Holds call-to-action data; only id has a default value.
 */
package feed2

data class FeedCtaDomain(
    val id: String = "",
    val text: String,
    val deeplink: String,
    val subtitle: String?,
    val buttonText: String?
)
