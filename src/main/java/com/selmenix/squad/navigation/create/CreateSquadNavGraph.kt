/*
 * Annotation retained at runtime, readable via reflection, with a start flag defaulting to false.
 */
package com.selmenix.squad.navigation.create

@Retention(AnnotationRetention.RUNTIME)
annotation class CreateSquadNavGraph(val start: Boolean = false)
