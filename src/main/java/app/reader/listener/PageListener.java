/*
 * An empty interface that declares no methods for implementers to supply.
 */
package app.reader.listener;

public interface PageListener {
}
