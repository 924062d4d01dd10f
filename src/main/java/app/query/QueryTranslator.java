/*
 * Declares nine factory methods, each returning Object, that take zzx values, DataTransformer
 * fields, an AdParser, plain values, filter lists or text. The method convert takes an already
 * built result and returns another Object.
 */
package app.query;

import com.google.android.gms.drive.query.internal.zzx;

import metadata.AdParser;
import metadata.DataTransformer;

import java.util.List;

public interface QueryTranslator {
    public Object createDefault();

    public Object createEmpty();

    public Object makeComparison(zzx stringValue, DataTransformer field, Object value);

    public Object makeCompound(zzx stringValue, List filters);

    public Object makeNot(DataTransformer field);

    public Object makeOperation(AdParser parser, Object value);

    public Object makeText(String text);

    public Object wrapValue(DataTransformer field, Object value);

    public Object convert(Object result);
}
