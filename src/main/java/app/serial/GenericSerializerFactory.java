package app.serial;

import app.cast.ConsentSetting;

import java.util.List;

/**
 * Builds something for the query and parameter list; untyped result, cast needed.
 */
public interface GenericSerializerFactory {
    Object create(ConsentSetting query, List params);
}
