package app.home

import com.selmenix.features.home.ui.HomeViewModel

/**
 * Usable wherever a suspend (Boolean) -> Unit is expected.
 */
class ResetFlagSuspend(
    private val viewModel: HomeViewModel,
) : suspend (Boolean) -> Unit {
    // The emitted value is ignored; the flag is always cleared.
    override suspend fun invoke(flag: Boolean) {
        viewModel.squadsDotManager.flagState.value = false
    }
}
