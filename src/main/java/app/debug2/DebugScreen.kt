/*
 * Compose UI that draws a "Debug" title and two debug rows from DebugScreenViewModel's
 * uiStateFlow. Each row reports its id back through its click callbacks. Each click builds a
 * DebugScreenEnableClick or DebugScreenToggleClick for that id and runs it in the model's
 * viewModelScope. Those handlers write to model.debugManager, and the screen only redraws when
 * uiStateFlow emits a new DebugScreenState.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.selmenix.debug.DebugScreenViewModel
import kotlinx.coroutines.launch

/**
 * A fixed 48dp row that passes the row's id, not a boolean, to both callbacks, so the handlers
 * decide the new value themselves.
 */
@Composable
fun DebugLayoutItem(state: DebugLayoutState, onEnableClick: (String) -> Unit, onToggleClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(text = state.title, modifier = Modifier)
        // The weighted spacer takes the leftover width, pushing the checkbox and switch to the
        // right edge.
        Spacer(Modifier.weight(1f))

        // Checked means the manual override is active
        Checkbox(checked = state.enable, onCheckedChange = { onEnableClick(state.id) }, modifier = Modifier)

        Spacer(Modifier.width(16.dp))

        // The switch only accepts taps while enable is true, so its value can be flipped only
        // after the checkbox is set.
        Switch(
            checked = state.state,
            onCheckedChange = { onToggleClick(state.id) },
            modifier = Modifier,
            enabled = state.enable
        )
    }
}

@Composable
fun DebugScreen() {
    val model: DebugScreenViewModel = hiltViewModel()
    model.BindLifecycle()
    // Each new state from the flow triggers a recomposition with fresh row states.
    val state by model.uiStateFlow.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Debug", modifier = Modifier.padding(horizontal = 16.dp))

        Spacer(modifier = Modifier.height(16.dp))

        // The handlers' invoke is suspend and click callbacks are not, so each click starts a
        // coroutine in the model's scope.
        DebugLayoutItem(
            state = state.league,
            onEnableClick = { model.viewModelScope.launch { DebugScreenEnableClick(it, model)() } },
            onToggleClick = { model.viewModelScope.launch { DebugScreenToggleClick(it, model)() } }
        )
        // The same handler classes serve both rows; only the id passed in picks which debugManager
        // value changes.
        DebugLayoutItem(
            state = state.dranoVio,
            onEnableClick = { model.viewModelScope.launch { DebugScreenEnableClick(it, model)() } },
            onToggleClick = { model.viewModelScope.launch { DebugScreenToggleClick(it, model)() } }
        )
    }
}
