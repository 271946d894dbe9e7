/*
 * Describes a GraphQL query that sends one phone string and returns the server's nullable string
 * result from validatePhoneNumber. serializeVariables writes the phone argument, and adapter()
 * supplies ValidatePhoneNumberAdapter to decode Data. Equality and hashing depend only on phone.
 */
package app.graphql

import app.graphql.adapters.ValidatePhoneNumberAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

class ValidatePhoneNumberQuery(
  val phone: String,
) : Query<ValidatePhoneNumberQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The phone is written under the name "phone" to match the $phone: String! variable in the
   * document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, phone)
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = ValidatePhoneNumberAdapter.obj()

  /**
   * Two queries are equal exactly when their phone strings are equal, for example two instances
   * built with the same number.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ValidatePhoneNumberQuery) {
      return false
    }
    if (phone != other.phone) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return phone.hashCode()
  }

  override fun toString(): String = "ValidatePhoneNumberQuery(phone=$phone)"

  /**
   * validatePhoneNumber is nullable, so callers must handle a null result.
   */
  data class Data(
    val validatePhoneNumber: String?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "f2a19b851fd7803c41f40d230b0083c1704f8e629efea318c640d9a3f0791e05"

    const val OPERATION_NAME: String = "ValidatePhoneNumberAndroid"

    val OPERATION_DOCUMENT: String =
        "query ValidatePhoneNumberAndroid(\$phone: String!) { validatePhoneNumber(phone: \$phone) }"
  }
}
