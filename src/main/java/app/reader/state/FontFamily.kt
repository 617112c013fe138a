/*
 * Four font choices, each tied to a private lowercase font name string.
 */
package app.reader.state

enum class FontFamily(private val fontName: String) {
    ANDADA("andada"),
    LATO("lato"),
    LORA("lora"),
    RALEWAY("raleway")
}
