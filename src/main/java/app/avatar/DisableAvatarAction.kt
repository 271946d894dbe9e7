/*
 * Builds a new state that keeps the current visible flag but sets the second flag to false.
 */
package app.avatar

class DisableAvatarAction(private val state: AvatarState) {
    operator fun invoke(): AvatarState {
        val visible = state.bottomSheetLayoutState.visible
        // Nothing is written back to state, so callers must use the returned value.
        return state.copy(bottomSheetLayoutState = BottomSheetLayoutState(visible, false))
    }
}
