/*
 * Empty type; OpacitySeekListener accepts an instance but ignores it.
 */
package app.settings;

public class ProgressHolder {
}
