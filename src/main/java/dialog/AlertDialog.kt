package dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A yes/no alert: the positive button runs positiveBtnCallBack, the negative button runs negativeBtnCallBack, and any dismissal (back
 * press, outside tap) runs onDismiss, negativeBtnCallBack unless given. The caller hides it by no longer composing it.
 */
@Composable
fun AlertDialog(
    title: String,
    message: String,
    positiveBtn: String,
    positiveBtnCallBack: () -> Unit,
    negativeBtn: String,
    negativeBtnCallBack: () -> Unit,
    onDismiss: () -> Unit = negativeBtnCallBack,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = positiveBtnCallBack) { Text(positiveBtn) } },
        dismissButton = { TextButton(onClick = negativeBtnCallBack) { Text(negativeBtn) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
