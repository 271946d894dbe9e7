// Stand-in for the obfuscated concrete kotlinx.serialization Json instance (see a_2.kt).
package m80

class s_2(json: kotlinx.serialization.json.Json) : a_2(json)
