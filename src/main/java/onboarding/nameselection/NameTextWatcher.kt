/*
 * Mirrors every edit of the name field into the character counter and into the model's
 * stepsManager.userName, so the stored name follows the field as the user types.
 */
package onboarding.nameselection

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.binding.NameSelectionBinding
import com.selmenix.onboarding.name.NameSelectionViewModel
import com.selmenix.social.R

class NameTextWatcher(
    private val binding: NameSelectionBinding,
    private val context: Context,
    private val viewModel: NameSelectionViewModel
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // no op
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // no op
    }

    /**
     * Length and text are read from binding.etName rather than from s; typing "Sam" shows a count
     * of 3 and stores "Sam".
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.tvNbCharacters.text = context.getString(
            R.string.create_squad_out_of_char,
                binding.etName.text.length,
            28
        )

        // upsert to store
        val name = binding.etName.text.toString()
        viewModel.stepsManager.userName = name
    }
}
