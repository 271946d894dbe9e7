/*
 * Common supertype for the avatar sheet destinations; T is the argument type each one decodes.
 */
package avatar.sheet

interface AvatarDestination<T> : v50.b_2<T>
