package app.ui4

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Clipboard and share helpers of the screens, and the activity that hosts the current composition.
 */
object ClipboardHelper {
    fun copy(context: Context, text: String, label: String = "") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun copyText(context: Context, text: String) = copy(context, text)

    fun copyToClipboard(activity: Context, text: String, label: String = "") = copy(activity, text, label)

    /** Opens the SMS composer with the link as its body; an empty package lets the system pick the app. */
    fun shareInvite(context: Context, invitationLink: String, inboxPackageName: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", invitationLink)
        if (inboxPackageName.isNotEmpty()) intent.setPackage(inboxPackageName)
        context.startActivity(intent)
    }

    /** The activity under the composition's context, through any context wrappers. */
    @Composable
    fun findActivity(): Activity = activityOf(LocalContext.current)

    @Composable
    fun currentActivity(): Activity = activityOf(LocalContext.current)

    private tailrec fun activityOf(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> throw IllegalStateException("No activity holds $context")
    }
}

/** The activity that hosts the current composition (see [ClipboardHelper.findActivity]). */
@Composable
fun findActivity(): Activity = ClipboardHelper.findActivity()

@Composable
fun currentActivity(): Activity = ClipboardHelper.currentActivity()
