/*
 * Installs a PaddingInsetsListener so this group's top and bottom padding follow the system bar
 * insets.
 */
package app.ui4

import android.view.ViewGroup
import androidx.core.view.ViewCompat

fun ViewGroup.applyInsetsPadding() {
    val paddingInsetsListener = PaddingInsetsListener()
    ViewCompat.setOnApplyWindowInsetsListener(this, paddingInsetsListener)
}
