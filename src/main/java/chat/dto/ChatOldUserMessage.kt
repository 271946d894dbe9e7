package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User part of an old chat payload
 */
@Serializable
data class ChatOldUserMessage(

    /**
     * The name of the user
     */
    @SerialName("name")
    val name: String = "",

    /**
     * Identifier of the avatar used by the user
     */
    @SerialName("avatar")
    val avatar: String = "",

    /**
     * The 2D avatar of the user
     */
    @SerialName("avatar2d")
    val avatar2d: String? = null,

    /**
     * The squad color of the user
     *
     * It's an hexa code color e.g. "#6B28E6"
     */
    @SerialName("squad_color")
    val squadColor: String? = "#6B28E6",

    /**
     * If user is an influencer
     */
    @SerialName("is_influencer")
    val isInfluencer: Boolean? = false,

    /**
     * If the user is a troll
     */
    @SerialName("is_troll")
    val isTroll: Boolean? = false,

    /**
     * When the user joined the squad
     */
    @SerialName("squad_joined_at")
    val joinedAt: String? = null

)
