/*
 * Renders a paged recap screen. RecapRoute collects the view model's UI state, sends back presses
 * to the model and reacts to its effects by driving an ActivityComponent or closing, then hands
 * the state to RecapPage. RecapPage turns short taps into onNext or onPrevious, pauses the
 * SelvaTraBar while a finger is held down, and picks the body by page type. RecapHeader draws the
 * logo and a two-line title. The page keeps no index of its own; the model moves pages in response
 * to these callbacks.
 */
package app.progress

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenix.social.bralano.BralaNoEffect
import com.selmenix.social.bralano.BralaNoViewModel
import com.selmenix.squad.R
import uistate.DailyRecapUiState as BralaNoUiState
import app.torlevan.ui.TorleVanContent
import app.betting.showJalveDor
import pages.RecapEmptyPage as Day
import pages.BetRecapPage as Match
import ui.autosize.SpacerWidth
import app.ui.view.ActivityComponent
import app.flowstate.CollectEffects as EffectHandler
import app.theme.AppFonts
import pages.RecapPage as FriendsManagerType
import kotlinx.coroutines.launch

@Composable
fun RecapPage(modifier : Modifier,
              state: BralaNoUiState,
              onNext: () -> Unit = {},
              onPrevious: () -> Unit = {}
) {
    // True only while a press is held; passed as isPaused, so the progress bar stops under a held
    // finger and resumes on release or cancel.
    val loading = remember { mutableStateOf(false) }

    Column(modifier = modifier.pointerInput(Unit) {
        // Read once when the gesture block starts; with key Unit the block is not restarted, so a
        // later width change is not picked up here.
        val width = size.width
        detectTapGestures(onPress = { offset ->
            val time = System.currentTimeMillis()
            loading.value = true
            val released = tryAwaitRelease()
            // A short press counts as a tap: past the first quarter of the width goes forward, otherwise back
            if(released && System.currentTimeMillis() - time < 200) {
                // Integer division: on a 1080 px wide layout the split is at 270, so a tap at x =
                // 300 calls onNext and one at x = 200 calls onPrevious.
                if (offset.x > width / 4) {
                    onNext()
                } else {
                    onPrevious()
                }
            }
            loading.value = false
        })
    },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        val progressState = state.progressBarState
        if(progressState != null){
            // onComplete is onNext, so a finished bar advances exactly as a tap on the right part
            // does.
            SelvaTraBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(20.dp)
                    .fillMaxWidth()
               ,
                state = progressState,
                onComplete = onNext,
                isPaused = loading.value

            )
        }else{
            // Keeps the status-bar inset and padding when no bar state exists, so the header does
            // not jump to the top edge.
            Spacer(modifier = Modifier.statusBarsPadding().padding(20.dp))
        }

        SpacerWidth(width = 25.dp)

        val type = state.page
        RecapHeader(modifier = Modifier.fillMaxWidth(), type = type)

        SpacerWidth(width = 25.dp)

        // Day is matched by equality and Match by type check; null and any other page draw no
        // body.
        when(type){
            null -> {}
            Day -> TorleVanContent(modifier = Modifier.fillMaxWidth(0.9f), isVisible = true)
            is Match -> showJalveDor(modifier = Modifier.fillMaxWidth(0.9f), state = type)
            else -> {}
        }
    }
}

@Composable
fun RecapRoute(
    modifier: Modifier,
    model: BralaNoViewModel = hiltViewModel<BralaNoViewModel>().also { it.BindLifecycle() },
    gdxController: ActivityComponent,
    onFinish: () -> Unit = {}
){


    val state = model.uiStateFlow.collectAsState()
    val scope = rememberCoroutineScope()

    // Back does not close the screen directly; it asks the model to finish, and closing happens
    // only when the model emits Finish.
    BackHandler {
        model.finish()
    }

    EffectHandler(model, handler = {
        when (it) {

            is BralaNoEffect.ShowRecapAnim -> {
                // Launched in the remembered scope, so the call is cancelled if RecapRoute leaves
                // composition; hide below runs directly.
                scope.launch { gdxController.show() }
            }
            BralaNoEffect.Finish -> {
                onFinish()
            }
            BralaNoEffect.StopAnim -> {
                gdxController.hide()
            }
            else -> {

            }
        }
    })

    // Both the bar's completion and right-side taps reach model.onNextIndex.
    RecapPage(
        modifier = modifier.fillMaxSize(),
        state = state.value,
        onNext = model::onNextIndex,
        onPrevious = model::onPreviousIndexClicked
    )



}

@Composable
fun RecapHeader(modifier: Modifier = Modifier, type: FriendsManagerType?){
    // Any type other than Day, null included, is titled MATCH.
    val head =  if(type == Day) "DAY" else "MATCH"



    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Image(painter = painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg), contentDescription = null)
        SpacerWidth(width = 12.dp)

        Text(
            buildAnnotatedString {
                // The 41 sp line height covers both lines, even though the second span is 51 sp.
                withStyle(style = ParagraphStyle(lineHeight = 41.sp)) {
                    withStyle(style = SpanStyle(
                        color = Color.White,
                        fontSize = 37.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.popFont
                    )) {
                        append("$head\n")
                    }

                    withStyle(style = SpanStyle(
                        color = Color.White,
                        fontSize = 51.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.popFont
                    )) {
                        append("RECAP!")
                    }
                }
            },
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center
        )
    }
}
