package app.team.shape

import androidx.compose.ui.geometry.Size
import app.ui.card.PathShape

/**
 * Horizontally flipped version of PrimaryTeamShape.
 */
object MirroredTeamShape : PathShape(
    viewportSize = Size(110f, 153f),
    pathData = """
        M0 33.9913C0 16.7843 0 8.18075 5.53216 3.39505C11.0643 -1.39064 19.5782 -0.152256 36.6061 2.32452L82.6061 9.01543C95.6695 10.9156 102.201 11.8656 106.101 16.3733C110 20.8809 110 27.4813 110 40.6822V121C110 136.085 110 143.627 105.314 148.314C100.627 153 93.0849 153 78 153H32C16.9151 153 9.37258 153 4.68629 148.314C0 143.627 0 136.085 0 121V33.9913Z
    """.trimIndent(),
)
