/*
 * Immutable holder for one on or off flag, set once.
 */
package app.reader.state

class OnOffState(val on: Boolean)
