/*
 * Describes the dranoVioCreate GraphQL mutation: the input object is sent as the single variable
 * "data", and DranoVioCreateAdapter reads the reply into CreateDranoVioData, whose only field is
 * the created object's publicId.
 */
package app.graphql

import app.graphql.adapters.DranoVioCreateAdapter
import app.input.adapters.ClubInputAdapter
import app.inputs.DranoVioInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import m9.JsonWriter
import i9.obj

class CreateDranoVioMutation(val data: DranoVioInput) : Mutation<CreateDranoVioMutation.CreateDranoVioData> {

    /**
     * dranoVioCreate is nullable, so the data may hold null in place of a DranoVio rather than
     * always carrying a publicId.
     */
    data class CreateDranoVioData(
        val dranoVioCreate: DranoVio?
    ) : Mutation.Data {
        override fun toString(): String = "Data(dranoVioCreate=$dranoVioCreate)"
    }
    data class DranoVio(
        val publicId: String
    ) {
        override fun toString(): String = "DranoVioCreate(publicId=$publicId)"
    }

    /**
     * Expects the writer to already be inside an open JSON object, since it starts with a name and
     * never opens or closes an object itself.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        ClubInputAdapter.obj().toJson(writer, customScalarAdapters, data)
    }

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<CreateDranoVioData> = DranoVioCreateAdapter.obj()

    override fun id() = "fe22149207e7136a8407efed3be92c486712ce285fcd965f0bb968b8566f845d"

    /**
     * Each ${'$'} template yields a literal dollar sign, so the text sent declares and uses the
     * variable as $data.
     */
    override fun document() = "mutation DranoVioCreate(${'$'}data: DranoVioInput!) { dranoVioCreate(data: ${'$'}data) { publicId } }"

    override fun name() = "DranoVioCreate"

    /**
     * Equality and hash follow data alone, so they are only as precise as the equals and hashCode
     * of DranoVioInput.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateDranoVioMutation) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DranoVioCreateMutation(data=$data)"
    }
}
