package app.friends.ui3

/**
 * State of the contacts permission on the invite tab: granted, refused, or being asked.
 */
enum class ContactPermission {
    Enable,
    Disabled,
    Loading
}
