package app.graphql.runtime

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BooleanExpression
import i9.AdapterContext
import i9.n_2

/**
 * The type conditions of inline fragments (also imported as Types, TypeConditions, FragmentMatcher, ConditionMatcher,
 * ResponseTypes and TypeMatcher): a condition holds when the object's __typename is one of its possible types; apollo's
 * possibleTypes and evaluate (i9.n_2) do the work.
 */
object FragmentTypes {
    class TypeCondition(val expression: BooleanExpression<BPossibleTypes>) {
        fun matches(variables: Set<String>, typename: String?, context: AdapterContext): Boolean =
            n_2.b(expression, variables, typename, context)
    }

    fun typeOf(vararg typenames: String): TypeCondition = TypeCondition(n_2.c(*typenames))

    fun condition(vararg typenames: String): TypeCondition = typeOf(*typenames)

    fun typeCondition(vararg typenames: String): TypeCondition = typeOf(*typenames)

    fun typeKey(vararg typenames: String): TypeCondition = typeOf(*typenames)

    fun matches(condition: TypeCondition, variables: Set<String>, typename: String?, context: AdapterContext): Boolean =
        condition.matches(variables, typename, context)

    fun TypeCondition.matchesType(variables: Set<String>, typename: String?, context: AdapterContext): Boolean =
        matches(variables, typename, context)
}
