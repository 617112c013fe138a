/*
 * A one-method callback whose boolean argument carries the outcome of the update.
 */
package com.rentalio.epubreader.interfaces;

/**
 * Told when the bookshelf's book update has finished.
 */
public interface AppUpdateListener {
    void onUpdateCompleted(boolean isUpdated);
}
