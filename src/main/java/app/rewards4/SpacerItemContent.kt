package app.rewards4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SpacerItemContent(
    private val height: Float
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The height value is taken as dp by SpacerWidth.
        ui.autosize.SpacerWidth(
            height
        )
    }
}
