package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.variables
import i9.d0_2 as Optional
import org.junit.Assert.assertEquals
import org.junit.Test

/** The collection id as shop2/CollectionsRepository hands it in (Optional.c_2(id)) reaches the request's variables. */
class FetchCollectionQueryTest {
    @Test
    fun aPresentIdIsSentAndAnAbsentOneLeftOut() {
        assertEquals(mapOf("id" to "c1"), FetchCollectionQuery(Optional.c_2("c1")).variables(CustomScalarAdapters.Empty).valueMap)
        assertEquals(emptyMap<String, Any?>(), FetchCollectionQuery().variables(CustomScalarAdapters.Empty).valueMap)
    }
}
