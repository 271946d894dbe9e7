/*
 * Holds composables for the squad invite list: a no-op content lambda and an empty-state item for
 * a lazy list. The empty item stacks, centered horizontally, a top gap, an illustration, a small
 * gap and a title styled from the app theme.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import app.theme.withFontWeight
import ui.autosize.SpacerHeight
import androidx.compose.ui.text.font.FontWeight

/**
 * Draws nothing, so it can fill any composable slot that must stay blank.
 */
internal val emptyContent: @Composable () -> Unit = {}

// Empty state shown when there are no squad invites
internal val emptyInvitesItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerHeight(height = 80)
        Image(painter = painterResource(id = R.drawable.ic_empty_friend_single), contentDescription = null)
        SpacerHeight(height = 16)
        // The title style is lowered to weight W400 and tinted with selmenixDark, read from the
        // current theme colors.
        Text(
            text = stringResource(id = R.string.squads_join_invites_empty_title),
            style = SelmenixTextStyles.titleTextStyle.withFontWeight(FontWeight.W400).withColor(LocalOmadaColors.current.selmenixDark)
        )
    }
}
