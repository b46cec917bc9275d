/*
 * Builds Retrofit converters backed by one shared Moshi instance. For a given type, both the
 * request and the response path ask Moshi for a JsonAdapter, restricted to the annotations that
 * are JSON qualifiers. They then wrap that adapter in a RequestBodyConverter or a
 * ResponseBodyConverter. Both paths use qualifierAnnotations as their filter, so a qualifier picks
 * the same adapter in each direction.
 */
package json.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

public final class JsonConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    public JsonConverterFactory(final Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public final Converter a(final Type type, final Annotation[] annotations) {
        // Only qualifier annotations reach Moshi, so other annotations on the parameter have no
        // effect on the adapter that is chosen.
        final JsonAdapter adapter = this.moshi.adapter(type, qualifierAnnotations(annotations), null);
        return new RequestBodyConverter(adapter);
    }

    @Override
    public final Converter responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        final JsonAdapter adapter = this.moshi.adapter(type, qualifierAnnotations(annotations), null);
        return new ResponseBodyConverter(adapter);
    }

    public static Set<Annotation> qualifierAnnotations(final Annotation[] annotations) {
        Set<Annotation> result = null;
        for (final Annotation annotation : annotations) {
            if (!annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                continue;
            }
            if (result == null) {
                result = new LinkedHashSet<>();
            }
            result.add(annotation);
        }
        return (result != null ? Collections.unmodifiableSet(result) : Collections.emptySet());
    }
}
