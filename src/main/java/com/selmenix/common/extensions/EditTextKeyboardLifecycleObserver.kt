/*
 * Ties the soft keyboard for one EditText to a lifecycle: on resume it focuses the field and shows
 * the keyboard, and on pause it hides the keyboard. The weak reference means the observer does not
 * keep the view alive, and both handlers return early once the view is gone.
 */
package com.selmenix.common.extensions

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class EditTextKeyboardLifecycleObserver(private val editText: WeakReference<EditText>) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun closeKeyboard() {
        val view = editText.get() ?: return
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun openKeyboard() {
        val view = editText.get() ?: return
        view.requestFocus()
        view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
