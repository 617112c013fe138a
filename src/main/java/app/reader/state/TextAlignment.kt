/*
 * Three text alignments, each tied to a private alignment name string.
 */
package app.reader.state

enum class TextAlignment(private val alignmentName: String) {
    LEFT("leftAlign"),
    RIGHT("rightAlign"),
    CENTER("centerAlign")
}
