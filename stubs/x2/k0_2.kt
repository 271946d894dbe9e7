// Stand-in for the obfuscated Compose TextFieldValue.
package x2

typealias k0_2 = androidx.compose.ui.text.input.TextFieldValue
