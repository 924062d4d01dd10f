/*
 * Holds two KeyValueStorage instances and defines no behaviour between them.
 */
package app.prefs

class StorePair(val first: KeyValueStorage, val second: KeyValueStorage)
