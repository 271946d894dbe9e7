/*
 * Lists two squad detail screen kinds: Activity and Chat.
 */
package com.selmenix.squad.detail

enum class SquadDetailScreenType {
    Activity, Chat
}
