/*
 * Shows a screen that explains how public squads work. The Fragment inflates a binding and renders
 * SquadHowItWorkView inside AppTheme in its compose view. The close icon's callback navigates up.
 * The screen has a fixed header above a scrolling column: subtitle, status section, then the ban,
 * limitation and leave rule sections, each separated by 16 dp. StatusSection explains statuses and
 * hands each status row to StatusSubtilesSection, which parses its title as HTML before showing
 * it. Every text color comes from LocalOmadaColors.current, which AppTheme supplies here.
 */
package com.selmenix.squad.settings.hiw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme
import com.selmenix.squad.databinding.SquadComposeFragBinding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selmenix.squad.R
import com.selmenix.squad.settings.SquadRuleBanPolicySection
import com.selmenix.squad.settings.SquadRuleLeaveSection
import com.selmenix.squad.settings.SquadRuleLimitationSection
import com.selmenix.social.R as SocialR
import badge.badgeRes
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.ui.spanned.toAnnotatedString
import app.squad.model.PublicStatus
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as appFontFamily
import theme.bodyStyle
import app.theme.textStyleOf
import app.theme.withColor

/**
 * Hosts the Compose screen in a view-based Fragment so it can sit in a navigation graph.
 */
class SquadSettingHowItWorkFrag: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the Fragment returns the root and the container attaches
        // it itself.
        val binding = SquadComposeFragBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            AppTheme {
                SquadHowItWorkView {
                    // The nav controller is looked up only when the close icon is tapped, which
                    // pops back to the previous destination.
                    findNavController().navigateUp()
                }
            }
        }
        return binding.root
    }
}

@Composable
private fun SquadHowItWorkView(
    onBackArrow: () -> Unit = {}
) {
    // systemBarsPadding keeps content clear of the status and navigation bars, and the 25 dp
    // padding is added inside that.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(25.dp)) {
        // Back icon and title
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifier order matters: clip comes before clickable, so the press ripple is
            // clipped to the rounded shape. Color.Unspecified draws the drawable in its own colors
            // instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp)
                    .clip(RoundedCornerShape(8))
                    .clickable(
                        onClick = onBackArrow
                    ),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(12.dp))

            // The -4 dp offset moves the drawn title up without changing its measured size, so the
            // Row's vertical centering with the icon is unchanged.
            Text(
                text = stringResource(R.string.public_squad_hiw_title),
                style = TextStyle(
                    fontFamily = appFontFamily,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = LocalOmadaColors.current.primaryText
                ),
                modifier = Modifier.offset(y = (-4).dp)
            )
        }

        // Only this inner column scrolls, so the close icon and title stay put while the rest
        // moves.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            VerticalSpacer(height = 16.dp)
            Text(
                text = stringResource(R.string.public_squad_hiw_subtitle),
                style = withColor(bodyStyle, LocalOmadaColors.current.primaryText)
            )
            VerticalSpacer(height = 16.dp)
            StatusSection()
            VerticalSpacer(height = 16.dp)

            // Ban
            SquadRuleBanPolicySection()
            VerticalSpacer(height = 16.dp)
            // This heading takes its text from the leave-section title resource and uses the same
            // 16 sp semibold style as the status title.
            Text(
                text = stringResource(R.string.public_squad_hiw_leave_section_title),
                style = withColor(
                    textStyleOf(appFontFamily, FontWeight.SemiBold).copy(fontSize = 16.sp),
                    LocalOmadaColors.current.primaryText
                )
            )
            VerticalSpacer(height = 16.dp)

            // Limit
            SquadRuleLimitationSection()
            VerticalSpacer(height = 16.dp)

            // Leave
            SquadRuleLeaveSection()
        }
    }
}

@Composable
fun StatusSection(){
    // The badge sits on the left and the text column fills the rest. On a typical width, that
    // leaves the full width minus 32 dp of badge and 20 dp of spacer.
    Row(modifier = Modifier.fillMaxWidth()){
        // The badge is 32 dp. A 25 dp corner radius on it is limited to half its size, 16 dp, so
        // the background is a circle. Padding comes after the background, so the drawable is drawn
        // in the inner 26 dp.
        Image(
            painter = painterResource(SocialR.drawable.ic_badge_champ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = LocalOmadaColors.current.badgeBackground,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(3.dp)
        )
        HorizontalSpacer(width = 20.dp)

        // Title
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.public_squad_hiw_status_title),
                style = withColor(
                    textStyleOf(appFontFamily, FontWeight.SemiBold).copy(fontSize = 16.sp),
                    LocalOmadaColors.current.primaryText
                )
            )
            // Line height is set on the Text directly and overrides the line height in the passed
            // style.
            Text(
                text = stringResource(SocialR.string.squads_action_join_status_description),
                style = withColor(
                    textStyleOf(appFontFamily, FontWeight.Light).copy(fontSize = 16.sp),
                    LocalOmadaColors.current.primaryText
                ),
                lineHeight = 22.sp
            )
            VerticalSpacer(height = 8.dp)

            // Player Description
            val playerImage =
                PublicStatus.Player.badgeRes() ?: R.drawable.ic_badge_player
            // badgeRes may return null, and then the bundled player badge is used instead.
            StatusSubtilesSection(
                imageRes = playerImage,
                title = stringResource(R.string.public_squad_hiw_status_player_title),
            )
            VerticalSpacer(height = 8.dp)

            // Champ Description
            val champImage =
                PublicStatus.Champ.badgeRes() ?: R.drawable.ic_badge_player
            // If the champ badge resolves to null, this also falls back to the player badge
            // drawable.
            StatusSubtilesSection(
                imageRes = champImage,
                title = stringResource(R.string.public_squad_hiw_status_champ_title),
            )
        }
    }
}

@Composable
fun StatusSubtilesSection(
    imageRes: Int,
    title: String,
){
    Row(modifier = Modifier.fillMaxWidth()){
        // The 24 dp icon is smaller than the 32 dp badge in StatusSection, which sets these rows
        // apart as sub-items.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        HorizontalSpacer(width = 4.dp)

        // Description, given as HTML markup
        val spanText = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Legacy-mode HTML parsing turns tags in the title into spans, which toAnnotatedString
        // carries over into Compose styling. A title with no tags shows as plain text. The weight
        // lets the text wrap in the width left beside the icon.
        Text(
            text = spanText.toAnnotatedString(),
            modifier = Modifier.weight(1f),
            style = withColor(
                textStyleOf(appFontFamily, FontWeight.Light).copy(fontSize = 16.sp),
                LocalOmadaColors.current.primaryText
            )
        )
    }
}
