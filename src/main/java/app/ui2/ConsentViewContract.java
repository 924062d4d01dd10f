/*
 * Interface for a view that expands, displays a d_2, and reports title, description, raw item list
 * and visibility.
 */
package app.ui2;

import androidx.annotation.NonNull;

import com.usercentrics.sdk.ui.components.d_2;

import java.util.List;

public interface ConsentViewContract {

    void setExpanded(boolean visible);

    void display(@NonNull d_2 view);

    String getTitle();

    String getDescription();

    List getItems();

    boolean isVisible();
}
