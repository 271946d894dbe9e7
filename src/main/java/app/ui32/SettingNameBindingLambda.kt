/*
 * A binding receiver block with an empty body, so applying it changes nothing.
 */
package app.ui32

import app.databinding.SettingsNameFragmentBinding

val SettingNameBindingLambda: SettingsNameFragmentBinding.() -> Unit = {

}
