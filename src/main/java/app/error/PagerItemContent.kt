/*
 * Renders one page of the collections pager as a CollectionBanner for the collection at that page
 * index. Both banner actions and the card click are built from that page's metadata. The card
 * click reuses the primary callback, so tapping the card and triggering the primary action behave
 * alike.
 */
package app.error

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.image.ShopCollectionUi
import app.media.surface
import app.sections.Section
import app.ui.card.CardModifiers
import ui.collection.CollectionBanner
import i0.d0_2
import ui.border.BadgeFactory
import ui.corner.CornerShapes

internal class PagerItemContent(
    private val pagerData: Section.CollectionsSection,
    private val onPrimaryAction: (ShopCollectionUi.Metadata) -> Unit,
    private val onSecondaryAction: (ShopCollectionUi.Metadata) -> Unit,
) {
    @Composable
    operator fun invoke(
        pager: d0_2,
        page: Int,
    ) {
        // A page index past the end of the collections list draws nothing instead of throwing.
        val metadata = pagerData.collections.getOrNull(page) ?: return
        // The card is sized to a fixed 1.28 width-to-height aspect ratio before the surface shape,
        // background and border are applied.
        CollectionBanner(
            metadata = metadata,
            onPrimaryAction = PrimaryAction(onPrimaryAction, metadata),
            onSecondaryAction = SecondaryAction(onSecondaryAction, metadata),
            modifier =
                CardModifiers
                    .clickable(
                        modifier =
                            i_2
                                .h(Modifier)
                                .aspectRatio(1.28f, false),
                        metadata.details.value,
                        onClick = ClickableAction(onPrimaryAction, metadata),
                    ).surface(
                        shape = CornerShapes.dpShape(24),
                        background = Color(4294954964L),
                        border = BadgeFactory.border(Color(1303866287), 2),
                    ),
        )
    }
}
