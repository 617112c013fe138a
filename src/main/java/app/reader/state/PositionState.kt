/*
 * Holder whose position is always zero, since no constructor parameter sets it.
 */
package app.reader.state

class PositionState {
    val position: Int = 0
}
