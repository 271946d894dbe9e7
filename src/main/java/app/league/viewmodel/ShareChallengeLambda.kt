/*
 * Takes a context and a challenge public id and returns a callback. When called, the callback
 * builds the private-challenge invite link and opens the system share chooser with it as plain
 * text.
 */
package app.league.viewmodel

import android.content.Context
import android.content.Intent
import app.media.InviteLinkSharer
import app.media.ShareTarget

internal val ShareChallengeLambda: (Context, String) -> () -> Unit = { context, publicId ->
        {
            val url = InviteLinkSharer.buildInviteLink(publicId, ShareTarget.PRIVATE_CHALLENGE)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            context.startActivity(Intent.createChooser(sendIntent, null))
        }
    }
