/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.rentalio.bookreader.views.audiobook.model;

public class HDAudioBookModel {
}
