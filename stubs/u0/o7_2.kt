// Stands in for Material's Text under the u0 name: the same stand-in as app.dialog.cc_2.
package u0

typealias o7_2 = app.dialog.cc_2
