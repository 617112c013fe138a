/*
 * Immutable holder for one IconButton reference set at construction.
 */
package app.reader.state

import com.rentalio.customui.iconify.IconButton

class IconButtonHolder(val button: IconButton)
