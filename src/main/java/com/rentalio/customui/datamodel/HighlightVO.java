/*
 * An empty value class that declares no fields or methods of its own.
 */
package com.rentalio.customui.datamodel;

public class HighlightVO {
}
