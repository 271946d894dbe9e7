/*
 * Supplies the content for pager tab slots: tabContent draws a small badge chosen by the item's
 * badge type, and emptyContent draws nothing for slots that are left blank.
 */
package challenges.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog4.PagerBadgeType
import app.graphics.paint.Color2
import app.graphics.paint.Grey
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.material3.Text
import resources.StringResource
import ui.corner.CornerShapes
import unnamed.TabItem
import java.util.Locale
import com.selmenix.squad.R

/**
 * A null showBadge, or any type other than PurpleDot or Text, reaches the else branch and draws
 * nothing.
 */
val tabContent: @Composable (TabItem) -> Unit =
    { item ->
        when (item.showBadge?.type) {
            // A 6dp purple spacer with the default corner shape serves as the dot.
            PagerBadgeType.PurpleDot -> {
                Spacer(
                    modifier = Modifier
                        .size(6.dp)
                        .background(
                            color = LocalAppColors.current.purple,
                            shape = CornerShapes.defaultShape
                        )
                )
            }

            // Locale.ROOT keeps the uppercase text the same whatever the device locale; the -3dp
            // offset raises the pink label, and because padding comes after background, the pink
            // area includes the padding.
            PagerBadgeType.Text -> {
                Text(
                    text = StringResource.stringResource(R.string.common_new).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .offset(y = (-3).dp)
                        .background(
                            color = LocalAppColors.current.warmPink,
                            shape = CornerShapes.dpShape(4f)
                        )
                        .padding(horizontal = 5.dp, vertical = 4.dp),
                    style = fromFamilyWeight(AppFontFamily.Default, FontWeight.Bold)
                        .withColor(Color2.Grey)
                        .withFontSize(11.sp)
                )
            }

            else -> {}
        }
    }

val emptyContent: @Composable () -> Unit = {}
