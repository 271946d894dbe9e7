// Stands in for compose-destinations' enum nav type under the name the files import (reflection.ClassRef(enumClass)):
// the real DestinationsEnumNavType, which puts, reads and serializes the enum by name.
package reflection

typealias ClassRef<E> = com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType<E>
