/*
 * Interface for opening, closing, sending messages, key lookups, registering StorageEntry objects
 * and flushing.
 */
package app.pages;

import app.consent7.StorageEntry;

public interface WebBridge {
  void open();
  void close();
  void send(final String message);
  String lookup(final String key, final String dflt);
  void register(final StorageEntry entry);
  String fetch(final String key);
  void flush();
};
