/*
 * Renders the squad rules as rows, each with an icon, a bold title and body text below it. The
 * three internal composables each choose a drawable and two string resources and pass them to
 * SquadRulesSection. That shared composable owns all of the layout and styling, so changing it
 * changes all three rows at once. Strings are resolved with stringResource during composition, so
 * they follow the current locale.
 */
package com.selmenix.squad.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import com.selmenix.squad.R
import ui.autosize.SpacerWidth

/**
 * The ban-policy title and description are read from the social module's R, not this module's R,
 * so renaming those resources there stops this call from compiling.
 */
@Composable
internal fun SquadRuleBanPolicySection() {
    SquadRulesSection(
        imageRes = R.drawable.ic_squad_without_members,
        title = stringResource(com.selmenix.social.R.string.squads_action_join_ban_title),
        subtitle = stringResource(com.selmenix.social.R.string.squads_action_join_ban_decription)
    )
}

@Composable
internal fun SquadRuleLeaveSection() {
    SquadRulesSection(
        imageRes = R.drawable.ic_reaction_omg,
        title = stringResource(R.string.public_squad_hiw_leave_restart_title),
        subtitle = stringResource(com.selmenix.squad.R.string.public_squad_hiw_leave_restart_subtitle)
    )
}

@Composable
internal fun SquadRuleLimitationSection() {
    SquadRulesSection(
        imageRes = R.drawable.ic_leaderboard_clock_ended,
        title = stringResource(R.string.public_squad_hiw_leave_limitation_title),
        subtitle = stringResource(com.selmenix.squad.R.string.public_squad_hiw_leave_limitation_subtitle)
    )
}

/**
 * Lays out a fixed 32dp icon, a 20dp gap, and then a column with the title over the subtitle. The
 * column takes weight 1f, so long text wraps within the remaining width instead of pushing the row
 * past the screen edge.
 */
@Composable
fun SquadRulesSection(@DrawableRes imageRes: Int, title: String, subtitle: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = SelmenixColorsLocal.current.warmGreyExtraLight,
                    shape = RoundedCornerShape(25)
                )
                .padding(3.dp)
        )
        SpacerWidth(width = 20.dp)
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                style = fromFamilyWeight(SelmenixFontFamilyLocal, FontWeight.Bold)
                    .copy(fontSize = 16.sp)
                    .withColor(SelmenixColorsLocal.current.selmenixDark)
            )
            // Both texts use 16sp, but only the subtitle sets a fixed 22sp line height, so a
            // subtitle that wraps keeps even line spacing.
            Text(
                text = subtitle,
                lineHeight = 22.sp,
                style = fromFamilyWeight(SelmenixFontFamilyLocal, FontWeight.Normal)
                    .copy(fontSize = 16.sp)
                    .withColor(SelmenixColorsLocal.current.selmenixDark)
            )
        }
    }
}
