package ui

import android.app.Activity
import android.graphics.Color
import app.ui.view.WindowStyler

/** Draws the activity edge to edge under a transparent status bar; its root then pads itself by the insets (applyInsetsPadding). */
fun setupWindow(activity: Activity) {
    WindowStyler.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}
