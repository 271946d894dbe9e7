/*
 * Builds the onboarding screen: a background image, a title, a row of three avatars that keep
 * cycling through the branodor drawables, a subtitle, a description and a diamond refund badge fed
 * by the view model's UI state, and a call-to-action button. The screen reads uiStateFlow,
 * forwards button clicks to the view model and calls onClose when the view model emits
 * OnboardingEvent.Idle. AvatarPreviewRow runs one endless coroutine that, every two seconds, asks
 * cycleDrawable for the next drawable and index for one slot, moving through the slots left to
 * right. LoadingIndicator then crossfades that slot to its new image. While loading, shimmering
 * placeholders cover the description and the badge.
 */
package com.selmenix.telsato.ui.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.ButtonWithText as Button
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.selmenix.squad.R
import app.flowstate.CollectEffects
import kotlinx.coroutines.delay
import app.animation2.OutlinedTextContent
import app.theme.AppFontFamily as OmadaBodyFontFamily
import app.theme.SelmenixColors
import app.theme.AppFontFamily as OmadaFontFamily

/**
 * The order of this list is the order the avatar slots cycle through, and cycleDrawable wraps from
 * the last entry back to the first; the list is built on first access.
 */
private val branodorDrawables: List<Int> by lazy {
    listOf(
        R.drawable.branodor_1,
        R.drawable.branodor_2,
        R.drawable.branodor_3,
        R.drawable.branodor_4,
        R.drawable.branodor_5,
        R.drawable.branodor_6,
        R.drawable.branodor_7,
        R.drawable.branodor_8,
        R.drawable.branodor_9
    )
}

// Shimmering placeholder drawn over the content while [visible] is true.
@Composable
fun Modifier.borderedModifier(
    visible: Boolean,
    color: Color = Color.Unspecified
): Modifier = placeholder(
    visible = visible,
    color = color,
    shape = RoundedCornerShape(12.dp),
    highlight = PlaceholderHighlight.shimmer(SelmenixColors().placeholderHighlight),
    contentFadeTransitionSpec = { tween() }
)

/**
 * Width fraction shared by the subtitle, description, badge and button, so all four span 92% of
 * the column width and line up.
 */
val avatarScale: Float by lazy { 0.92f }
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    avatarDrawable: Int
) {
    // Crossfade is keyed on the drawable id, so a new id fades the old image out and the new one
    // in over 1000 ms, half of the two-second gap between slot changes in AvatarPreviewRow.
    Crossfade(
        targetState = avatarDrawable, animationSpec = tween(1000),
        modifier = modifier
    ) { avatar ->
        Image(painter = painterResource(avatar), contentDescription = null)
    }
}

// Three sample avatars that keep cycling through the branodor drawables.
@Composable
fun AvatarPreviewRow(
    modifier: Modifier = Modifier
) {

    // Position in branodorDrawables of the most recently shown drawable; it starts at 2 because
    // the third slot starts on branodor_3, so the first step shows branodor_4.
    var index by remember { mutableStateOf(2) }
    // Each slot keeps its drawable id in its own state, and the three slots start on the first
    // three drawables.
    var firstAvatar by remember { mutableStateOf(branodorDrawables[0]) }
    var secondAvatar by remember { mutableStateOf(branodorDrawables[1]) }
    var thirdAvatar by remember { mutableStateOf(branodorDrawables[2]) }

    // Keyed on Unit, the loop starts once when the row enters composition and is cancelled when it
    // leaves, at whichever delay it is suspended in.
    LaunchedEffect(Unit) {
        while (true) {
            delay(2000)
            // Each step passes the right-hand neighbour's current drawable, with the third slot
            // wrapping to the first, and stores the returned index. Trace: index 2 gives the first
            // slot branodor_4 and index 3, then the second slot gets branodor_5 and the third
            // branodor_6, and one full pass takes six seconds.
            index = cycleDrawable(index, secondAvatar) { firstAvatar = it }
            delay(2000)
            index = cycleDrawable(index, thirdAvatar) { secondAvatar = it }
            delay(2000)
            index = cycleDrawable(index, firstAvatar) { thirdAvatar = it }
        }
    }

    // With matchHeightConstraintsFirst the height is fixed first and the width is height × 0.49,
    // so a row 200 dp high gives slots 170 dp high and about 83 dp wide.
    val boxSize = Modifier
        .fillMaxHeight(0.85f)
        .aspectRatio(0.49f, true)

    Box(
        modifier = modifier
    ) {


        // A horizontal bias past ±1 places the child beyond the Box edge, since offset = free
        // space / 2 × (1 + bias): -1.5 starts the left avatar a quarter of the free width left of
        // the Box, 1.5 ends the right one a quarter past it, and 0 centres the middle one.
        LoadingIndicator(
            avatarDrawable = firstAvatar,
            modifier = boxSize.align(BiasAlignment(-1.5f, 0f))
        )
        LoadingIndicator(
            avatarDrawable = secondAvatar,
            modifier = boxSize.align(BiasAlignment(0f, 0f))
        )
        LoadingIndicator(
            avatarDrawable = thirdAvatar,
            modifier = boxSize.align(BiasAlignment(1.5f, 0f))
        )

    }

}


@Composable
fun DiamondsRewardBadge(
    modifier: Modifier = Modifier,
    count: Int,
    isLoading: Boolean
) {
    // The placeholder uses the same colour as the background, so while isLoading the image and
    // count are covered in the badge's own colour and only the shimmer highlight moves across it.
    Box(
        modifier = modifier
            .borderedModifier(isLoading, Color(0xFF2E0B4F))
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = Color(0xFF2E0B4F),
            )
    ) {
        Image(
            painter = painterResource(
                R.drawable.bg_refund_diams,
            ), contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number animates from its last value to count over 1200 ms; this easing rises
            // steeply and then creeps, so at about 47% of the time the shown number is already
            // about 91% of the way there.
            val animCount by animateIntAsState(
                targetValue = count,
                animationSpec = tween(1200, easing = CubicBezierEasing(0f, 1.17f, 0.93f, 0.93f))
            )
            // Renders, for example, "x12" for a count of 12, with an outline drawn around the
            // text.
            OutlinedTextContent(
                modifier = Modifier.padding(vertical = 2.dp),
                text = "x" + "${animCount}",
                style = TextStyle(color = SelmenixColors().selmenixDark, fontSize = 32.sp),
                outlinedColor = SelmenixColors().outline,
                outlinedWidth = 6.dp
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The padding is applied inside the fixed 52 × 40 dp size, so the icon is drawn into
            // the 12 dp wide middle of that area.
            Image(
                painter = painterResource(R.drawable.ic_diamond_medium),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 52.dp, height = 40.dp)
                    .padding(horizontal = 20.dp)
            )
        }


    }

}

@Composable
fun TelsaToOnboardingScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    // viewModel() returns the instance stored for the current ViewModelStoreOwner, so the same
    // view model and its state are reused across recompositions.
    val viewModel = viewModel<TelsaToOnboardingViewModel>()
    viewModel.BindLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Only OnboardingEvent.Idle closes the screen; any other event that reaches this collector is
    // ignored here.
    viewModel.CollectEffects {
        if (it == OnboardingEvent.Idle) {
            onClose()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.bg_avatar_onboarding),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // The insets pad the column only, so the background image still fills the area behind the
        // status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.avatar_onboarding_title),
                color = SelmenixColors().selmenixDark,
                fontFamily = OmadaFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 32.sp
            )
            // The weights add up to 12 (1 + 9 + 1 + 0.5 + 0.5), so once the fixed-height children
            // are measured the avatar row takes 9/12, three quarters, of the remaining height.
            Spacer(modifier = Modifier.weight(1f))
            AvatarPreviewRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(9f),
            )
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.avatar_onboarding_subtitle),
                color = SelmenixColors().selmenixDark,
                fontFamily = OmadaFontFamily,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(avatarScale)
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Shimmers over the description while uiState.isLoading, and animates its size over
            // 500 ms when a change of text changes its height.
            Text(
                text = uiState.descriptionText,
                color = SelmenixColors().selmenixDark,
                fontFamily = OmadaBodyFontFamily,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth(avatarScale)
                    .borderedModifier(uiState.isLoading)
                    .animateContentSize(tween(500))
            )
            Spacer(modifier = Modifier.weight(0.5f))

            // Animates between 0 dp and 72 dp over 600 ms when displayDiamondRefund flips, so the
            // badge grows in or collapses instead of appearing at once; at 0 dp it takes no
            // height.
            val badgeHeight by animateDpAsState(
                targetValue = if (uiState.displayDiamondRefund) 72.dp else 0.dp,
                animationSpec = tween(600)
            )
            DiamondsRewardBadge(
                modifier = Modifier
                    .fillMaxWidth(avatarScale)
                    .height(badgeHeight),
                count = uiState.diamondsRefundCount,
                isLoading = uiState.refundIsLoading,
            )
            Spacer(modifier = Modifier.weight(0.5f))
            // The button is disabled while uiState.isLoading, so onButtonClick is not reached from
            // here during loading.
            Button(text = stringResource(R.string.avatar_onboarding_cta), enabled = !uiState.isLoading, onClick = {
                viewModel.onButtonClick()
            }, modifier = Modifier
                .fillMaxWidth(avatarScale)
                .height(64.dp))
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}


// Moves to the branodor after [index], wrapping around to the first one, and returns the new index.
fun cycleDrawable(index: Int, value: Int, function: (Int) -> Unit): Int {
    // Stays 0 when branodorDrawables is empty; in that case function is never called and 0 is
    // returned.
    var nextIndex = 0
    // The index always advances, but the slot is only reassigned when the drawable differs from
    // [value], the avatar in the neighbouring slot. This keeps two adjacent slots from showing the
    // same branodor.
    val onNext = { newIndex: Int, drawable: Int ->
        if (drawable != value) {
            function(drawable)
        }
        nextIndex = newIndex
    }
    if (branodorDrawables.isNotEmpty()) {
        // Wraps past the last drawable. With nine drawables, index 8 gives index 0 and branodor_1.
        if (index + 1 >= branodorDrawables.size) {
            onNext(0, branodorDrawables.first())
        } else {
            // index must be at least -1 for this read to stay in range: -1 gives index 0 and the
            // first drawable, and any index at or past the end is sent to the wrapping branch
            // above.
            onNext(index + 1, branodorDrawables[index + 1])
        }
    }
    // Callers must store this result and pass it back in, as AvatarPreviewRow does, or every call
    // repeats the same step.
    return nextIndex
}
