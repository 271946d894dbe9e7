/*
 * Hosts the region settings view inside Compose. It sets the status bar colour, takes the
 * repositories from Hilt entry points and the view model from Koin, then inflates the binding and
 * wires the list, the back action and the observers. Session emissions refresh the flag image, and
 * region list updates go to RegionListObserver. View model events go to RegionEventHandler, which
 * gets the same back action and coroutine scope. The flow runs in the composition's scope and the
 * LiveData observers follow the lifecycle owner.
 */
package app.settings.region

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AndroidViewBinding
import app.graphics.paint.Color2
import app.graphics.paint.STATUS_BAR
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import app.media.BottomSpacingDecoration
import com.selmenix.settings.league.RegionEventHandler
import com.selmenix.settings.league.SettingRegionViewModel
import com.selmenix.settings.region.RegionBinding
import androidx.activity.compose.LocalActivity as LocalActivityHelper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.koinViewModel
import user.UserRepositoryEntryPoint
import squadsentry.SquadsEntryPoint
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun SettingRegionScreen(destinationsNavigator: DestinationsNavigator) {
    // This throws IllegalStateException when the screen is not hosted in an activity, which the
    // entry point lookups below need.
    val context = checkNotNull(LocalActivityHelper.current)
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val systemBarController = rememberSystemBarController()
    // Keyed on the controller, so the colour is set again only when a new controller is
    // remembered.
    LaunchedEffect(systemBarController) {
        SystemBarColorSetter.setStatusBarColorDefault(systemBarController, Color2.STATUS_BAR, darkIcons = true)
    }
    // Inject dependencies
    val userRepository = EntryPointAccessors.fromActivity(context, UserRepositoryEntryPoint::class.java).userRepository()
    val squadsRepository = EntryPointAccessors.fromActivity(context, SquadsEntryPoint::class.java).squadsRepository()
    val vmRegion = koinViewModel<SettingRegionViewModel>()

    AndroidViewBinding(factory = { inflater, viewGroup, attached ->
        val binding = RegionBinding.inflate(inflater, viewGroup, attached)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        with(binding) {
            rvCountries.adapter = RegionAdapter(vmRegion)

            // Convert 15dp to pixels
            val px15 = (context.resources.displayMetrics.densityDpi / 160f * 15).toInt()
            rvCountries.addItemDecoration(BottomSpacingDecoration(px15))
            rvCountries.layoutManager = manager

            val popBackStackFunc = DismissAction(destinationsNavigator)

            // A new FlagImageUpdater is built for each emission, and collection is cancelled with
            // the composition scope.
            userRepository.sessionJob.onEach { FlagImageUpdater(binding)(it) }.launchIn(scope)
            vmRegion.regions.observe(lifecycleOwner, RegionListObserver(binding))
            binding.tvTitleLeague.setOnClickListener(BackClickListener(popBackStackFunc))
            vmRegion.events.observe(lifecycleOwner, RegionEventHandler(scope, popBackStackFunc, context, squadsRepository, vmRegion))

            binding
        }
    }, modifier = Modifier.fillMaxSize().padding(top = 12.dp))
}
