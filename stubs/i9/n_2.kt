// Stand-in for the obfuscated apollo-api BooleanExpressions (i9.n_2, and evaluate imported from i9): apollo's possibleTypes and evaluate.
package i9

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate as apolloEvaluate

object n_2 {
    /** evaluate */
    fun b(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, adapterContext: AdapterContext): Boolean =
        expression.apolloEvaluate(variables, typename, adapterContext.inner, null)

    /** possibleTypes */
    fun c(vararg typenames: String): BooleanExpression<BPossibleTypes> =
        com.apollographql.apollo3.api.possibleTypes(*typenames)
}

fun BooleanExpression<BTerm>.evaluate(variables: Set<String>, typename: String?, adapterContext: AdapterContext): Boolean =
    n_2.b(this, variables, typename, adapterContext)
