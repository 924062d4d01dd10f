/*
 * Runtime-retained annotation holding an array of name strings, readable through reflection while
 * the program runs.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Names {
    String[] names();
}
