/*
 * Builds the screen where a new squad gets a name and a generated avatar before it is created.
 * Three overloads stack on each other: the navigation entry supplies the invitation route, the
 * middle one binds the view model and turns its effects into navigation or a snackbar, and the
 * stateless one draws `CustomiseSquadUi` and sends user actions back through callbacks. State
 * flows down from `uiStateFlow`. Name edits, avatar rerolls and the create tap flow back up to the
 * view model. A `SquadCreated` effect carries the new public id on to the invitation screen, and
 * an `Error` effect surfaces as a snackbar.
 */
package com.selmenix.squad.ui.create

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flowstate.CollectEffects
import app.media.placeholder as placeholderSurface
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.getColors
import androidx.compose.foundation.clickable as cardRippleClickable
import coil.compose.AsyncImage
import com.evrobex.library.iziarchitecture.viewmodel.bind as getViewModel
import com.selmenix.squad.R
import com.selmenix.squad.destinations.SquadInvitationDestination
import com.selmenix.squad.model.CustomiseSquadUi
import com.selmenix.squad.navigation.create.CreateSquadNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fraction of the available width given to the title, subtitle row, name field, avatar card and
 * create button, so that all of them share one centred column width.
 */
private const val SCREEN_WIDTH = 0.8f

/**
 * Start destination of `CreateSquadNavGraph`. It only maps the created squad's id onto
 * `SquadInvitationDestination`; everything else is handled by the view-model overload.
 */
@CreateSquadNavGraph(start = true)
@Composable
fun CustomiseSquad(
    navigator: DestinationsNavigator
) {
    CustomiseSquad(modifier = Modifier.fillMaxSize()) { squadId ->
        navigator.navigate(SquadInvitationDestination(squadId = squadId))
    }
}

/**
 * Resolves to the stateless overload, because the view-model overload requires
 * `onOpenSquadInvitation`. The preview therefore renders a default `CustomiseSquadUi` with no-op
 * callbacks at three quarters of the device height.
 */
@Preview(device = Devices.PIXEL_7)
@Composable
private fun CustomiseSquadPreview() {
    CustomiseSquad(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(.75f)
    )
}

/**
 * Connects the view model to the stateless UI. The view model comes from `getViewModel()` unless a
 * caller passes one in.
 */
@Composable
private fun CustomiseSquad(
    modifier: Modifier = Modifier,
    viewModel: CustomiseSquadViewModel = getViewModel(),
    onOpenSquadInvitation: (squadId: String) -> Unit,
) {
    // Each new emission of `uiStateFlow` recomposes the stateless UI below with the latest
    // `CustomiseSquadUi`.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Remembered so the same host state survives recomposition. It is shared between the effect
    // handler that shows messages and the `SnackbarHost` that draws them.
    val snackbarState = remember { SnackbarHostState() }
    // `showSnackbar` is a suspend function that returns only once the snackbar is dismissed or
    // times out. It is launched in this composition-bound scope, which cancels it when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    viewModel.CollectEffects {
       when (it) {
           is CustomiseSquadUiEffetcs.SquadCreated -> {
               // The public id from the effect becomes the `squadId` argument that the navigation
               // entry passes to the invitation destination.
               onOpenSquadInvitation(it.publicId)
           }
           is CustomiseSquadUiEffetcs.Error -> {
               // Each error message is launched in its own coroutine. `SnackbarHostState` queues
               // the calls, so the messages appear one after another rather than replacing each
               // other.
               coroutineScope.launch {
                   snackbarState.showSnackbar(it.message)
               }
           }
       }
    }
    // Passes the view model's methods as function references, so the stateless UI never holds the
    // view model itself.
    CustomiseSquad(
        modifier = modifier,
        state = uiState,
        snackbarState = snackbarState,
        onSquadNameChange = viewModel::onSquadNameChange,
        onReload = viewModel::reloadAvatar,
        onCreateSquad = viewModel::createSquad
    )
}

/**
 * Every parameter has a default, so the preview can call this overload with only a modifier.
 */
@Composable
private fun CustomiseSquad(
    modifier: Modifier = Modifier,
    state: CustomiseSquadUi = CustomiseSquadUi(),
    snackbarState: SnackbarHostState = SnackbarHostState(),
    onSquadNameChange: (String) -> Unit = {},
    onReload: () -> Unit = {},
    onCreateSquad: () -> Unit = {}
) {
    // Remembered so the same requester stays attached to the name field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on `Unit`, so it runs once when the screen enters composition, not on each
    // recomposition. `requestFocus` only works after the `focusRequester` modifier on the text
    // field is attached, and the delay leaves time for that first layout.
    LaunchedEffect(Unit) {
        // Focus the squad name field shortly after the screen appears
        delay(200)
        focusRequester.requestFocus()
    }

    // The outer `Box` lets the snackbar host overlay the bottom of the column instead of taking
    // space in it.
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TITTLE
            Text(
                text = stringResource(R.string.create_squad_title),
                modifier = Modifier.fillMaxWidth(SCREEN_WIDTH),
                style = TextStyle(
                    color = getColors().textPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SelmenixFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            Spacer (
                modifier = Modifier.height(20.dp)
            )

            // Subtitle
            Row(
                modifier = Modifier.fillMaxWidth(SCREEN_WIDTH)
            ) {
                Text(
                    text = stringResource(R.string.create_squad_subtitle),
                    style = TextStyle(
                        color = getColors().textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SelmenixFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                // Spacer pushes the character count to the end of the row
                Spacer (
                    modifier = Modifier.weight(1f)
                )
                // Shows `state.characters` exactly as the state formats it; this screen computes
                // no count itself.
                Text(
                    text = state.characters,
                    style = TextStyle(
                        color = getColors().textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SelmenixFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // Order inside the field's modifier chain matters: the border is drawn before the
            // padding, so the padding sits inside the rounded outline.
            Spacer(Modifier.height(10.dp))

            // Squad name input, focused when the screen appears
            BasicTextField(
                modifier = Modifier.fillMaxWidth(SCREEN_WIDTH)
                    .focusRequester(focusRequester)
                    .border(4.dp, getColors().borderColor, RoundedCornerShape(16.dp))
                    .padding(vertical = 14.dp)
                    .padding(horizontal = 10.dp),

                value = state.name,
                onValueChange = onSquadNameChange,
                textStyle = TextStyle(
                    color = getColors().textPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SelmenixFontFamily
                ),
                cursorBrush = getColors().accentBrush
            )
            Spacer(Modifier.height(8.dp))
            // Avatar card. While `state.isLoading` is true, the placeholder modifier covers it
            // with the 26dp rounded shape. The clickable comes before the padding, so the ripple
            // covers the whole card, and a tap anywhere on the card calls the same `onReload` as
            // the corner button.
            Box(
                modifier = Modifier
                    .fillMaxWidth(SCREEN_WIDTH)
                    .placeholderSurface(
                        isLoading = state.isLoading, shape = RoundedCornerShape(26.dp)
                    )
                    .background(
                        shape = RoundedCornerShape(26.dp),
                        color = Color(0xFFF3EDF8)
                    )
                    .cardRippleClickable(onClick = onReload)
                    .padding(15.dp),

                ) {

                // AVATAR
                AsyncImage(
                    modifier = Modifier.height(90.dp).align(Alignment.Center),

                    model = state.avatarUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                // Reroll button
                IconButton(
                    onClick = onReload,
                    modifier = Modifier.size(35.dp)
                        .background(
                            shape = CircleShape,
                            color = Color.White
                        )
                        .align(Alignment.TopEnd)
                ) {
                    // The image is the same 35dp as its `IconButton`, so the reroll artwork fills
                    // the white circle.
                    Image (
                        painter = painterResource(R.drawable.reroll),
                        contentDescription = "CustomiseSquad.reroll",
                        modifier = Modifier.size(35.dp)
                    )
                }
            }
            // In the create button below, the brush follows only `isCreateEnabled`, so the accent
            // background stays while a creation is pending. Clicks, however, need
            // `isCreateEnabled` to be true and `pendingCreation` to be false, so a second tap
            // cannot start a second creation.
            Spacer(Modifier.height(8.dp))

            // CREATE BUTTON
            Crossfade(
                targetState = state.pendingCreation,
                modifier = Modifier.fillMaxWidth(SCREEN_WIDTH)
                    .height(60.dp)
                    .background(
                        shape = RoundedCornerShape(16.dp),
                        brush = if (state.isCreateEnabled) getColors().accentBrush else getColors().disabledBrush
                    )
                    .clickable(
                        enabled = state.isCreateEnabled && !state.pendingCreation,
                        onClick = onCreateSquad
                    ),
                label = "pending creation animation"
            ) { pendingCreation ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // `Crossfade` fades between the two contents whenever `state.pendingCreation`
                    // flips: a spinner while creation is in flight, otherwise the icon and label.
                    if (pendingCreation) {
                        CircularProgressIndicator(color = getColors().textPrimary)
                    } else {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The positional arguments are the painter and the content
                            // description, so this string is what accessibility services read for
                            // the icon.
                            Image(painterResource(R.drawable.create_ic), "create squad")
                            Spacer(Modifier.width(10.dp))
                            Text(
                                text = stringResource(R.string.create),
                                style = TextStyle(
                                    color = getColors().textPrimary,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = SelmenixFontFamily
                                )
                            )
                        }
                    }
                }
            }
        }
        // Pinned to the bottom centre and padded by the navigation-bar insets, so messages are not
        // drawn under the system navigation bar.
        SnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    }
}
