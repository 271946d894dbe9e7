package compose.widgets2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter as PainterHandle
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon

/**
 * Applied only when the painter reports no usable intrinsic size.
 */
val defaultIconModifier: Modifier = Modifier.size(24.dp)

/**
 * Draw a tinted Icon.
 *
 * @param painter Painter to be drawn.
 * @param contentDescription Label used by accessibility services to describe what this icon represents.
 * @param modifier Optional [Modifier] for this element.
 * @param tint Tint to be applied to [painter]. If [Color.Unspecified] is provided, then no tint is applied.
 */
@Composable
fun drawIcon(
    painter: PainterHandle,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color =
        LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // Remembered per tint so recompositions reuse the same filter. Color.Unspecified yields no
    // filter at all.
    val colorFilter = remember(tint) {
        if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    }
    // Without a description no semantics are added, so the icon exposes neither a label nor the
    // image role.
    val semanticsModifier =
        if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                role = Role.Image
            }
        } else {
            Modifier
        }
    // Painters without a usable intrinsic size get the default icon size.
    val sizeModifier =
        if (painter.intrinsicSize == Size.Unspecified ||
            painter.intrinsicSize.let { it.width.isInfinite() && it.height.isInfinite() }
        ) {
            // This applies only when the size is unspecified or both sides are infinite. A painter
            // with one finite side gets no default size.
            defaultIconModifier
        } else {
            Modifier
        }
    // The size is applied before paint so the painter draws within that size. Semantics are added
    // last.
    Box(
        modifier
            .then(sizeModifier)
            .paint(
                painter = painter,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter
            )
            .then(semanticsModifier)
    )
}

/**
 * Draw a tinted vector icon without a content description.
 */
@Composable
fun drawIconWithPainter(
    icon: VectorIcon,
    modifier: Modifier = Modifier,
    tint: Color =
        LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // The description is always null here, so this icon never gets semantics.
    drawIcon(
        painter = rememberVectorPainter(icon),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}

/** [drawIcon] under the name that the screens call; without a description the icon is decorative. */
object TintedIcon {
    @Composable
    operator fun invoke(
        painter: PainterHandle,
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    ) = drawIcon(painter, contentDescription, modifier, tint)
}
