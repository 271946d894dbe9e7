/*
 * Draws the paywall dialog body. While loading it shows a centred spinner. Otherwise it shows a
 * looping Lottie background behind a column holding the brand image, a gradient title, a
 * switchable perks-or-plans area, the purchase button, an optional club banner and the season
 * timer. The paywall's showDetails flag drives two things: it hides the animation, and it makes
 * the AnimatedContent swap between the perk summary and the full plan list. The animation's image
 * slots are filled from the paywall avatar and a bundled user icon once the composition has
 * loaded. The callbacks are never called here; they are only handed to the child button and banner
 * composables.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall.PerkRow
import app.paywall.PlanList
import app.paywall.SeeAllButton
import app.paywall.TelsaToBuyButton
import app.seasonend.SeasonEnd
import app.season.ui.DialogUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.ui2.ClubBanner
import app.ui2.ClubBannerSeeMoreConfig
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R

/**
 * Holds no state of its own; PaywallDialogContent builds it inside the Crossfade lambda, and every
 * value is read from paywall at composition time.
 */
internal class TelsaToPaywallDialog(
    private val paywall: DialogUi,
    private val onPurchase: () -> Unit,
    private val onDetails: () -> Unit,
    private val onClubClick: () -> Unit
) {

    @Composable
    operator fun invoke(isBrandImageLoading: Boolean) {
        if (isBrandImageLoading) {
            // contentAlignment is TopStart, but the indicator overrides it with align(Center), so
            // the spinner sits in the middle of the full-size box.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier.size(75.dp).align(Alignment.Center),
                    color = LocalAppColors.current.accent,
                    strokeWidth = 4.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        } else {
            // The composition loads asynchronously and stays null until it is ready, so at first
            // the slot filling is skipped and LottieAnimation has nothing to draw.
            val animComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dialog_sp))
            val resources = LocalContext.current.resources
            // The icon is decoded from resources once and kept across recompositions by remember.
            var avatarBitmapAsset by remember {
                mutableStateOf(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_user_holo
                    )
                )
            }

            // Runs on each recomposition once the composition exists; slot keys that are missing
            // are skipped by the safe calls, and a null avatar leaves image_0 untouched.
            animComposition?.images?.let { images ->
                // Fill the animation's image slots with the paywall image and the default user icon
                paywall.avatar?.let { image ->
                    images["image_0"]?.bitmap = Bitmap.createScaledBitmap(image, 294, 600, false)
                }
                // The user icon is always scaled to a square with filtering off, whether or not an
                // avatar was supplied.
                images["image_1"]?.bitmap = Bitmap.createScaledBitmap(avatarBitmapAsset, 187, 187, false)
            }

            // Hides the background animation while details are shown, so the plan list is drawn
            // without it.
            AnimatedVisibility(
                visible = !paywall.showDetails,
                modifier = Modifier.fillMaxSize()
            ) {
                LottieAnimation(
                    animComposition,
                    Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillWidth
                )
            }
            // Emitted after the animation, so in a stacking parent such as the caller's Crossfade
            // box it draws above it.
            Column(
                Modifier.fillMaxSize().padding(top = 27.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.brand_sp_dialog),
                    contentDescription = null,
                    modifier = Modifier.height(34.dp),
                    contentScale = ContentScale.FillHeight,
                )
                Spacer(Modifier.height(8.dp))
                // The title takes 77.6 percent of the column width, is cut with an ellipsis after
                // two lines, and is painted with a three-stop gradient brush.
                Text(
                    text = stringResource(R.string.super_pass_paywall_title),
                    modifier = Modifier.fillMaxWidth(fraction = 0.776f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        brush = Brush.linearGradient(listOf(Color(0xFFF6BDFF), Color(0xFFBDDFFF), Color.White)),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                // Weight 1 gives this area whatever height is left after the fixed-size siblings
                // are measured, so only this area shrinks or grows with the dialog.
                AnimatedContent(
                    paywall.showDetails, label = "show_details_animation", modifier = Modifier.fillMaxWidth().weight(
                        fill = true, weight = 1f
                    )
                ) { showDetails ->
                    if (showDetails) {
                        Column(Modifier.fillMaxSize()) {
                            // With no rewardsDetails the details page is just an empty column.
                            paywall.rewardsDetails?.let {
                                PlanList(
                                    Modifier.fillMaxSize().padding(horizontal = 24.dp).padding(top = 16.dp, bottom = 8.dp),
                                    plans = it
                                )
                            }
                        }
                    } else {
                        Column(
                            Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This weighted spacer pushes the perk row and the See All button to
                            // the bottom of the area.
                            Spacer(Modifier.weight(1f))
                            paywall.rewardsSummary?.let {
                                // The fraction applies to the area's height; for example, in a
                                // 400dp area the perk row is 0.275 × 400 = 110dp tall.
                                PerkRow(Modifier.fillMaxHeight(0.275f), perks = it)
                                // The gap exists only together with a perk row, so a null summary
                                // leaves the button alone under the spacer.
                                Spacer(Modifier.height(16.dp))
                            }
                            SeeAllButton(
                                Modifier.fillMaxWidth().fillMaxHeight(0.135f).padding(horizontal = 24.dp),
                                onDetails
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The purchase button is always shown, and its content comes from
                // paywall.purchase.
                TelsaToBuyButton(purchaseUi = paywall.purchase, onClick = onPurchase)
                Spacer(Modifier.height(12.dp))
                // The banner and its trailing gap appear only when displayClubSave is non-null;
                // the value is converted with toInt before it fills the string's format argument.
                paywall.displayClubSave?.let {
                    ClubBanner(
                        Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 24.dp),
                        ClubBannerSeeMoreConfig(
                            stringResource(R.string.super_pass_paywall_club_banner, it.toInt())
                        ),
                        onSeeMore = onClubClick
                    )
                    Spacer(Modifier.height(12.dp))
                }
                // The timer row closes the column at a fixed 29dp height, and paywall.timer is
                // passed to it unchanged.
                SeasonEnd(Modifier.height(29.dp), paywall.timer)
            }
        }
    }
}
