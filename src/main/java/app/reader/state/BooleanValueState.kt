/*
 * Immutable holder for a single Boolean value set at construction.
 */
package app.reader.state

class BooleanValueState(val value: Boolean)
