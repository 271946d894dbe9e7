/*
 * Builds a new state that keeps the current visible flag but sets the second flag to true.
 */
package app.avatar

class EnableAvatarAction(private val state: AvatarState) {
    operator fun invoke(): AvatarState {
        val visible = state.bottomSheetLayoutState.visible
        // Callers must use the returned value, because the held state is not reassigned.
        return state.copy(bottomSheetLayoutState = BottomSheetLayoutState(visible, true))
    }
}
