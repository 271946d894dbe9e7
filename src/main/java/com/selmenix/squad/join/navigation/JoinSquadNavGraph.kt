package com.selmenix.squad.join.navigation

/**
 * Marks the screens of the join-squad graph (com.selmenix.squad.JoinSquadNavGraph); start marks its start screen.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class JoinSquadNavGraph(val start: Boolean = false)
