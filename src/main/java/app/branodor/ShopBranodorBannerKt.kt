package app.branodor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner.ShopBanner
import app.ui.modifier.gradientBackground
import com.selmenix.squad.R

/**
 * Lays out every bundle in state side by side in one row. The same onClick is passed to each
 * BranodorItem.
 */
@Composable
fun ShopBranodorBanner(
    modifier: Modifier = Modifier,
    state: ShopBranodorBundleUiState,
    onClick: (String) -> Unit = {}
) {
    ShopBanner(
        // The gradient colors are the receiver; the padding is applied on top of the gradient modifier.
        modifier = arrayOf(
            Color(0xFF650DA5),
            Color(0xFF7C11C2),
            Color(0xFF45067B)
        ).gradientBackground(
            modifier.fillMaxWidth(),
            RoundedCornerShape(24.dp)
        ).padding(16.dp),
        title = stringResource(R.string.shop_branodor_title),
        subtitle = stringResource(R.string.shop_branodor_subtitle)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val items = state.items
            // Each item has weight 1f, so the items share the width equally after the 8dp gaps. An
            // empty list leaves the row blank.
            items.forEach { item ->
                ShopBranodorBox(
                    Modifier.weight(1f),
                    item,
                    onClick
                )
            }
        }
    }
}
