/*
 * Keeps composable lambdas as properties of a Kotlin object, so each lambda is created once and
 * reused. Two lambdas render section titles for lazy-list items, and two render the cancel and OK
 * labels for a dialog's button row. The rest are previews that render the settings screen, edit
 * dialog, header and single setting rows with hardcoded sample data and empty callbacks. Both
 * button labels and most previews read colors from LocalAppColors.current, and every preview that
 * sets a background uses warmGreyExtraLight.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.unit.dp
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import app.settings.SettingItem
import app.settings.SettingType
import app.settings.SettingsState
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lambda and @Composable singletons
 */
internal object ProfileComposables {

    /**
     * Profile section heading, with 2dp top and 7dp bottom padding around the resource title.
     */
    val profileItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        SectionTitle(
            modifier = Modifier.padding(top = 2.dp, bottom = 7.dp),
            title = stringResource(SquadR.string.tabbar_profile_title)
        )
    }

    /**
     * Same bottom padding as the profile heading, but a 45dp top padding instead of 2dp.
     */
    val settingsSectionLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        SectionTitle(
            modifier = Modifier.padding(top = 45.dp, bottom = 7.dp),
            title = stringResource(SquadR.string.profile_settings_go_further_section_title)
        )
    }

    /**
     * Takes RowScope as a plain parameter, which it ignores, so it fits a (RowScope) -> Unit slot;
     * the label is primaryPurple in AppFontFamily.
     */
    val cancelButtonLambda: @Composable (RowScope) -> Unit = {
        val text = stringResource(id = R.string.common_cancel)
        val colors = LocalAppColors.current
        Text(
            text = text,
            style = TextStyle(
                color = colors.primaryPurple,
                fontWeight = FontWeight.t,
                fontFamily = AppFontFamily
            )
        )
    }

    /**
     * Styled exactly like the cancel label; only the string resource differs.
     */
    val okButtonLambda: @Composable (RowScope) -> Unit = {
        val text = stringResource(id = R.string.common_ok)
        val colors = LocalAppColors.current
        Text(
            text = text,
            style = TextStyle(
                color = colors.primaryPurple,
                fontWeight = FontWeight.t,
                fontFamily = AppFontFamily
            )
        )
    }

    /**
     * Uses a literal "Profile" instead of the string resource that profileItemLambda reads.
     */
    val profileTitlePreviewLambda: @Composable () -> Unit = @Composable {
        val colors = LocalAppColors.current
        SectionTitle(
            modifier = Modifier
                .background(colors.warmGreyExtraLight)
                .padding(top = 2.dp, bottom = 7.dp),
            title = "Profile"
        )
    }

    /**
     * Feeds ProfileSettingsScreen a SettingsState built from three account items, three about
     * items and the integer 10.
     */
    val settingsScreenPreviewLambda: @Composable () -> Unit = @Composable {
        // This one SettingType is shared by the first account item and all three about items.
        val avatarType = SettingType.AVATAR
        val settings = listOf(
            SettingItem.Simple("Avatar", true, avatarType),
            SettingItem.WithValue("Name", true, SettingType.NAME, "SampleUser"),
            SettingItem.WithIcon("Region", SquadR.drawable.ic_france)
        )
        val about = listOf(
            SettingItem.Simple("Parle nous", true, avatarType),
            SettingItem.Simple("Politique de confidentialit\u00e9", true, avatarType),
            SettingItem.Simple("Version", true, avatarType)
        )
        val screenModifier = Modifier.f()
        val colors = LocalAppColors.current
        // onBack receives the shared NoOpAction object, while the other callbacks receive inline
        // empty lambdas.
        ProfileSettingsScreen(
            modifier = screenModifier.background(colors.warmGreyExtraLight),
            state = SettingsState(settings, about, 10),
            onBack = NoOpAction,
            onAvatarClick = {},
            onNameClick = {},
            onRegionClick = {},
            onItemClick = {}
        )
    }

    /**
     * Both dialog callbacks are empty, so interacting with the preview changes nothing.
     */
    val dialogPreviewLambda: @Composable () -> Unit = @Composable {
        ProfileEditDialog({}, {})
    }

    val headerPreviewLambda: @Composable () -> Unit = @Composable {
        val headerModifier = Modifier.h()
        val colors = LocalAppColors.current
        // The header's callback is empty.
        ProfileHeader(headerModifier.background(colors.warmGreyExtraLight), {})
    }

    /**
     * Shows a Simple item; the next two previews use the same modifier chain with WithIcon and
     * WithValue items.
     */
    val avatarRowPreviewLambda: @Composable () -> Unit = @Composable {
        val rowModifier = Modifier.i(49.dp).h()
        val colors = LocalAppColors.current
        SettingRow(
            rowModifier.background(colors.warmGreyExtraLight),
            SettingItem.Simple("Avatar", true, SettingType.AVATAR),
            onClick = {}
        )
    }

    /**
     * Shows the WithIcon variant, which takes a drawable resource instead of a flag and type.
     */
    val regionRowPreviewLambda: @Composable () -> Unit = @Composable {
        val rowModifier = Modifier.i(49.dp).h()
        val colors = LocalAppColors.current
        SettingRow(
            rowModifier.background(colors.warmGreyExtraLight),
            SettingItem.WithIcon("Region", SquadR.drawable.ic_france),
            onClick = {}
        )
    }

    /**
     * Shows the WithValue variant, with "SampleUser" as its displayed value.
     */
    val nameRowPreviewLambda: @Composable () -> Unit = @Composable {
        val rowModifier = Modifier.i(49.dp).h()
        val colors = LocalAppColors.current
        SettingRow(
            rowModifier.background(colors.warmGreyExtraLight),
            SettingItem.WithValue("Name", true, SettingType.NAME, "SampleUser"),
            onClick = {}
        )
    }
}
