/*
 * Immutable holder for one Boolean flag, exposed as value.
 */
package app.reader.state

class ValueFlagState(val value: Boolean)
