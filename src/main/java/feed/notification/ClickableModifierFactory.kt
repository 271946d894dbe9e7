/*
 * Makes a feed notification tappable: tapping it navigates to the detail route for holder.target's
 * post and feed. The interaction source is kept in the composition, so a new one is created only
 * when the slot is Composer.Empty. The two endReplaceableGroup calls close, in order, the groups
 * opened while reading that value.
 */
package feed.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.screens.FeedDetailRoute
import navigation.DestinationsNavigator
import shimmer.rememberedValueInGroups
import state.ComposeStateFactory

class ClickableModifierFactory(val scope: DestinationsNavigator, val holder: FriendsManager) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Opens the composed modifier's groups and reads the remembered interaction source, creating it on first composition.
        val remembered = rememberedValueInGroups(changed, modifier, "\$this\$composed", composer, 941209993, 94457749)
        // Composer.Empty means nothing is stored yet, so the factory builds a source. Otherwise
        // the stored one is reused, and the cast expects it to be a MutableInteractionSource.
        val interactionSource = (if (remembered == Composer.Empty) ComposeStateFactory.createInteractionSource(composer) else remembered) as MutableInteractionSource
        // This must come before the later endReplaceableGroup so the groups close in reverse order
        // of opening.
        composer.endReplaceableGroup()
        // holder.target is read when the tap happens, not when the modifier is built.
        val onTapOrClick = {
            scope.navigate(FeedDetailRoute.detailRouteWithDefaults(holder.target.postId, holder.target.feedId))
        }
        // Passing null as the indication means no visual press indication is drawn.
        val clickableModifier = modifier.clickable(interactionSource, null, onClick = onTapOrClick)
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
