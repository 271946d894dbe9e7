package chat.dto

/**
 * A single shared ChatPayload instance that carries no fields, unlike the annotated wrappers.
 */
object NoPayload : ChatPayload
