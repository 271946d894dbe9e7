// Stand-in for the obfuscated android-youtube-player exit-fullscreen callback type (i_2$a = () -> Unit).
package i50

typealias `i_2$a` = () -> Unit
