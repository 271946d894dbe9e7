/*
 * Draws a fixed number of PIN cells as underlines, each showing one character of the text, and
 * reports the PIN once every cell is filled. The constructor reads the cell count and caps input
 * at that count with a length filter. onMeasure splits the width into equal cells and stores
 * cellWidth, which onDraw uses to place each underline, character and focus highlight.
 * onSelectionChanged keeps the cursor at the end, so the text only changes at its tail, and
 * onTextChanged calls onPinEnteredListener when the length reaches pinLength.
 */
package com.selmenix.common.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.share.Styleables
import androidx.core.content.ContextCompat
import com.selmenix.squad.R

class PinEditText(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {
    /**
     * These dimensions are given in dp and converted to pixels once, using the device density at
     * construction time.
     */
    private val cellPadding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
    private val defaultCellWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, context.resources.displayMetrics)
    private val bottomPadding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
    private val strokeWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    private val linePaint: Paint
    private val textPaint: Paint
    private val highlightPaint: Paint
    private var pinLength: Int
    /**
     * Pixel width of one cell. It stays 0 until onMeasure runs, and onDraw places every cell from
     * it.
     */
    private var cellWidth = 0

    /**
     * Receives the full PIN when the text length reaches pinLength. Returning true hides the soft
     * keyboard; false or no listener leaves the keyboard open.
     */
    var onPinEnteredListener: ((pin: String) -> Boolean)? = null

    init {
        val lineColor = ContextCompat.getColor(context, R.color.grey)
        val highlightColor = ContextCompat.getColor(context, R.color.selmenixDark)
        linePaint = Paint()
        textPaint = Paint()
        val hintPaint = Paint()
        highlightPaint = Paint()
        val cursorPaint = Paint()

        // Four cells unless the attribute supplies a value other than -1.
        pinLength = 4
        attributeSet?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attributeSet,
                Styleables.pinEditText, 0, 0
            )

            val length = typedArray.getInt(0, -1)
            if (length != -1) {
                pinLength = length
            }
            typedArray.recycle()
        }
        setBackgroundColor(Color.TRANSPARENT)
        // The length filter keeps the text at most pinLength long, so each cell in onDraw maps to
        // at most one character.
        filters = arrayOf(InputFilter.LengthFilter(pinLength))
        setWillNotDraw(false)
        maxLines = 1
        isSingleLine = true
        setTextColor(ContextCompat.getColor(context, R.color.selmenixDark))
        linePaint.color = lineColor
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        // Copies the text color and size just set, because onDraw paints the characters itself
        // with this paint.
        textPaint.color = currentTextColor
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        hintPaint.color = hintTextColors.defaultColor
        hintPaint.isAntiAlias = true
        hintPaint.textSize = textSize
        hintPaint.textAlign = Paint.Align.CENTER
        hintPaint.style = Paint.Style.FILL
        highlightPaint.color = highlightColor
        highlightPaint.isAntiAlias = true
        highlightPaint.style = Paint.Style.STROKE
        // highLightThickness is a getter, so it can be read here even though it is declared below.
        // It is 1.7 times the 1dp stroke.
        highlightPaint.strokeWidth = highLightThickness
        cursorPaint.color = Color.TRANSPARENT
        cursorPaint.style = Paint.Style.FILL
    }

    private val highLightThickness: Float
        get() = strokeWidth * 1.7f

    override fun onCheckIsTextEditor(): Boolean = true

    /**
     * super.onDraw is not called, so the EditText's own text and cursor never appear; only the
     * cells drawn here do.
     */
    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pinLength) {
            // Each cell spans cellWidth and is inset by cellPadding on both sides. With cellWidth
            // 60 and padding 10, cell 1 runs from 70 to 110 and centers its character at 90.
            val left = cellPadding + (i * cellWidth)
            val right = cellWidth * (i + 1) - cellPadding
            val bottom: Float = (height.toFloat() - bottomPadding)
            val centerX = (left + right) / 2

            // first draw the bottom line
            canvas.drawLine(
                left,
                bottom,
                right,
                bottom,
                linePaint
            )
            val textY = bottom - strokeWidth - (textPaint.textSize / 4)
            // If a transformation method is set, the transformed text is used, so a password
            // method shows masked characters. Otherwise the raw character at i is used, or null
            // when the cell is empty.
            val text: Char? =
                transformationMethod
                    ?.getTransformation(text, this)?.getOrNull(i)
                    ?: text?.getOrNull(i)
            // then, we draw the character
            if (text != null) {
                canvas.drawText(text.toString(), centerX, textY, textPaint)
            }

            // While the view has focus, the first empty cell is highlighted. Once all cells are
            // filled, no index matches and no highlight is drawn.
            if (hasFocus() && i == (this.text?.length ?: 0)) {
                canvas.drawLine(
                    left,
                    bottom,
                    right,
                    bottom,
                    highlightPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (pinLength * defaultCellWidth).toInt()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST never exceeds the default of 60dp per cell, EXACTLY takes the parent's size as
        // it is, and UNSPECIFIED uses the default.
        val boundedWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> widthSize.coerceAtMost(desiredWidth)
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.UNSPECIFIED -> desiredWidth
            else -> desiredWidth
        }
        // The height defaults to one cell width, so the cells come out square. For example, 4
        // cells in 240px give a 240x60 view.
        val desiredHeight = boundedWidth / pinLength
        val boundedHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSize)
            MeasureSpec.UNSPECIFIED -> desiredHeight
            else -> desiredHeight
        }
        // Integer division drops the remainder: 250px with 4 cells gives 62px cells and leaves 2px
        // unused at the right.
        cellWidth =
            boundedWidth / pinLength
        setMeasuredDimension(boundedWidth, boundedHeight)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Any selection change moves the cursor back to the end, so taps or drags cannot edit the
        // middle of the PIN.
        setSelection(text?.length ?: 0)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null) {
            val textValue = text.toString()
            // This fires on every change that leaves the text exactly pinLength long.
            if (textValue.length == pinLength) {
                onPinEnteredListener?.invoke(textValue)?.let { shouldClearKeyboard ->
                    if (shouldClearKeyboard) {
                        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }
        }
    }
}
