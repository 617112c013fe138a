/*
 * An enum declared with no constants, so it has no values to use.
 */
package com.rentalio.commons.renderClient.bus;

public enum AssetType {
}
