/*
 * Renders HTML string resources and annotated text in Compose, treating underlined spans as
 * tappable links. HtmlStringText parses the resource with HtmlCompat, converts it to an
 * AnnotatedString and passes it to ClickableText. ClickableText tags each underlined range with
 * "CLICKABLE" and restyles it with linkStyle. A tap then goes to onLinkClick with the link's text,
 * or to onClick anywhere else.
 */
package app.counter

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import app.ui.spanned.toAnnotatedString

@Composable
fun HtmlStringText(
    modifier: Modifier = Modifier,
    @StringRes id: Int,
    textStyle: TextStyle = TextStyle.Default,
    linkStyle: TextStyle = TextStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
    onLinkClick: (String) -> Unit = {},
) {
    // Flag 0 selects HtmlCompat's legacy parsing mode.
    val spanned = HtmlCompat.fromHtml(stringResource(id), 0)
    val annotated = spanned.toAnnotatedString()
    ClickableText(
        modifier = modifier,
        text = annotated,
        style = textStyle,
        linkStyle = linkStyle,
        onLinkClick = onLinkClick
    )
}

/**
 * 支持点击的文本
 *
 * @param text     待转换的文本
 * @param onClick  不是链接的区域的点击事件
 */
@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = TextStyle.Default,
    linkStyle: TextStyle = TextStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
    onLinkClick: (String) -> Unit = {},
    onClick: () -> Unit = {})
{
        /*查找文本中所有带下划线的区间*/
        val annotations = text.spanStyles
            .filter { it.item.textDecoration == TextDecoration.Underline }
        // Only the link ranges keep any styling here, so the input's other span styles are
        // dropped. The underlined spans must be sorted by start and must not overlap, or
        // substring(index, item.start) throws once start falls below index.
        val annotated = buildAnnotatedString {
            val rawText =  text.text
            var index = 0
            for (item in annotations) {
                //添加链接之前的文字
                append(rawText.substring(startIndex = index, endIndex = item.start))
                // Moving index to the span's end means the next plain chunk starts right after
                // this link.
                index = item.end
                /**
                 * 若有连接，在这里进行处理 pushStringAnnotation
                 */
                pushStringAnnotation("CLICKABLE", rawText.substring(startIndex = item.start, endIndex = item.end))
                withStyle(linkStyle.toSpanStyle()) {
                    append(rawText.substring(startIndex = item.start, endIndex = item.end))
                }
                // Ends the annotation pushed above so that later plain text is not tagged.
                pop()
            }
            //添加后续文字
            append(rawText.substring(startIndex = index))
        }
        // With no underlined spans only the raw string is shown, so any styling in text is lost.
        if (annotations.isEmpty()) {
            //若不包含连接，点击事件作用在整个Text上
            Text(
                text = text.text,
                modifier = modifier.composed {
                    // The null indication turns off the ripple, and the remembered interaction
                    // source keeps the same instance across recompositions.
                    clickable(
                        remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                        null,
                        onClick = onClick
                    )
                },
                style = style
            )
        } else {
            //若包含连接，为点击事件添加链接的识别
            androidx.compose.foundation.text.ClickableText(
                text = annotated,
                modifier = modifier,
                style = style,
                onClick = remember(annotated, onLinkClick, onClick) {
                    {
                        // The lambda's argument is the character offset that was tapped, and the
                        // empty range start = end = offset finds the annotation that covers that
                        // character.
                        val item = annotated.getStringAnnotations(start = it, end = it, tag = "CLICKABLE").firstOrNull()
                        if (item == null) {
                            //非链接的文本点击
                            onClick()
                        } else {
                            //链接的点击事件
                            onLinkClick.invoke(item.item)
                        }
                    }
                }
            )
        }



}
