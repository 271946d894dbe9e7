package app.team.shape

import androidx.compose.ui.geometry.Size
import app.ui.card.PathShape

/**
 * Rounded card shape with a slanted top edge.
 */
object PrimaryTeamShape : PathShape(
    viewportSize = Size(110f, 153f),
    pathData = """
        M110 33.9913C110 16.7843 110 8.18075 104.468 3.39505C98.9357 -1.39064 90.4218 -0.152256 73.3939 2.32452L27.3939 9.01543C14.3305 10.9156 7.79882 11.8656 3.89941 16.3733C0 20.8809 0 27.4813 0 40.6822V121C0 136.085 0 143.627 4.68629 148.314C9.37258 153 16.9151 153 32 153H78C93.0849 153 100.627 153 105.314 148.314C110 143.627 110 136.085 110 121V33.9913Z
    """.trimIndent(),
)
