/*
 * Provides a header item for a lazy list that shows the general ranking title. A single
 * composable-lambda wrapper around that item is built once, and the item stacks a spacer above a
 * full-width, single-line title styled from the app theme.
 */
package app.profile.recap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import l1.ComposableLambdaImpl
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import app.theme.createStyle
import app.theme.withFontWeight
import ui.autosize.SpacerWidth
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import w2.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.Unit

object RankingComposables {
    /**
     * Built once when the object initialises, so every caller shares this one wrapper around the
     * header item.
     */
    val composableLambda = ComposableLambdaImpl(GeneralTitleItem, false, -1635900846)

    /**
     * Header row; the item scope is not read.
     */
    object GeneralTitleItem : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(item: LazyItemScope) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Leading gap placed before the title inside the column.
                SpacerWidth(width = 20f)
                val title = stringResource(com.selmenix.squad.R.string.ranking_general_title)
                // The colour comes from the theme's composition local, so it follows whichever app
                // colours are provided above this item.
                val color = LocalAppColors.current.dark
                val style = createStyle(AppFontFamily, 14.sp)
                val titleStyle =
                    style.withFontWeight(FontWeight.u)
                // With maxLines set to 1, the header stays on one line whatever the title length,
                // and fillMaxWidth lets it span the whole row.
                Text(text = title, modifier = Modifier.fillMaxWidth(), color = color, maxLines = 1, style = titleStyle)
            }
        }
    }
}
