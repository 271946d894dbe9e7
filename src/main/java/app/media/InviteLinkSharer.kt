package app.media

import android.content.Context
import android.content.Intent
import app.locale.LocaleSettings
import com.selmenix.squad.R

/**
 * Builds the localised invite URL and launches the Android share sheet.
 *
 * Language is derived from [LocaleSettings.current].
 */
object InviteLinkSharer {

    fun buildInviteLink(paramId: String, invitType: ShareTarget): String {
        // English gets no path prefix and both Spanish variants share "es/". The when has no else
        // branch, so every Language value must be mapped here.
        val langCode = when (LocaleSettings.current()) {
            LocaleSettings.Language.fr -> "fr/"
            LocaleSettings.Language.en -> ""
            LocaleSettings.Language.it -> "it/"
            LocaleSettings.Language.pt -> "pt/"
            LocaleSettings.Language.pt_br -> "pt-br/"
            LocaleSettings.Language.de -> "de/"
            LocaleSettings.Language.es -> "es/"
            LocaleSettings.Language.es_ar -> "es/"
        }
        // The language prefix sits before the target path, with the id appended directly.
        return "https://invite.partyhub.example/$langCode${invitType.path}$paramId"
    }

    /** Shares the standard "join me" invite via the Android share sheet. */
    fun shareInvite(context: Context, publicId: String) {
        val publicLink = buildInviteLink(publicId, ShareTarget.FRIEND)
        val text = context.getString(R.string.message_join_me_on_selmenix, publicLink)

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // A null chooser title lets the system show its default.
        context.startActivity(Intent.createChooser(sendIntent, null))
    }
}
