/*
 * Builds the display state of one avatar-frame option from a pass tier, the user model and a flag
 * saying whether the telsaTo purchase is enabled. Each field comes from its own when over the tier
 * or the frame type. Because these whens are used as values, they must cover every case, so a new
 * PassTier value stops compilation until each branch handles it. The factory needs the application
 * Context to look up the title string.
 */
package app.avatar5

import android.content.Context
import com.selmenix.squad.R
import app.competition.models.UserModel
import app.avatar4.SubscriptionType
import app.profile.usertext.UserNameTextType
import app.subscription.model.FrameType

class FrameAvatarSettingUiStateFactory(
    val appContext: Context,
) {
    fun buildUiState(
        type: PassTier,
        user: UserModel,
        telsaToPurchaseEnabled: Boolean,
    ): FrameAvatarSettingUiState {
        val title = appContext.getString(
            when (type) {
                PassTier.BASIC -> R.string.profile_settings_appearance_default
                PassTier.SUPER_PASS -> R.string.profile_settings_frameAvatar_telsaTo
                PassTier.CLUB -> R.string.common_club
            }
        )
        val textType = when (type) {
            PassTier.BASIC -> UserNameTextType.BASIC
            PassTier.SUPER_PASS -> UserNameTextType.SUPER_PASS
            PassTier.CLUB -> {
                UserNameTextType.CLUB
            }
        }
        val avatar = user.avatar2d.orEmpty()
        val avatarType: SubscriptionType = when (type) {
            PassTier.BASIC -> SubscriptionType.Standard
            PassTier.SUPER_PASS -> SubscriptionType.TelsaTo
            PassTier.CLUB -> {
                SubscriptionType.Club(false)
            }
        }
        val telsaTo = user.telsaTo
        val clickable = when (type) {
            PassTier.BASIC -> telsaTo || telsaToPurchaseEnabled
            PassTier.SUPER_PASS -> telsaTo
            PassTier.CLUB -> true
        }
        val selected = when (user.avatarFrameType) {
            // No explicit frame chosen: the highest available tier counts as selected
            FrameType.DEFAULT -> {
                when {
                    // With FrameType.DEFAULT, purchase enabled selects CLUB whether or not the
                    // user has telsaTo. telsaTo alone selects SUPER_PASS, and neither flag selects
                    // BASIC.
                    telsaTo && telsaToPurchaseEnabled -> type == PassTier.CLUB
                    telsaToPurchaseEnabled -> type == PassTier.CLUB
                    telsaTo -> type == PassTier.SUPER_PASS
                    else -> type == PassTier.BASIC
                }
            }

            FrameType.BASIC -> type == PassTier.BASIC
            FrameType.SUPER_PASS -> type == PassTier.SUPER_PASS
            FrameType.CLUB -> {
                type == PassTier.CLUB
            }
        }
        // Unlock differs from clickable. CLUB is clickable for everyone but unlocked only when
        // telsaToPurchaseEnabled, while BASIC is always unlocked but clickable only with telsaTo
        // or purchase enabled.
        val unlock = when (type) {
            PassTier.BASIC -> true
            PassTier.SUPER_PASS -> telsaTo
            PassTier.CLUB -> telsaToPurchaseEnabled
        }
        return FrameAvatarSettingUiState(
            type = type,
            title = title,
            textType = textType,
            avatar = avatar,
            avatarType = avatarType,
            clickable = clickable,
            selected = selected,
            unlock = unlock,
        )
    }
}
