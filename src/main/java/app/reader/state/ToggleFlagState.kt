/*
 * Immutable holder for a single toggle flag, exposed as on.
 */
package app.reader.state

class ToggleFlagState(val on: Boolean)
