/*
 * Rewards banner UI: a stored composable lambda that renders one of two children based on a
 * Boolean, plus four singleton objects whose invoke() draws PendingBoxCardContent with fixed item
 * values and an empty onClick. Three of them pass a PendingBoxCountSection and one passes a
 * PendingBoxImageSection. The objects hold no state, so each call builds a new item and a new
 * modifier.
 */
package app.unlock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation2.ShrinkingColorText
import app.dialog.y7_2
import com.selmenix.squad.R
import app.ui.modifier.gradientBackground
import f3.u_2
import app.ui3.b_2
import r2.l0_2
import rewards.RewardsModel.PendingBox.PendingBoxCountSection
import rewards.RewardsModel.PendingBox.PendingBoxImageSection
import rewards.RewardsModel.PendingBox.PendingBoxMetadata
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.graphics.paint.m1_2
import w2.b0_2

/**
 * Namespace object only, with no mutable state, so its members can be used from any composition
 * without setup.
 */
internal object RewardsComponents {

    // Progress indicator while the flag is set, otherwise the button title text.
    internal val cachedComposable: @Composable (Boolean) -> Unit = { isLocked ->
        Box(
            i_2.f(Modifier),
            contentAlignment = b_2.a_2.e
        ) {
            // When isLocked is true only this first child is emitted, and the text branch with its
            // string lookup is skipped entirely.
            if (isLocked) {
                y7_2.b(
                    modifier = c_2.a(1.0F, i_2.c(Modifier, 0.6F), false),
                    color = LocalAppColors.current.white,
                    strokeWidth = 2,
                    strokeCap = 1
                )
            } else {
                // The text comes from the rewards_diamonds_locked_button_title string resource,
                // and maxLines = 1 keeps it to a single line.
                ShrinkingColorText(
                    // trailing argument is the default-argument mask
                    modifier = g_2.j(Modifier, 0.0F, 0.0F, 0.0F, 2, 7),
                    text = o2.e_2.b(R.string.rewards_diamonds_locked_button_title),
                    textStyle = l0_2(
                        LocalAppColors.current.white,
                        u_2.e(16),
                        b0_2.u,
                        null,
                        AppFontFamily,
                        null,
                        null,
                        0,
                        null,
                        null,
                        16777176
                    ),
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Declared as an object with operator invoke, so callers write DiamondBannerItem() like a
     * composable function call.
     */
    internal object DiamondBannerItem {
        @Composable
        operator fun invoke() {
            // count is a display string, so grouping such as the space in x33 000 is written into
            // the text rather than formatted.
            PendingBoxCardContent(
                item = PendingBoxCountSection(
                    id = "",
                    title = "Diamonds",
                    count = "x33 000",
                    isLocked = false,
                    model = PendingBoxMetadata(
                        boxId = "ergerg"
                    ), drawableRes = R.drawable.ic_diamond_big
                ),
                modifier = g_2.j(
                    gradientBackground(
                        arrayOf(
                            m1_2.c(0xFF381B58),
                            m1_2.c(0xFF200D3C)
                        ),
                        i_2.i(i_2.h(Modifier), 60),
                        l0.i_2.c(16)
                    ),
                    0.0F, 0.0F, 12, 0.0F, 11
                ),
                onClick = {}
            )
        }
    }

    /**
     * The modifier chain here is written out again in each of the four objects, so changing the
     * banner background or spacing means editing every one of them.
     */
    internal object BundleBannerItem {
        @Composable
        operator fun invoke() {
            // Puts free text, Winter bundle, in the count slot of PendingBoxCountSection, because
            // count accepts any string.
            PendingBoxCardContent(
                item = PendingBoxCountSection(
                    id = "",
                    title = "Claim your",
                    count = "Winter bundle",
                    isLocked = false,
                    model = PendingBoxMetadata(
                        boxId = "ergerg"
                    ), drawableRes = R.drawable.ic_bundle_banner
                ),
                modifier = g_2.j(
                    gradientBackground(
                        arrayOf(
                            m1_2.c(0xFF381B58),
                            m1_2.c(0xFF200D3C)
                        ),
                        i_2.i(i_2.h(Modifier), 60),
                        l0.i_2.c(16)
                    ),
                    0.0F, 0.0F, 12, 0.0F, 11
                ),
                onClick = {}
            )
        }
    }

    internal object ChampsBagBannerItem {
        @Composable
        operator fun invoke() {
            // The only banner using PendingBoxImageSection: it carries subtitle instead of count,
            // has no drawableRes, and has its own boxId next to the one inside model.
            PendingBoxCardContent(
                item = PendingBoxImageSection(
                    id = "",
                    title = "Claim your",
                    subtitle = "Champs bag",
                    isLocked = false,
                    model = PendingBoxMetadata(
                        boxId = "ergerg"
                    ), boxId = ""
                ),
                modifier = g_2.j(
                    gradientBackground(
                        arrayOf(
                            m1_2.c(0xFF381B58),
                            m1_2.c(0xFF200D3C)
                        ),
                        i_2.i(i_2.h(Modifier), 60),
                        l0.i_2.c(16)
                    ),
                    0.0F, 0.0F, 12, 0.0F, 11
                ),
                onClick = {}
            )
        }
    }

    internal object LockedDiamondBannerItem {
        @Composable
        operator fun invoke() {
            // Uses the same arguments as DiamondBannerItem except isLocked = true, so edits to one
            // should be mirrored in the other to keep them matching.
            PendingBoxCardContent(
                item = PendingBoxCountSection(
                    id = "",
                    title = "Diamonds",
                    count = "x33 000",
                    isLocked = true,
                    model = PendingBoxMetadata(
                        boxId = "ergerg"
                    ), drawableRes = R.drawable.ic_diamond_big
                ),
                modifier = g_2.j(
                    gradientBackground(
                        arrayOf(
                            m1_2.c(0xFF381B58),
                            m1_2.c(0xFF200D3C)
                        ),
                        i_2.i(i_2.h(Modifier), 60),
                        l0.i_2.c(16)
                    ),
                    0.0F, 0.0F, 12, 0.0F, 11
                ),
                onClick = {}
            )
        }
    }
}
