package app.model;

import consent.ContentImage;

import java.util.List;

/**
 * Read-only view of a displayed entry; the boxed Boolean enabled may be null.
 */
public interface DisplayItem {
    ContentSection getStyle();

    ContentImage getImage();

    List getItems();

    String getLabel();

    Boolean getEnabled();

    String getSummary();

    String getContentDescription();

    String getTitle();
}
