/*
 * Inflates the settings layout and binds its user name and avatar, nine SettingsSectionView rows,
 * and a community section title with three ImageViews. It also binds the version text and cvNext,
 * which is a TextView. Field names mirror the layout ids in camel case, such as tvComunitySection
 * for tv_comunity_section, so renaming an id in XML means changing the lookup here too.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.profile.customviews.SettingsSectionView
import com.selmenix.squad.R

/** View binding of layout/settings: the settings page that the profile tab's edit action opens. */
class SettingsBinding(
    val root: View,
    val tvUserName: TextView,
    val ivUserAvatar: ImageView,
    val cvProfile: SettingsSectionView,
    val cvTeamSettings: SettingsSectionView,
    val cvSwitchLeague: SettingsSectionView,
    val cvChangeToken: SettingsSectionView,
    val cvChangePhoneNumber: SettingsSectionView,
    val cvRegisteredPhone: SettingsSectionView,
    val cvRecoverAccount: SettingsSectionView,
    val cvHelpCenter: SettingsSectionView,
    val cvMessenger: SettingsSectionView,
    val tvComunitySection: TextView,
    val ivDiscord: ImageView,
    val ivInsta: ImageView,
    val ivTwitter: ImageView,
    val tvVersion: TextView,
    val cvNext: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
            // attachToRoot stays false so root is this layout's top view; the parent, if any, only
            // shapes its LayoutParams.
            val root = inflater.inflate(R.layout.settings, parent, false)
            if (attachToParent) parent?.addView(root)
            // Each argument's type is fixed by its constructor parameter, so cvNext must be a
            // TextView and the section rows SettingsSectionView. A mismatch throws
            // ClassCastException and a missing id throws IllegalArgumentException.
            return SettingsBinding(
                root,
                ViewCompat.requireViewById(root, R.id.tv_user_name),
                ViewCompat.requireViewById(root, R.id.iv_user_avatar),
                ViewCompat.requireViewById(root, R.id.cv_profile),
                ViewCompat.requireViewById(root, R.id.cv_team_settings),
                ViewCompat.requireViewById(root, R.id.cv_switch_league),
                ViewCompat.requireViewById(root, R.id.cv_change_token),
                ViewCompat.requireViewById(root, R.id.cv_change_phone_number),
                ViewCompat.requireViewById(root, R.id.cv_registered_phone),
                ViewCompat.requireViewById(root, R.id.cv_recover_account),
                ViewCompat.requireViewById(root, R.id.cv_help_center),
                ViewCompat.requireViewById(root, R.id.cv_messenger),
                ViewCompat.requireViewById(root, R.id.tv_comunity_section),
                ViewCompat.requireViewById(root, R.id.iv_discord),
                ViewCompat.requireViewById(root, R.id.iv_insta),
                ViewCompat.requireViewById(root, R.id.iv_twitter),
                ViewCompat.requireViewById(root, R.id.tv_version),
                ViewCompat.requireViewById(root, R.id.cv_next),
            )
        }
    }
}
