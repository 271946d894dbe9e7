package app.youtube

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenController() {
    @JvmField
    var player: e50.e_2? = null

    @JvmField
    val scope: GlobalScope = GlobalScope

    @JvmField
    val fullscreenViewState: MutableStateFlow<View?> = MutableStateFlow(null)

    /**
     * The same flow as fullscreenViewState, not a copy: writes show in both.
     */
    @JvmField
    val fullscreenViewStateFlow: MutableStateFlow<View?> = fullscreenViewState
}
