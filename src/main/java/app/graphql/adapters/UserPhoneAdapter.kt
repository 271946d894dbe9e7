/*
 * Converts RegisterUserPhoneAndroidMutation.Data to and from its single userPhone field, using
 * i9.d_2.l for both the write in a and the read in b.
 */
package app.graphql.adapters

import app.graphql.RegisterUserPhoneAndroidMutation

public object UserPhoneAdapter : i9.b_2<RegisterUserPhoneAndroidMutation.Data> {
    public val FIELD_NAMES: List<String> = listOf<String>("userPhone")

    public override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: RegisterUserPhoneAndroidMutation.Data,
    ) {
        writer.W("userPhone")
        i9.d_2.l.a(writer, customScalarAdapters, value.userPhone)
    }

    public override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            RegisterUserPhoneAndroidMutation.Data {
        var userPhone: Boolean? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // The value is stored as a Boolean? with no cast. If the field never matches,
                // userPhone stays null, and any G0 result other than 0 ends the loop.
                0 -> userPhone = i9.d_2.l.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterUserPhoneAndroidMutation.Data(
            userPhone = userPhone
        )
    }
}
