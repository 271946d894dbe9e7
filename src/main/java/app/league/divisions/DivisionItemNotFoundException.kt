/*
 * Exception raised when a division item index is not found among the page's items.
 */
package app.league.divisions

class DivisionItemNotFoundException : Exception("Index not find in the divisions ui's items")
