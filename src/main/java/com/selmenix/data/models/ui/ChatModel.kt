/*
 * Models chat list items as one sealed type: received messages, sent messages, a loading marker
 * and day headers, so a when over ChatModel can be exhaustive.
 */
package com.selmenix.data.models.ui

import androidx.annotation.Keep
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate

@Keep
sealed class ChatModel{

    /**
     * isStacked is a var that still counts in equals and hashCode, so changing it changes
     * equality.
     */
    @Keep
    data class Model(
        val id:String,
        val body:String,
        val userName:String,
        val color:String?,
        val date:DateTime,
        val isInfluenceur:Boolean,
        val userId:String,
        val avatar:String?,
        val isNewMember:Boolean=false,
        val isTheGoat:Boolean=false,
        var isStacked:Boolean = false
    ):ChatModel()

    @Keep
    data class SendModel(
        val id:String,
        val body:String,
        val userName:String,
        val date:DateTime,
        var isStacked:Boolean = false
    ):ChatModel()


    @Keep
    object Loading:ChatModel()

    @Keep
    data class dateHeader(
        val id:String,
        val date:LocalDate
    ):ChatModel()

}
