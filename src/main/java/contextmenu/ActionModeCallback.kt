/*
 * Forwards each ActionMode.Callback2 event to a ContextMenuController, which owns the menu items
 * and the actions they trigger.
 */
package contextmenu

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Bridges the platform ActionMode.Callback2 to a [ContextMenuController].
 *
 * [onGetContentRect] reports the controller's content rect, which the system uses
 * to anchor the floating action bar.
 */
class ActionModeCallback(val controller: ContextMenuController) : ActionMode.Callback2() {

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val content_rect = controller.contentRect
        // toInt truncates the float edges toward zero, so a left edge of 10.7 becomes 10. A null
        // outRect is skipped.
        outRect?.set(
            content_rect.left.toInt(), content_rect.top.toInt(),
            content_rect.right.toInt(), content_rect.bottom.toInt(),
        )
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning true lets the action mode start even when no item was added.
        controller.populateMenu(mode, menu); return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        controller.onDestroy?.invoke()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // A false result from syncMenu, given when mode or menu is null, reports the menu as
        // unchanged.
        return controller.syncMenu(mode, menu)
    }
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        controller.handleItemClick(mode, item)
}
