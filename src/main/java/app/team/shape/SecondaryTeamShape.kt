package app.team.shape

import androidx.compose.ui.geometry.Size
import app.ui.card.PathShape

/**
 * Rounded rectangle card shape.
 */
object SecondaryTeamShape : PathShape(
    viewportSize = Size(87f, 113f),
    pathData = """
        M87 32C87 16.9151 87 9.37258 82.3137 4.68629C77.6274 0 70.0849 0 55 0H32C16.9151 0 9.37258 0 4.68629 4.68629C0 9.37258 0 16.9151 0 32V81C0 96.0849 0 103.627 4.68629 108.314C9.37258 113 16.9151 113 32 113H55C70.0849 113 77.6274 113 82.3137 108.314C87 103.627 87 96.0849 87 81V32Z
    """.trimIndent(),
)
