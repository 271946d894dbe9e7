/*
 * Reacts to region events from SettingRegionViewModel. A confirmed change starts loadRegionJob in
 * the given scope and dismisses the page, and an error shows a short toast. A confirmation request
 * opens a dialog whose OK button hands the chosen event to CountryClickListener, while cancel goes
 * to CancelClickListener.
 */
package com.selmenix.settings.league

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import app.media.ValueHolder
import app.settings.region.CancelClickListener
import app.settings.region.CountryClickListener
import app.settings.region.loadRegionJob
import app.squads.SquadsRepository
import com.selmenix.settings.league.SettingRegionViewModel.RegionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegionEventHandler(val scope: CoroutineScope, val onDismiss: () -> Unit, val context: Context, val squadManager: SquadsRepository, val viewModel: SettingRegionViewModel): (ValueHolder<RegionEvent>) -> Unit {
    override fun invoke(event: ValueHolder<RegionEvent>) {
        // callback is the event smart-cast per branch, so the dialog's listener receives the
        // AskforConfirmation with its country.
        when (val callback = event.value) {
            RegionEvent.Confirmed -> {
                // The job is launched, not awaited, so onDismiss runs straight after starting it.
                scope.launch { loadRegionJob(squadManager) }
                onDismiss()
            }
            RegionEvent.ShowError -> Toast.makeText(context, context.getString(com.selmenix.social.R.string.common_error_message), Toast.LENGTH_SHORT).show()
            is RegionEvent.AskforConfirmation -> {
                AlertDialog.Builder(context).apply {
                    setTitle(com.selmenix.squad.R.string.settings_change_region_subtitle)
                    setMessage(com.selmenix.squad.R.string.warning_change_squad)
                    setPositiveButton(com.selmenix.social.R.string.common_ok, CountryClickListener(viewModel, callback))
                    setNegativeButton(com.selmenix.social.R.string.common_cancel, CancelClickListener())
                    show()
                }
            }
        }
    }

}
