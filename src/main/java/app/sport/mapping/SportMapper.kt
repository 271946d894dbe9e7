/*
 * Maps each input KindEnum constant to its matching Sport value. The when has no else branch, so
 * adding a KindEnum constant breaks compilation until it is mapped here.
 */
package app.sport.mapping

import app.inputs.KindEnum

fun KindEnum.toSport(): Sport {
    return when (this) {
        KindEnum.BASEBALL -> Sport.Baseball
        KindEnum.FORMULAONE -> Sport.FormulaOne
        KindEnum.BASKETBALL -> Sport.Basketball
        KindEnum.FOOTBALL -> Sport.Football
        KindEnum.HANDBALL -> Sport.Handball
        KindEnum.HOCKEY -> Sport.Hockey
        KindEnum.MMA -> Sport.Mma
        KindEnum.RUGBY -> Sport.Rugby
        KindEnum.SOCCER -> Sport.Soccer
        KindEnum.TENNIS -> Sport.Tennis
        KindEnum.CYCLING -> Sport.Cycling
        KindEnum.VOLLEYBALL -> Sport.Volleyball
        KindEnum.ESPORT -> Sport.Esport
        KindEnum.LACROSSE -> Sport.Lacrosse
        KindEnum.CRICKET -> Sport.Cricket
        KindEnum.OTHER -> Sport.Other
        // Both unknown kinds fold into the single Sport.UNKNOWN.
        KindEnum.UNKNOWN, KindEnum.UNKNOWN__ -> Sport.UNKNOWN
    }
}
