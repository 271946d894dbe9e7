package selecteditem

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The home screen's sheet for the item a tab selected (by id); dismissing it calls onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectedItemSheet(itemId: String, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(itemId, Modifier.padding(16.dp))
    }
}
