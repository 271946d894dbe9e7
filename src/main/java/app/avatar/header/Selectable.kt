/*
 * Gives selector states a read-only selected flag, implemented by AvatarHeaderSelectorState.
 */
package app.avatar.header

interface Selectable {
    val selected: Boolean
}
