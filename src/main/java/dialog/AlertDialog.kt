package dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A yes/no alert: the positive button runs positiveBtnCallBack, the negative button and any dismissal (back press,
 * outside tap) run negativeBtnCallBack. The caller hides it by no longer composing it.
 */
@Composable
fun AlertDialog(
    title: String,
    message: String,
    positiveBtn: String,
    positiveBtnCallBack: () -> Unit,
    negativeBtn: String,
    negativeBtnCallBack: () -> Unit,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = negativeBtnCallBack,
        confirmButton = { TextButton(onClick = positiveBtnCallBack) { Text(positiveBtn) } },
        dismissButton = { TextButton(onClick = negativeBtnCallBack) { Text(negativeBtn) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
