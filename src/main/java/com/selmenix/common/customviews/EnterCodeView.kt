/*
 * A six-box code entry widget that inflates its layout and collects six DeletableEditText children
 * into one CodeBoxes holder. It gives all six boxes a shared outlined background and an uppercase
 * filter. Text watchers move focus forward as a box fills, and back-press handlers move focus back
 * and clear the box. After each change, refreshEnabled adds up the box lengths and sets isEnabled
 * only when the total is six, then reports that to the registered listener. setup must run
 * initializeViews first, because every later step does nothing while codeBoxes is null.
 */
package com.selmenix.common.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.CodeBoxes
import app.log.AppLog
import app.ui4.buildShapeDrawable
import com.selmenix.squad.R

class EnterCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    companion object {
        /**
         * Used both as the fallback count when the boxes are absent and as the "nothing replaced"
         * value checked in the last box's watcher.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Stays null until initializeViews finds all six boxes, and can only be assigned inside this
     * class.
     */
    var codeBoxes: CodeBoxes? = null
        private set
    /**
     * Holds a single listener, so a later setEnableListener call replaces an earlier one; it is
     * called on every refresh, even when the enabled state did not change.
     */
    private var enableListener: ((isEnabled: Boolean) -> Unit)? = null

    init {
        // Inflating with this as the root attaches the layout's children here, so the
        // findChildViewById lookups below can find the boxes.
        LayoutInflater.from(context).inflate(R.layout.cv_code_view, this)
        setup()
    }

    private fun setup() {
        initializeViews()
        adjustStyles()
        setupNextEditFocus()
        setPreviousEditFocus()
        setupAllCapsAll()
        handleBackDeletion()
    }

    /**
     * Focus moves to the previous box before the current one is cleared. Clearing also fires that
     * box's watcher from setupNextEditFocus, so refreshEnabled can run twice; for et5, the watcher
     * also requests focus on et4.
     */
    private fun handleBackDeletion() = codeBoxes?.run {
        // The first box has no previous box, so it only clears itself.
        et1.onBackPressedListener = { et1.text.clear() }
        et2.onBackPressedListener = {
            et1.requestFocus()
            et2.text.clear()
            refreshEnabled()
        }
        et3.onBackPressedListener = {
            et2.requestFocus()
            et3.text.clear()
            refreshEnabled()
        }
        et4.onBackPressedListener = {
            et3.requestFocus()
            et4.text.clear()
            refreshEnabled()
        }
        et5.onBackPressedListener = {
            et4.requestFocus()
            et5.text.clear()
            refreshEnabled()
        }
        et6.onBackPressedListener = {
            et5.requestFocus()
            et6.text.clear()
            refreshEnabled()
        }
    }

    /**
     * Only et6 gets this watcher. A before of zero means no existing characters were replaced, so
     * it reacts to typing but not to deletion. For example, typing one character into an empty et6
     * gives before 0 and count 1, which triggers a refresh. Deleting that character gives before
     * 1, so this watcher skips it and the back-press handler refreshes instead.
     */
    private fun setPreviousEditFocus() = codeBoxes?.et6?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (before == ZERO_VALUE) {
                refreshEnabled()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    })

    private fun setupAllCapsAll() = codeBoxes?.run {
        // A single AllCaps instance is shared by all boxes; += builds a new array from the
        // existing filters plus this one, so filters set in the layout are kept.
        val filter = InputFilter.AllCaps()
        et1.filters += filter
        et2.filters += filter
        et3.filters += filter
        et4.filters += filter
        et5.filters += filter
        et6.filters += filter
    }

    private fun setupNextEditFocus() = codeBoxes?.run {
        et1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any non-empty text sends focus to the next box, while an emptied box keeps its
            // focus; the enabled state is recomputed either way.
            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) >= 1) {
                    et2.requestFocus()
                }
                refreshEnabled()
            }
        })
        et2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) >= 1) {
                    et3.requestFocus()
                }
                refreshEnabled()
            }
        })
        et3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) >= 1) {
                    et4.requestFocus()
                }
                refreshEnabled()
            }
        })

        et4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) >= 1) {
                    et5.requestFocus()
                }
                refreshEnabled()
            }
        })
        et5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            // Unlike the earlier boxes, emptying et5 sends focus back to et4.
            override fun afterTextChanged(editable: Editable?) {
                AppLog.forest.d("test")
                if ((editable?.length ?: 0) >= 1) {
                    et6.requestFocus()
                } else {
                    et4.requestFocus()
                }
                refreshEnabled()
            }
        })
    }

    private fun adjustStyles() = codeBoxes?.run {
        val transparent = ContextCompat.getColorStateList(context, android.R.color.transparent)
        val strokePurple = ContextCompat.getColorStateList(context, R.color.purpleStrokeColor)
        // The drawable is built once and assigned to all six boxes, so they share one Drawable
        // object.
        val bg = this@EnterCodeView.buildShapeDrawable(
            transparent,
            strokePurple,
            1f,
            16f
        )
        et1.background = bg
        et2.background = bg
        et3.background = bg
        et4.background = bg
        et5.background = bg
        et6.background = bg
        // This sets the initial enabled state from the boxes as inflated.
        refreshEnabled()
    }

    private fun initializeViews() {
        // Tracks which view is being looked up so the error names the missing one.
        var missingId = R.id.et_1
        // Each lookup nests inside the one before it, so a null at any level makes the whole chain
        // null and falls through to the throw. If et_3 is absent, missingId already holds et_3 at
        // that point, so the message names et_3. The innermost block returns Unit, which keeps the
        // chain non-null on success.
        ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_1)?.let { et1 ->
            missingId = R.id.et_2
            ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_2)?.let { et2 ->
                missingId = R.id.et_3
                ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_3)?.let { et3 ->
                    missingId = R.id.et_4
                    ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_4)?.let { et4 ->
                        missingId = R.id.et_5
                        ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_5)?.let { et5 ->
                            missingId = R.id.et_6
                            ViewBindings.findChildViewById<DeletableEditText>(this, R.id.et_6)?.let { et6 ->
                                codeBoxes = CodeBoxes(this, et1, et2, et3, et4, et5, et6)
                            }
                        }
                    }
                }
            }
        } ?: run {
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
    }

    /**
     * For example, boxes holding "A", "B", "", "C", "", "" give 1+1+0+1+0+0 = 3. If the boxes were
     * never found, the result is ZERO_VALUE.
     */
    fun getCount(): Int = codeBoxes?.run {
        et1.text.length + et2.text.length + et3.text.length + et4.text.length + et5.text.length + et6.text.length
    } ?: ZERO_VALUE

    fun refreshEnabled() {
        // With five boxes filled, the count is 5 and the view stays disabled; it is enabled only
        // when the count is exactly 6.
        isEnabled = getCount() == 6
        enableListener?.invoke(isEnabled)
    }

    /**
     * The boxes are joined in order and empty ones add nothing, so gaps close up: "A", "", "B"
     * gives "AB".
     */
    fun getText(): String {
        val buffer = StringBuilder()
        codeBoxes?.run {
            buffer.append(et1.text)
            buffer.append(et2.text)
            buffer.append(et3.text)
            buffer.append(et4.text)
            buffer.append(et5.text)
            buffer.append(et6.text)
        }
        return buffer.toString()
    }

    fun setEnableListener(function: (isEnabled: Boolean) -> Unit) {
        enableListener = function
    }

    /**
     * Box n takes character n of code, or null when code is shorter. Characters after the sixth
     * are ignored, so "AB12CD" fills every box. Each setText fires that box's watchers, so focus
     * moves along and refreshEnabled runs as boxes change.
     */
    fun setText(code: String) {
        codeBoxes?.run {
            et1.setText(code.getOrNull(0)?.toString())
            et2.setText(code.getOrNull(1)?.toString())
            et3.setText(code.getOrNull(2)?.toString())
            et4.setText(code.getOrNull(3)?.toString())
            et5.setText(code.getOrNull(4)?.toString())
            et6.setText(code.getOrNull(5)?.toString())
        }
    }


    /**
     * The same listener object is set on all six boxes, so IME actions from any box reach one
     * handler.
     */
    fun setOnImeOptionListener(listener: TextView.OnEditorActionListener) {
        codeBoxes?.run {
            et1.setOnEditorActionListener(listener)
            et2.setOnEditorActionListener(listener)
            et3.setOnEditorActionListener(listener)
            et4.setOnEditorActionListener(listener)
            et5.setOnEditorActionListener(listener)
            et6.setOnEditorActionListener(listener)
        }
    }

    /** Puts the cursor in the first box. */
    fun focusInput() {
        // Does nothing if the boxes were never found.
        codeBoxes?.et1?.requestFocus()
    }

    /** Empties the six boxes. */
    fun clear() = setText("")
}

/** The code typed, in the property form that the referral step reads. */
val EnterCodeView.text: String
    get() = getText()
