/*
 * Builds the profile settings screen state from three flows: the odds-format preference, the
 * synced user and the club membership flag. It also hands each tap to a helper coroutine launched
 * in viewModelScope. Each combined emission rebuilds every part from scratch: main rows, social
 * platforms, footer and avatar frame tiers. The state is shared under
 * SharingPolicy.WhileSubscribed and starts as an empty ProfileSettingsState. The helpers' one-off
 * results go to eventFlow, and sharedEvents is derived from it.
 */
package com.selmenix.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ApplyTierCoroutine
import app.profile.ProfileLoadCoroutine
import app.profile.selectItemEffect
import app.profile.discordLinkEffect
import kotlinx.coroutines.launch
import app.bets.BetStateHolder
import club.ClubSubscriptionManager
import app.locale.PlayRegions
import flow.EventFlowFactory
import flow.FlowUtils
import flow.SharingPolicy
import app.game.SharedPrefsStore
import app.avatar5.AvatarFrameSetting
import app.avatar5.FrameAvatarSettingUiStateFactory
import app.avatar5.PassTier
import app.launch.LaunchController
import account.sync.UserSync
import app.settings.model.ProfileSettingsState
import app.profile.ProfileEffect as UiEvent
import app.profile.model.SettingType
import app.profile.model.SettingsItem
import app.profile.model.SocialPlatform
import squad.ImageUrls
import com.selmenix.squad.R
import subscription.SubscriptionTierSync

/**
 * appContext and oddFormatManager are plain constructor parameters that only the uiState builder
 * captures. The other dependencies are public properties.
 */
class ProfileSettingsViewModel(
    appContext: Context,
    oddFormatManager: SharedPrefsStore,
    val userManager: UserSync,
    val mainManager: BetStateHolder,
    val authManager: LaunchController,
    val clubManager: ClubSubscriptionManager,
    val frameAvatarSettingUiStateConverter: FrameAvatarSettingUiStateFactory,
    val settingsApiClient: SubscriptionTierSync
) : ViewModel() {

    val eventFlow = EventFlowFactory.create<UiEvent>()

    /**
     * Built from eventFlow by FlowUtils.shareEvents, so it carries the same effects.
     */
    val sharedEvents = FlowUtils.shareEvents(eventFlow)

    /**
     * The builder lambda makes new lists on every combined emission, so no list is shared between
     * two states.
     */
    val uiState = FlowUtils.stateIn(
        flow = FlowUtils.combineThree(
            oddFormatManager.preferenceFlow,
            userManager.sessionJob,
            clubManager.membershipFlow
        ) { oddFormat, user, hasClubSubscription ->

            val items = mutableListOf<SettingsItem>()

            // A null avatar2d is passed on as an empty string, so the avatar row is added for
            // every user.
            val imageUrlString = ImageUrls.avatarImageUrl(user.avatar2d ?: "")
            appContext.getString(R.string.avatar_title).also { title ->
                items += SettingsItem.Avatar(title, imageUrlString)
            }

            appContext.getString(R.string.common_name).also { title ->
                items += SettingsItem.Value(title, true, SettingType.NAME, user.name)
            }

            // The country is looked up again from the same user for the social links below.
            val country = PlayRegions.countryOf(user)
            appContext.getString(R.string.settings_change_region_title).also { title ->
                items += SettingsItem.Region(title, country.region)
            }

            appContext.getString(R.string.profile_settings_odd_format_title).also { title ->
                val titleID = oddFormat.getOddFormatString()
                val desc = appContext.getString(titleID)
                items += SettingsItem.Value(title, true, SettingType.ODDS_FORMAT, desc)
            }

            appContext.getString(R.string.profile_settings_club_dortazo_title).also { title ->
                val titleId = if (hasClubSubscription) {
                    R.string.profile_settings_club_dortazo_name
                } else {
                    R.string.profile_settings_club_dortazo_none
                }
                val description = appContext.getString(titleId)
                items += SettingsItem.Value(title, true, SettingType.CLUB_SUBSCRIPTION, description)
            }

            appContext.getString(R.string.profile_settings_blocked_users_title).also { title ->
                items += SettingsItem.Action(title, true, SettingType.BLOCKED_USERS)
            }

            // Save and recover rows appear only when the phone is null, empty or whitespace. With
            // such a phone the list has nine rows: avatar, name, region, odds, club, blocked,
            // save, recover, notifications.
            if (user.phone.isNullOrBlank()) {
                appContext.getString(R.string.save_account).also { title ->
                    items += SettingsItem.Action(title, true, SettingType.SAVE_ACCOUNT)
                }
            }

            if (user.phone.isNullOrBlank()) {
                appContext.getString(R.string.recover_account).also { title ->
                    items += SettingsItem.Action(title, true, SettingType.RECOVER_ACCOUNT)
                }
            }

            // The negated check makes this block the exact complement of the two above, so
            // requireNotNull cannot fail. A user with a phone gets eight rows, with the phone row
            // in place of save and recover.
            if (user.phone.isNullOrBlank().not()) {
                appContext.getString(R.string.common_phone_number).also { title ->
                    val phone = requireNotNull(user.phone)
                    items += SettingsItem.Value(title, false, SettingType.INDIFFERENT, phone)
                }
            }

            appContext.getString(R.string.common_notifications).also { title ->
                items += SettingsItem.Action(title, true, SettingType.NOTIFICATIONS)
            }

            // Platforms are added in a fixed order: Discord, Instagram, X, TikTok, YouTube. Only
            // those with a non-null link for the country are added; a country with only x and
            // youtube yields [X, YOUTUBE].
            val social = mutableListOf<SocialPlatform>()
            val socialCountry = PlayRegions.countryOf(user)
            socialCountry.discord?.let { social.add(SocialPlatform.DISCORD) }
            socialCountry.instagram?.let { social.add(SocialPlatform.INSTAGRAM) }
            socialCountry.x?.let { social.add(SocialPlatform.X) }
            socialCountry.tikTok?.let { social.add(SocialPlatform.TIK_TOK) }
            socialCountry.youtube?.let { social.add(SocialPlatform.YOUTUBE) }

            val footer = mutableListOf<SettingsItem>()

            // Footer order is contact, privacy policy, then the version row when it can be read.
            appContext.getString(R.string.profile_settings_go_further_talk).also { title ->
                footer += SettingsItem.Action(title, true, SettingType.CONTACT)
            }

            appContext.getString(R.string.privacy_policy).also { title ->
                footer += SettingsItem.Action(title, true, SettingType.PRIVACY_POLICY)
            }

            // If getPackageInfo throws, the failure is kept in the Result and the version row is
            // simply left out of the footer.
            runCatching {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            }.onSuccess { version ->
                val desc = version!!
                footer += SettingsItem.Action(desc, false, SettingType.INDIFFERENT)
            }


            // There is one frame entry per tier, in the order BASIC, SUPER_PASS, CLUB. Each entry
            // gets the club flag as telsaToPurchaseEnabled.
            val frameAvatarSetting = AvatarFrameSetting(
                items = listOf(
                    frameAvatarSettingUiStateConverter.buildUiState(
                        type = PassTier.BASIC,
                        user = user,
                        telsaToPurchaseEnabled = hasClubSubscription
                    ),
                    frameAvatarSettingUiStateConverter.buildUiState(
                        type = PassTier.SUPER_PASS,
                        user = user,
                        telsaToPurchaseEnabled = hasClubSubscription
                    ),
                    frameAvatarSettingUiStateConverter.buildUiState(
                        type = PassTier.CLUB,
                        user = user,
                        telsaToPurchaseEnabled = hasClubSubscription
                    ),
                )
            )

            // Until the builder first emits, collectors see the empty initialValue below.
            ProfileSettingsState(
                items = items,
                social = social,
                footer = footer,
                frameAvatars = frameAvatarSetting,
            )
        },
        scope = viewModelScope,
        started = SharingPolicy.WhileSubscribed(2000, 2),
        initialValue = ProfileSettingsState()
    )

    /** A tapped settings row: the page or action it opens arrives on [eventFlow]. */
    fun onSettingClick(type: SettingType) {
        viewModelScope.launch { selectItemEffect(type) }
    }

    /** Switches the session to [token] (the logout dialog's token field), then reports TokenChanged. */
    fun onTokenChange(token: String) {
        // The qualified this is needed because inside launch `this` is the CoroutineScope, not the
        // view model.
        viewModelScope.launch { ProfileLoadCoroutine(this@ProfileSettingsViewModel, token) }
    }

    /** A tapped avatar frame: applies [tier], or opens the paywall when the club frame needs the club. */
    fun onFrameAvatarClick(tier: PassTier) {
        // As above, the view model itself is passed to the helper, which takes it after the tier.
        viewModelScope.launch { ApplyTierCoroutine(tier, this@ProfileSettingsViewModel) }
    }

    /** A tapped social link: the country's page for [platform] arrives on [eventFlow] as OpenSharing. */
    fun onSharingClick(platform: SocialPlatform) {
        viewModelScope.launch { discordLinkEffect(platform) }
    }
}
