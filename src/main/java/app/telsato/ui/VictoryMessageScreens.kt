/*
 * Wraps the pass badge composables in fixed sizes and sample content. It provides a full-size
 * switch between active and inactive badges, 32 dp full-width strips of each badge, and a
 * full-width message badge shown either uncentered or centered.
 */
package app.telsato.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpinnerVisibilityLambda {
    @Composable
    operator fun invoke(visible: Boolean) {
        // visible only chooses which badge fills the space. When it is false the inactive badge is
        // drawn, so a badge is shown in both cases.
        if (visible) ActivePassBadge(
            Modifier
                .fillMaxSize()
        )
        else InactivePassBadge(
            Modifier
                .fillMaxSize()
        )
    }
}

object ActivePassBadgeLambda {
    @Composable
    operator fun invoke() {
        ActivePassBadge(
            Modifier
                .height(32.dp)
                .fillMaxWidth()
        )
    }
}

object InactivePassBadgeLambda {
    @Composable
    operator fun invoke() {
        InactivePassBadge(
            Modifier
                .height(32.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * This shares its literal message with VictoryMessageCenteredLambda, and only the center flag
 * passed to PassBadge differs.
 */
object VictoryMessageLambda {
    @Composable
    operator fun invoke() {
        PassBadge(
            modifier = Modifier.fillMaxWidth(),
            message = "You only need one victory to move to the next level", center = false
        )
    }
}

object VictoryMessageCenteredLambda {
    @Composable
    operator fun invoke() {
        PassBadge(
            modifier = Modifier.fillMaxWidth(),
            message = "You only need one victory to move to the next level", center = true
        )
    }
}
