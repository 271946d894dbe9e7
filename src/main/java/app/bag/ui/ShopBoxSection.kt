/*
 * Shows the shop box body for a BundleContent. While state.isLoading is true it shows a small
 * spinner; otherwise it shows a heading, an optional subtitle, a divider and one bag summary per
 * section. The background comes from AccountFragmentKt's shared banner and backgroundColor, passed
 * through BannerConverter.decorate. Crossfade animates between the loading and loaded layouts
 * whenever isLoading changes.
 */
package app.bag.ui

import account.AccountFragmentKt
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import bundleui.BundleContent
import app.theme.AbcGravityFonts
import app.theme.AppTextStyles as TextStyles

/**
 * Apart from the modifier and the content state, the inputs come from AccountFragmentKt's shared
 * values, which are read on each composition.
 */
@Composable
fun ShopBoxSection(
    modifier: Modifier = Modifier,
    state: BundleContent
) {
    Column(modifier = modifier) {
        // The themed modifier is built from a fresh Modifier, so it applies only to the Crossfade
        // area while the caller's modifier stays on the outer Column. The background is chained
        // after whatever decorate returns, so it is applied inside those modifiers.
        val themeBackground = BannerConverter.decorate(Modifier, AccountFragmentKt.banner)
            .background(AccountFragmentKt.backgroundColor)

        // Crossfade keys on the Boolean isLoading, so it fades only when loading starts or ends.
        // Changes to the title or sections while loaded recompose without a fade.
        Crossfade(
            targetState = state.isLoading,
            modifier = themeBackground,
            label = "loading_transition"
        ) { loading ->
            Box(modifier = Modifier.fillMaxSize()) {
                // The branch tests the lambda's loading value, not state.isLoading, so during a
                // fade the outgoing and incoming layouts each draw their own branch.
                if (loading) {
                    // With no progress value the spinner is indeterminate. It is pinned 24dp below
                    // the top centre and drawn in faint white with round stroke ends.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .size(24.dp)
                            .align(Alignment.TopCenter),
                        color = Color.White.copy(alpha = 0.2f),
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    // Modifier order matters here. The 16dp horizontal padding and the 32dp top
                    // and AccountFragmentKt.bottomPadding bottom padding come first, and
                    // navigationBarsPadding then adds the system bar inset inside them, so content
                    // clears both.
                    Column(
                        modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp)
                                .padding(top = 32.dp, bottom = AccountFragmentKt.bottomPadding)
                                .navigationBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The heading comes from a string resource, not from state, so it is the
                        // same for every BundleContent.
                        Text(
                            text = stringResource(id = R.string.shop_box_title),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontStyle = FontStyle.Italic,
                                fontFamily = AbcGravityFonts.condensed
                            )
                        )

                        // A null title skips both the subtitle and its 16dp gap, leaving only the
                        // 24dp gap between the heading and the divider.
                        state.title?.let { subtitle ->
                            Spacer(modifier = Modifier.height(16.dp))
                            // The style copies titleTextStyle and overrides only color and weight,
                            // so its size and family are kept.
                            Text(
                                text = subtitle,
                                style = TextStyles.titleTextStyle.copy(
                                    color = Color.White.copy(alpha = 0.8f),
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        // A full-width Spacer 1dp high with a background forms the divider line,
                        // with 24dp gaps above and below it.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(4283695487L))
                        )

                        Spacer(modifier = Modifier.height(24.dp))

                        // If the sections list is empty, nothing follows the divider's lower gap.
                        // Otherwise renderBagSummary draws each item at full width, in list order.
                        state.sections.forEachIndexed { index, item ->
                            renderBagSummary(modifier = Modifier.fillMaxWidth(), state = item)

                            // The last item gets a shorter gap below it
                            val isLastItem = index == state.sections.lastIndex
                            // For example, three sections get gaps of 32dp, 32dp and then 13dp,
                            // while a single section gets only the 13dp gap.
                            Spacer(
                                modifier = Modifier.height(
                                    if (isLastItem) 13.dp else 32.dp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
