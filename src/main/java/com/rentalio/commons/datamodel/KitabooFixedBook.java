/*
 * An empty data class that declares no fields, constructors or methods.
 */
package com.rentalio.commons.datamodel;

public class KitabooFixedBook {
}
