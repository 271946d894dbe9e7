/*
 * Draws one row of a lazy list of season steps, picking the step from items by the given index.
 * The row is a column: an optional progress banner, an 8dp gap, then a card whose layout depends
 * on whether the step is premium. Both cards read the same navigator flags, isLoading and
 * inProgress, to decide shimmer and interactivity, and both pass the row's item to onSeasonClick
 * when tapped.
 */
package app.beldavex.season

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.season.ui.SeasonUi
import app.season.ui.StepUi
import app.telsato.ui.AnimatedTelsaToContent
import app.telsato.ui.TelsaToTransition
import com.selmenix.beldavex.ui.NextStepContent
import app.media.placeholder as shimmer
import kotlin.jvm.internal.Lambda
import app.theme.LocalAppColors

internal class SeasonListContent(
    private val items: List<StepUi>,
    private val navigator: SeasonUi,
    private val onSeasonClick: Function1<StepUi, Unit>,
) : Lambda<Unit>(4) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        Column {
            // The banner slides vertically in and out as item.progress.showProgress changes, instead
            // of appearing at once.
            AnimatedVisibility(
                visible = item.progress.showProgress,
                modifier = Modifier.fillMaxWidth(),
                enter = slideInVertically(),
                exit = slideOutVertically(),
            ) {
                // The banner body is delegated to NextStepContent, built from this step and the
                // shared navigator, with Content called on it as receiver.
                with(NextStepContent(item, navigator)) { Content() }
            }
            // The gap stays even when the banner is hidden, so the card keeps an 8dp top margin.
            Spacer(Modifier.height(8.dp))
            // The card only accepts clicks while nothing is loading and no claim of the step is pending
            if (item.isPremium) {
                // Premium steps get the taller card: aspectRatio is applied before padding, so the
                // height comes from the full width. At 360dp wide that is about 234dp tall, with
                // the card drawn 328dp wide inside the 16dp side padding. While
                // navigator.isLoading is true, the shimmer draws over the padded area with 16dp
                // rounded corners. animateContentSize then smooths any later size change.
                TelsaToTransition(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.54f)
                        .padding(horizontal = 16.dp)
                        .shimmer(
                            navigator.isLoading,
                            RoundedCornerShape(16.dp),
                            Color(0xFF240E6F),
                            LocalAppColors.current.placeholderHighlight.copy(alpha = 0.6f),
                        )
                        .animateContentSize(),
                    isUnlocked = item.pendingBE,
                    rank = item.rank,
                    gift = item.gift,
                    passState = item.type,
                    enabled = !navigator.isLoading && !item.pendingBE && navigator.inProgress,
                    onClick = { onSeasonClick(item) },
                )
            } else {
                // Other steps get a wider, flatter card: at 360dp wide it is about 130dp tall.
                // Here pendingBE goes to enabled, and the loading, pending and inProgress
                // condition drives animateGift. The tap reaches onSeasonClick through rising.
                AnimatedTelsaToContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.77f)
                        .padding(horizontal = 16.dp)
                        .shimmer(
                            navigator.isLoading,
                            RoundedCornerShape(16.dp),
                            Color(0xFF240E6F),
                            LocalAppColors.current.placeholderHighlight.copy(alpha = 0.6f),
                        )
                        .animateContentSize(),
                    enabled = item.pendingBE,
                    stepUiModel = item.rank,
                    stepGiftUiModel = item.gift,
                    state = item.type,
                    animateGift = !navigator.isLoading && !item.pendingBE && navigator.inProgress,
                    rising = { onSeasonClick(item) },
                )
            }
        }
    }
}
