/*
 * Holds the copy, cut, paste and select-all actions as optional callbacks and maps them onto
 * platform menu items. populateMenu adds items when the mode is created, and syncMenu reconciles
 * them with the current callbacks on each prepare. handleItemClick runs the matching callback and
 * then finishes the mode.
 */
package contextmenu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

/**
 * Builds, updates and dispatches the platform ActionMode menu.
 *
 * A menu item is present only while its callback is set.
 */
class ContextMenuController(val onDestroy: (() -> Unit)?) {

    /**
     * Stays Rect.Zero until a caller sets it. The system reads it each time it asks for the
     * content rect.
     */
    var contentRect: Rect = Rect.Zero

    /**
     * Setting or clearing these after creation changes the menu only when syncMenu next runs.
     */
    var onCopy: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        requireNotNull(menu) { "onCreateActionMode requires a non-null menu" }
        requireNotNull(mode) { "onCreateActionMode requires a non-null mode" }
        // Items are added in the order copy, paste, cut, select-all, but where each one appears
        // follows its order value.
        if (onCopy      != null) addMenuItem(menu, ContextMenuItem.Copy)
        if (onPaste     != null) addMenuItem(menu, ContextMenuItem.Paste)
        if (onCut       != null) addMenuItem(menu, ContextMenuItem.Cut)
        if (onSelectAll != null) addMenuItem(menu, ContextMenuItem.SelectAll)
    }

    // Adds or removes each item so the menu matches the callbacks currently set.
    fun syncMenu(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) return false
        syncMenuItem(menu, ContextMenuItem.Copy, onCopy)
        syncMenuItem(menu, ContextMenuItem.Paste, onPaste)
        syncMenuItem(menu, ContextMenuItem.Cut, onCut)
        syncMenuItem(menu, ContextMenuItem.SelectAll, onSelectAll)
        return true
    }

    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws here. An id outside the four items returns false, leaving the click
        // unhandled.
        when (item!!.itemId) {
            ContextMenuItem.Copy.id      -> onCopy?.invoke()
            ContextMenuItem.Paste.id  -> onPaste?.invoke()
            ContextMenuItem.Cut.id        -> onCut?.invoke()
            ContextMenuItem.SelectAll.id    -> onSelectAll?.invoke()
            else                    -> return false
        }
        // A matched id finishes the mode even if its callback has since been cleared, because the
        // invoke is null-safe.
        mode?.finish(); return true
    }

    /**
     * Declaration order differs from id and order: Paste has id and order 1, so the menu lists
     * Copy, Paste, Cut, Select All.
     */
    enum class ContextMenuItem(val id: Int, val titleResId: Int, val order: Int) {
        Copy     (id = 0, titleResId = android.R.string.copy,      order = 0),
        Cut      (id = 2, titleResId = android.R.string.cut,       order = 2),
        Paste    (id = 1, titleResId = android.R.string.paste,     order = 1),
        SelectAll(id = 3, titleResId = android.R.string.selectAll, order = 3),
    }

    fun addMenuItem(menu: Menu, item: ContextMenuItem) {
        val menuItem = menu.add(0, item.id, item.order, item.titleResId)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    fun syncMenuItem(menu: Menu, item: ContextMenuItem, callback: (() -> Unit)?) {
        val menuItem = menu.findItem(item.id)
        when {
            // An existing item with a set callback, or a missing item with a null callback, is
            // left alone, so repeated syncs add no duplicates.
            callback != null && menuItem == null -> addMenuItem(menu, item)
            callback == null && menuItem != null -> menu.removeItem(item.id)
        }
    }
}
