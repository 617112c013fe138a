/*
 * A marker interface with no methods for implementers to supply.
 */
package com.rentalio.commons.sdkDatamodel;

public interface ClientBookInfoInterface {
}
