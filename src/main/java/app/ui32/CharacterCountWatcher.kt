package app.ui32

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.databinding.SettingsNameFragmentBinding
import com.selmenix.social.R

/** Maximum number of characters shown in the name counter. */
internal const val CHAR_LIMIT = 28

/**
 * Count the character into the name edittext
 */
class CharacterCountWatcher(
    private val binding: SettingsNameFragmentBinding,
    private val context: Context
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Reads the length from the field itself, not from s. With "abc", the counter shows 3 out
        // of CHAR_LIMIT (28). Longer input is counted, not blocked here.
        binding.tvNbCharacters.text = context.getString(
            R.string.create_squad_out_of_char, binding.etName.text.length, CHAR_LIMIT
        )
    }
}
