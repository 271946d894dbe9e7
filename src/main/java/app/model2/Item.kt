/*
 * Common Item contract: each implementation exposes an id that may be null and is also an
 * AvatarFrameType.
 */
package app.model2

internal interface Item : AvatarFrameType {
    val id: String?
}
