package chat.dto

/**
 * A single shared MessageWrapper instance that carries no fields, unlike the annotated wrappers.
 */
object NoPayload : MessageWrapper
