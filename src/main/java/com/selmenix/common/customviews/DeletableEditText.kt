/*
 * Edit field whose keyboard connection turns single-character backward deletions into DEL key
 * events and reports each DEL press to a listener. onCreateInputConnection wraps the default
 * connection, and deleteSurroundingText sends its deletions through sendKeyEvent, which fires
 * onBackPressedListener before passing the event on.
 */
package com.selmenix.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import app.log.AppLog

class DeletableEditText(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {

	/**
	 * Defaults to a no-op, so sendKeyEvent can invoke it whether or not a caller assigned one.
	 */
	var onBackPressedListener: () -> Unit = { }


	override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
		return DeletingInputConnection(super.onCreateInputConnection(outAttrs))
	}

	inner class DeletingInputConnection(target: InputConnection?) :
		InputConnectionWrapper(target, true) {
		override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
			// Only (1, 0) is rewritten as a DEL press and release; calls such as (2, 0) or (1, 1)
			// go to the wrapped connection unchanged.
			return if (beforeLength == 1 && afterLength == 0) {
				// The && short-circuits, so the release is sent only if the press returned true.
				sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
					KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
				)
			} else super.deleteSurroundingText(beforeLength, afterLength)
		}
		
		override fun sendKeyEvent(event: KeyEvent): Boolean {
			// Checking only key-down notifies once per DEL press, even though both down and up
			// events pass through here.
			if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
				onBackPressedListener.invoke()
				AppLog.forest.info("hey back pressed")
			}
			return super.sendKeyEvent(event)
		}
	}
}
