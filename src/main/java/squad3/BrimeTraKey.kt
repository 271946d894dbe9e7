/*
 * Builds a squad's chat key string, using different formats for public and private squads.
 */
package squad3

fun chatId(publicId: String, isPublic: Boolean) : String {
     return if(isPublic) {
        "squad#public#chat.$publicId"
    } else {
         "squads.$publicId.chat"
    }
}
