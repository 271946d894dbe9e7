/*
 * Saves the typed name through the view model when it has at least three characters, and otherwise
 * hides the update button.
 */
package app.ui32

import android.view.View
import app.databinding.SettingsNameFragmentBinding
import app.ui4.makeInvisible
import com.selmenix.settings.name.SettingNameViewModel

class NameUpdateClickListener(
    private val binding: SettingsNameFragmentBinding,
    private val viewModel: SettingNameViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = with(binding){
        // A two-character name, for example, fails this check, so the button is hidden instead of
        // saving.
        if(etName.text.isNotEmpty() && etName.text.length > 2){
            viewModel.saveName(text = etName.text.toString())
        }else{
            btnUpdate.makeInvisible()
        }
    }
}
