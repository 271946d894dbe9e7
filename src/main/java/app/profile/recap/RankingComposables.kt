package app.profile.recap

import d1.Composer
import l1.ComposableLambdaImpl
import o2.stringResource
import app.ui3.Alignment
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import app.theme.createStyle
import app.theme.withFontWeight
import app.components.SpacerWidth
import f3.sp
import compose.widgets2.Text
import w2.FontWeight
import e0.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import f0.LazyItemScope
import kotlin.Unit

object RankingComposables {
    /**
     * Single shared wrapper around GeneralTitleItem, so every use gets the same instance with a
     * fixed key.
     */
    val composableLambda = ComposableLambdaImpl(GeneralTitleItem, false, -1635900846)

    /**
     * Header row; the item scope and changed flags are not read.
     */
    object GeneralTitleItem : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                SpacerWidth(width = 20f)
                val title = stringResource(com.selmenix.squad.R.string.ranking_general_title)
                val color = LocalAppColors.current.dark
                val style = createStyle(AppFontFamily, 14.sp)
                val titleStyle =
                    style.withFontWeight(FontWeight.u)
                // Kept to one line across the full width so a long title cannot grow the header.
                Text(text = title, modifier = Modifier.fillMaxWidth(), color = color, maxLines = 1, style = titleStyle)
            }
        }
    }
}
