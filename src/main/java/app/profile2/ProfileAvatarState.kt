/*
 * Avatar display state that starts out loading, with empty body and background text.
 */
package app.profile2

data class ProfileAvatarState(
    val isLoading: Boolean = true,
    val body: String = "",
    val background: String = "",
)
