// Stands in for the obfuscated coil name z1.d_2 that the app's process-wide slots (app.holders2) hold.
// Guessed mapping: coil's ImageLoader (the real type).
package z1

typealias d_2 = coil.ImageLoader
