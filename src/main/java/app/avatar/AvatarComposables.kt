/*
 * Holds composable lambdas for the avatar screen. The first is the save button's label text; the
 * other two are previews of AvatarHeader at full width and a fixed 100 dp height that differ only
 * in whether the save button is visible. Each lambda is built once, when its holding object is
 * first accessed, and every later read gets the same lambda instance. The label lambda has a
 * RowScope receiver, so it can only be invoked inside a row scope.
 */
package app.avatar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles as SelmenixTextStyles
import com.selmenix.squad.R
import androidx.compose.foundation.layout.RowScope

object AvatarComposables {
        /**
         * run just returns SaveButtonContent.instance, so both names refer to the same lambda, and
         * the first read here initializes SaveButtonContent.
         */
        val saveButtonLambda: @Composable RowScope.() -> Unit = run { SaveButtonContent.instance }

        private object SaveButtonContent {
                /**
                 * Uses the shared title text style and sizes the text to its content, so it takes
                 * no extra space in the row.
                 */
                val instance: @Composable RowScope.() -> Unit = {
                        Text(
                            text = stringResource(R.string.avatar_save),
                            modifier = Modifier.wrapContentSize(),
                            style = SelmenixTextStyles.titleTextStyle,
                        )
                }
        }

        private object CollapsedPreview {
                /**
                 * The outer run returns the inner lambda without calling it, so lambda holds the
                 * composable itself.
                 */
                val lambda: @Composable () -> Unit = run {
                        {
                                AvatarHeader(
                                    state = AvatarHeaderState(
                                        buttonSaveIsVisible = false,
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(100.dp),
                                )
                        }
                }
        }

        private object ExpandedPreview {
                val lambda: @Composable () -> Unit = run {
                        {
                                // Same header as the collapsed preview, except buttonSaveIsVisible
                                // is true.
                                AvatarHeader(
                                    state = AvatarHeaderState(
                                        buttonSaveIsVisible = true,
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(100.dp),
                                )
                        }
                }
        }
}
