/*
 * Declares five string getters: a title, a description, and accept, deny and save labels.
 */
package app.net.client;

public interface LabelSet {
    String getAcceptLabel();

    String getDenyLabel();

    String getSaveLabel();

    String getTitle();

    String getDescription();
}
