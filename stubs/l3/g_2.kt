// Stands in for ConstraintLayout-compose's ConstrainScope and ConstrainedLayoutReference under their l3 names (the
// same types as app.layout.g_2 and l_2, whose short member names apply here too), and, a guessed mapping, its
// ConstraintLayoutScope (u_2).
package l3

typealias g_2 = app.layout.g_2
typealias l_2 = app.layout.l_2
typealias u_2 = androidx.constraintlayout.compose.ConstraintLayoutScope
