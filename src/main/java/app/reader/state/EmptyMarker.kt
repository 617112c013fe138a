/*
 * Class with no fields or members, so its instances carry no data.
 */
package app.reader.state

class EmptyMarker
