/*
 * Shows a code as six single-character boxes: init inflates the layout into this view, binds the
 * six text views and gives each box the same outlined background. setText spreads a string across
 * the boxes one character each, and the text getter joins them back together. Binding has to come
 * after inflation, because the binding looks up the boxes among this view's children.
 */
package com.selmenix.common.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import qk.CodeTextViewBinding
import app.ui4.buildShapeDrawableDefaults

class CodeTextView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

	private val textViews: CodeTextViewBinding

	init {
		val inflater = LayoutInflater.from(context)
		// Inflating with this as the parent attaches the layout's children here, which lets
		// bind(this) find tv1 to tv6.
		inflater.inflate(R.layout.cv_code_textview, this)
		textViews = CodeTextViewBinding.bind(this)
		
		
		val backgroundColor = ContextCompat.getColor(context, R.color.CodeTextViewBackgroundColor)
		
		val strokeColor = ContextCompat.getColor(context, R.color.CodeTextViewStrokeColor)
		
		// One shared outlined background for all six digit boxes
		val bg = buildShapeDrawableDefaults(
			backgroundColor = ColorStateList.valueOf(backgroundColor),
			strokeColor = ColorStateList.valueOf(strokeColor),
			strokeWidth = 1f,
			cornerFraction = 0.3f,
		)
		
		textViews.tv1.background = bg
		textViews.tv2.background = bg
		textViews.tv3.background = bg
		textViews.tv4.background = bg
		textViews.tv5.background = bg
		textViews.tv6.background = bg
	}

	/**
	 * Empty boxes add nothing, so the result can be shorter than six; after setText("12") it
	 * returns "12".
	 */
	val text: String
		get() {
			return textViews.tv1.text.toString() +
				textViews.tv2.text.toString() +
				textViews.tv3.text.toString() +
				textViews.tv4.text.toString() +
				textViews.tv5.text.toString() +
				textViews.tv6.text.toString()
		}

	/**
	 * Characters past the sixth are dropped and missing positions are cleared; "1234567" fills all
	 * six boxes and drops the 7, and "12" blanks boxes three to six.
	 */
	fun setText(text: String) {
		textViews.tv1.text = text.getOrNull(0)?.toString() ?: ""
		textViews.tv2.text = text.getOrNull(1)?.toString() ?: ""
		textViews.tv3.text = text.getOrNull(2)?.toString() ?: ""
		textViews.tv4.text = text.getOrNull(3)?.toString() ?: ""
		textViews.tv5.text = text.getOrNull(4)?.toString() ?: ""
		textViews.tv6.text = text.getOrNull(5)?.toString() ?: ""
	}
}
