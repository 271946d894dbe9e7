/*
 * Draws a white sheet with rounded top corners and a centred drag handle, and hosts a destinations
 * navigation graph below the handle. Three destinations are registered by hand. The selectors
 * sheet uses shared content. The details sheet shows AvatarDetailsScreen with a fixed height. The
 * remember-save destination shows cancelDialog. Back actions call navigateUp to pop one entry,
 * while the dialog's exit action goes to onDismiss, which does nothing by default. By default the
 * host remembers its own controller, so the back stack belongs to this composable unless the
 * caller passes one in.
 */
package app.avatar.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import avatar.sheet.AvatarDetailsSheetDestination
import avatar.sheet.AvatarRememberSaveDestination
import avatar.sheet.AvatarSelectorsSheetDestination
import app.avatar.details.AvatarDetailsScreen
import app.theme.LocalAppColors
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable

/**
 * Navigation host inside a bottom sheet, with a drag handle above it.
 */
@Composable
fun DetailsNavHost(
    modifier: Modifier,
    padding: Float,
    navController: NavHostController = rememberNavController(),
    onDismiss: () -> Unit = {}
) {
    // The caller's modifier comes first, so any size or padding it sets limits the rounded white
    // fill.
    Column(
        modifier = modifier
            .background(
                LocalAppColors.current.white,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 8dp spacers and the 4dp handle together take the first 20dp (8 + 4 + 8) of the sheet
        // before the host starts.
        Spacer(modifier = Modifier.height(8.dp))
        Box (Modifier
            .size(32.dp,4.dp)
            .background(
                androidx.compose.ui.graphics.Color(
                    0xFFE7DFE5
                ), CircleShape))
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxSize gives the host whatever height is left below that 20dp handle area.
        DestinationsNavHost(
            navGraph = graph,
            modifier = Modifier.fillMaxSize(),
            navController = navController
        ) {

            // === Avatar Selectors Sheet Screen Composable Content =============================

            composable(destination = AvatarSelectorsSheetDestination, content = DetailsDestinationContent)

            // === Avatar Details Sheet Screen Composable ======================================

            composable(destination = AvatarDetailsSheetDestination) {
                // === Avatar Details Screen ======================================
                AvatarDetailsScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(padding.dp)
                ) {
                    // Pops the details entry and returns to the screen below it. The padding value
                    // sets that screen's height in dp, so 300f makes it 300dp tall.
                    destinationsNavigator.navigateUp()
                }
            }
            // Cancel pops only this dialog entry, while exit hands off to onDismiss so the caller
            // can close the whole sheet.
            composable(destination = AvatarRememberSaveDestination) {
                cancelDialog(
                    onExit = onDismiss,
                    onCancel = { destinationsNavigator.navigateUp() }
                )
            }
        }
    }
}
