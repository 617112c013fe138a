/*
 * Holder whose enabled property is always false, since no constructor sets it.
 */
package app.reader.state

class EnabledState {
    val enabled: Boolean = false
}
