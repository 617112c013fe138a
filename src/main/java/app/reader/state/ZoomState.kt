/*
 * Zoom type and level as integers, stored without any range checks.
 */
package app.reader.state

class ZoomState(val zoomType: Int, val zoomLevel: Int)
