/*
 * Draws text with an outline and a shadow on a Compose Canvas by calling the Android text drawing
 * API directly: the outline is drawn first with a stroke paint, then the fill is drawn over it at
 * the same point. strokedText sizes its Canvas from a Compose text measurement and fills the text
 * with one solid color. animatedStrokedText takes its size from the caller's modifier instead,
 * shrinks its font across redraws until the text fits, and can fill the text with a gradient from
 * createGradient.
 */
package app.animation2

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Paint as ComposePaint
import app.theme.LocalAppColors

/**
 * Draws text with a solid fill and an outline, in a Canvas exactly as large as the measured text.
 */
@Composable
fun strokedText(
    modifier: Modifier = Modifier,
    text: String,
    color: ComposeColor = LocalAppColors.current.dark,
    strokeColor: ComposeColor = LocalAppColors.current.white,
    fontSize: TextUnit = 37.sp,
    strokeWidth: Dp = 3.dp,
    fontRes: Int = R.font.roobert_bold,
) {
    val context = LocalContext.current
    val textMeasurer = rememberTextMeasurer()
    // This font family is used only to measure the text; the paints below load the same resource
    // as a framework typeface.
    val font = FontFamily(Font(fontRes))

    // Measure size needed for this text (so layout is correct)
    val textStyle = SpanStyle(color = ComposeColor.Transparent, fontSize = fontSize, fontFamily = font)

    val annotated: AnnotatedString = buildAnnotatedString {
        withStyle(textStyle) { append(text) }
    }

    // The measured size in pixels sets the Canvas size below. The outline width and the shadow are
    // not part of this measurement.
    val measured = textMeasurer.measure(annotated)

    val densityLocal = LocalDensity.current

    // The density scope is needed so that toDp can convert the measured pixel size into the Dp
    // values that size() takes.
    with(densityLocal) {
        Canvas(modifier = modifier.size(
            width = measured.size.width.toDp(),
            height = measured.size.height.toDp()
        )) {
            val stroke = ComposePaint().asFrameworkPaint().apply {
                textAlign = android.graphics.Paint.Align.CENTER
                isAntiAlias = true
                style = android.graphics.Paint.Style.STROKE
                textSize = fontSize.toPx()
                setColor(strokeColor.toArgb())
                setStrokeWidth(strokeWidth.toPx())
                // Round joins keep sharp letter corners from forming spikes when the outline is
                // widened.
                strokeMiter = 10F
                strokeJoin = android.graphics.Paint.Join.ROUND
                setTypeface(ResourcesCompat.getFont(context, fontRes))
                // Only the stroke paint has a shadow, so the shadow is drawn once, under the
                // outline.
                setShadowLayer(5F, 0f, 1f, ContextCompat.getColor(context, R.color.shadowWhite))
            }

            val fill = ComposePaint().asFrameworkPaint().apply {
                textAlign = android.graphics.Paint.Align.CENTER
                isAntiAlias = true
                style = android.graphics.Paint.Style.FILL
                textSize = fontSize.toPx()
                typeface = ResourcesCompat.getFont(context, fontRes)
            }

            val bounds = Rect()
            fill.getTextBounds(text, 0, text.length, bounds)

            // The text is centre-aligned, so dividing the width by 2 places its middle at the
            // horizontal centre of the Canvas.
            val paddingX = 2
            // Correct vertical center based on stroke metrics
            val yPos = size.height / 2 - (stroke.descent() + stroke.ascent()) / 2
            val xPos = size.width / paddingX
            fill.setColor(color.toArgb())

            // The stroke is drawn before the fill so that the fill covers the inner half of the
            // outline. Only the outer half stays visible.
            drawIntoCanvas {
                it.nativeCanvas.drawText(text, xPos, yPos, stroke)
                it.nativeCanvas.drawText(text, xPos, yPos, fill)
            }
        }
    }
}

/**
 * Draws outlined text that fits the Canvas given by the modifier. Over successive redraws it
 * lowers the font size until the text fits the width left over after animationProgress. The fill
 * is either a solid color or one of three gradients.
 */
@Composable
fun animatedStrokedText(
    modifier: Modifier = Modifier,
    text: String,
    color: ComposeColor = LocalAppColors.current.dark,
    strokeColor: ComposeColor = LocalAppColors.current.white,
    fontSize: TextUnit = 37.sp,
    strokeWidth: Dp = 3.dp,
    fontRes: Int = R.font.roobert_bold,
    gradientType: GradientAnimationType = GradientAnimationType.DEFAULT,
    animationProgress: Float = 0f
) {
    // current font size, reduced until the text fits; drawing starts once it fits
    var progressState = remember { mutableStateOf(fontSize) }
    // The text stays hidden until one draw pass finds that it fits. Nothing shown here sets this
    // back to false.
    var isProgressMade = remember { mutableStateOf(false) }

    val context = LocalContext.current

    Canvas(modifier = modifier) {
        val stroke = ComposePaint().asFrameworkPaint().apply {
            textAlign = android.graphics.Paint.Align.CENTER
            isAntiAlias = true
            style = android.graphics.Paint.Style.STROKE
            // The size comes from the state, not from fontSize, so each redraw uses the size from
            // the most recent shrink step.
            textSize = progressState.value.toPx()
            setColor(strokeColor.toArgb())
            setStrokeWidth(strokeWidth.toPx())
            strokeMiter = 10F
            strokeJoin = android.graphics.Paint.Join.ROUND
            setTypeface(ResourcesCompat.getFont(context, fontRes))
            setShadowLayer(5F, 0f, 1f, ContextCompat.getColor(context, R.color.shadowWhite))
        }

        val fill = ComposePaint().asFrameworkPaint().apply {
            textAlign = android.graphics.Paint.Align.CENTER
            isAntiAlias = true
            style = android.graphics.Paint.Style.FILL
            textSize = progressState.value.toPx()
            typeface = ResourcesCompat.getFont(context, fontRes)
        }

        val bounds = Rect()
        fill.getTextBounds(text, 0, text.length, bounds)

        //Logic to resize font if it exceeds container
        if (bounds.right > size.width * (1f - animationProgress)) {
            // Writing this state inside the draw block makes the Canvas draw again, and the loop
            // repeats until the text fits. For example, 37sp becomes 33.3sp and then 29.97sp. With
            // animationProgress set to 0.25, the text must fit within 75% of the width.
            progressState.value = progressState.value * 0.9
        } else {
            isProgressMade.value = true
        }

        // The baseline is set so the text's vertical centre sits on the Canvas centre. For
        // example, with ascent -30, descent 8 and a height of 100, yPos = 50 - (-22 / 2) = 61.
        val yPos = size.height / 2 - (stroke.descent() + stroke.ascent()) / 2
        val xPos = size.width / 2

        // The fill paint is created fresh on every draw, so the STATIC branch does not need to
        // clear a shader left over from an earlier draw.
        when (gradientType) {
            GradientAnimationType.DEFAULT -> {
                fill.apply {
                    // The fill paint's size and typeface are already set at this point, so
                    // createGradient measures the width at the font size currently in use.
                    shader = createGradient(
                        intArrayOf(
                            Color.parseColor("#1DC9FF"), Color.parseColor("#FDFF94"),
                            Color.parseColor("#FFF500"), Color.parseColor("#FDB699"),
                            Color.parseColor("#FEF941"), Color.parseColor("#FECCFF")
                        ), this, text, progressState.value.toPx()
                    )
                }
            }
            GradientAnimationType.STATIC_TITLE -> {
                fill.apply {
                    shader = createGradient(
                        intArrayOf(
                            Color.parseColor("#FFF3FB"), Color.parseColor("#FFFCFC"),
                            Color.parseColor("#CAC0DE"), Color.parseColor("#D3D9F0"),
                            Color.parseColor("#C5BFE0"), Color.parseColor("#FECCFF")
                        ), this, text, progressState.value.toPx()
                    )
                }
            }
            GradientAnimationType.STATIC_DARK_PINK -> {
                fill.apply {
                    shader = createGradient(
                        intArrayOf(
                            Color.parseColor("#873333"), Color.parseColor("#9E414C"),
                            Color.parseColor("#B45654"), Color.parseColor("#DC7B85"),
                            Color.parseColor("#AA4B5C"), Color.parseColor("#FECCFF")
                        ), this, text, progressState.value.toPx()
                    )
                }
            }
            GradientAnimationType.STATIC -> fill.setColor(color.toArgb())
        }

        // The Canvas draws nothing until a fitting size has been found, so the larger sizes tried
        // on the way down are never shown.
        if (isProgressMade.value) {
            drawIntoCanvas {
                it.nativeCanvas.drawText(text, xPos, yPos, stroke)
                it.nativeCanvas.drawText(text, xPos, yPos, fill)
            }
        }
    }
}

// Horizontal gradient across the measured text width
fun createGradient(colors: IntArray, paint: Paint, text: String, textSize: Float): LinearGradient {
    // Measures with the paint's current textSize and typeface, so those must be set before this
    // call.
    val textWidth = paint.measureText(text)
    // The gradient runs from the origin to (width, textSize), so it slants down as it goes across.
    // Passing null for the positions spreads the colors evenly, and CLAMP repeats the end colors
    // beyond the gradient. The coordinates are in canvas space, so the gradient starts at the
    // canvas's left edge, not at the left edge of the centred text.
    return LinearGradient(0f, 0f, textWidth, textSize, colors, null, Shader.TileMode.CLAMP)
}
