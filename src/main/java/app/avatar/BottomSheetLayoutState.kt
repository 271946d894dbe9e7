/*
 * Two immutable flags for the bottom sheet layout, held inside AvatarState.
 */
package app.avatar

data class BottomSheetLayoutState(
    val visible: Boolean,
    val enableSmall: Boolean,
)
