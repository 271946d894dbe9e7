/*
 * By default the text is empty, the type is Two and no button is shown.
 */
package app.privacy

data class FriendsEmptyViewState(
    val text: String = "",
    val type: EmptyViewType = EmptyViewType.Two,
    val buttonVisible: Boolean = false,
)
