/*
 * Lays out a division-change dialog inside a ConstraintLayoutScope that the caller supplies. The
 * dialog has a top image, up to three DivisionItem rows in a tinted column, a title anchored above
 * that column and a claim-or-close button below it. Each row reports its coordinates into
 * previousBounds or currentBounds, and these go to DivisionIcons together with dialogBounds. The
 * scope is reset before the refs are created. onRecomposed is called when the scope's helpers hash
 * after building differs from the value read before the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.competition.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonsTypeText
import app.button.ButtonWithLabel
import app.theme.AppFontFamily
import com.selmenix.squad.R
import kotlin.collections.getOrNull

@Composable
fun RewardsDialogContent(
    constraints: ConstraintLayoutScope,
    onRecomposed: () -> Unit,
    uiState: ChangeLeagueDivisionDialogState,
    onClose: () -> Unit,
    dialogBounds: MutableState<LayoutCoordinates?>,
) {
    // Both holders survive recomposition but start as null, so on the first composition
    // DivisionIcons receives nulls until the rows have been positioned.
    val previousBounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val currentBounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Read before reset so that the check at the end can tell whether building the constraints in
    // this pass changed the scope's helpers hash.
    val initialHelperCount = constraints.helpersHashCode

    // Clearing the scope's earlier constraints lets the refs and links below be rebuilt on every
    // recomposition instead of piling up.
    constraints.reset()

    val (iconRef, titleRef, divisionsRef, buttonRef) = constraints.createRefs()

    // With two or fewer divisions, rows 0 and 1 are the current and previous rows; with three,
    // rows 1 and 2 are. For example, a size of 3 makes this false, so row 1 sets currentBounds and
    // row 2 sets previousBounds.
    val singleDivision = uiState.division.size <= 2
    val divisions = uiState.division

    with(constraints) {
        Image(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            painter = painterResource(id = R.drawable.ic_change_division_top),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        Spacer(modifier = Modifier.size(20.dp))

        Column(
            modifier = Modifier.constrainAs(divisionsRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(iconRef.bottom)
                // fillToConstraints stretches the column between the parent's edges before the 28
                // dp padding insets it.
                width = Dimension.fillToConstraints
            }.padding(horizontal = 28.dp)
                .background(color = Color(0xFFF4ECFD), shape = RoundedCornerShape(16.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tracked bounds feed the arrow drawn between the two divisions involved in the change.
            divisions.getOrNull(0)?.let { division ->
                DivisionItem(
                    state = division,
                    modifier = Modifier.onGloballyPositioned(
                        remember<(LayoutCoordinates) -> Unit>(singleDivision) {
                            { coordinates ->
                                if (singleDivision) {
                                    // The first row counts as the current division only when there
                                    // are at most two divisions; otherwise its position is
                                    // ignored.
                                    currentBounds.value = coordinates
                                }
                            }
                        },
                    ),
                )
            }

            // Each callback is remembered with singleDivision as its key, so it is rebuilt only
            // when the list crosses the two-item boundary. This middle row is the previous row for
            // short lists and the current row for longer ones.
            divisions.getOrNull(1)?.let { division ->
                DivisionItem(
                    state = division,
                    modifier = Modifier.onGloballyPositioned(
                        remember<(LayoutCoordinates) -> Unit>(singleDivision) {
                            { coordinates ->
                                if (singleDivision) {
                                    previousBounds.value = coordinates
                                } else {
                                    currentBounds.value = coordinates
                                }
                            }
                        },
                    ),
                )
            }

            // A third row exists only when the list has at least three entries, and in that case
            // it always marks the previous division.
            divisions.getOrNull(2)?.let { division ->
                DivisionItem(
                    state = division,
                    modifier = Modifier.onGloballyPositioned(
                        remember<(LayoutCoordinates) -> Unit>(singleDivision) {
                            { coordinates ->
                                if (!singleDivision) {
                                    previousBounds.value = coordinates
                                }
                            }
                        },
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        ButtonWithLabel(
            modifier = Modifier.constrainAs(buttonRef) {
                // The button sits 20 dp below the divisions column and is stretched between 20 dp
                // side margins.
                top.linkTo(divisionsRef.bottom, 20.dp)
                end.linkTo(parent.end, 20.dp)
                start.linkTo(parent.start, 20.dp)
                width = Dimension.fillToConstraints
            },
            type = if (uiState.buttonStateClaimable) {
                // A claimable state gets a filled button with the claim label; any other state
                // gets an outlined button with the close label.
                ButtonsTypeText.filled
            } else {
                ButtonsTypeText.outlined
            },
            text = stringResource(
                id = if (uiState.buttonStateClaimable) {
                    R.string.common_reward_claim
                } else {
                    com.selmenix.social.R.string.common_close
                },
            ),
            enabled = uiState.buttonIsLoading,
            onClick = onClose,
        )

        // Reading the two bounds states here subscribes this composable to them. When a row
        // reports new coordinates, the content recomposes and the icons are redrawn.
        constraints.DivisionIcons(
            previousBounds.value,
            currentBounds.value,
            dialogBounds.value,
        )

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // Although the title is emitted last, its bottom is linked to the column's top, so
                // it appears above the divisions.
                bottom.linkTo(divisionsRef.top)
            },
            text = stringResource(R.string.league_division_promotion_title),
            style = TextStyle(
                color = Color(0xFF32024F),
                fontSize = 27.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
            ),
        )
    }

    // A different hash means this pass produced different helpers from those the scope held before
    // reset, and onRecomposed lets the caller respond.
    if (constraints.helpersHashCode != initialHelperCount) {
        onRecomposed()
    }
}
