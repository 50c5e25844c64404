/*
 * Acts as the single Retrofit converter factory and sends each request or response to a JSON
 * (Gson) or XML (SimpleXML) converter. For a request body it reads the @RequestType on the
 * parameter; for a response it reads the @ResponseType on the service method. With no such mark
 * JSON is used. The chosen inner factory builds the actual converter, so format handling is left
 * to those libraries.
 */
package com.huawei.android.tips.common.data.net.converter;

import androidx.annotation.Nullable;

import com.huawei.android.tips.base.json.JsonConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterTypeFactory extends Converter.Factory {
    /**
     * Both inner factories are built once per instance and reused for every method. The JSON one
     * uses the shared Gson from JsonConverter, so its type adapters and settings apply to all
     * calls.
     */
    private final Converter.Factory xmlConverterFactory = retrofit2.converter.simplexml.SimpleXmlConverterFactory.create();
    private final Converter.Factory jsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(JsonConverter.getGson());

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
        Retrofit retrofit) {
        Converter.Factory converterFactory;
        converterFactory = jsonConverterFactory;
        // Starts from JSON and lets each @RequestType found override it; if a parameter carried
        // several, the last one seen would win.
        for (Annotation annotation : parameterAnnotations) {
            final RequestType requestType = annotation instanceof RequestType ? (RequestType)annotation : null;
            if (requestType == null) {
                continue;
            }
            final ConvertType requestConvertType = requestType.value();
            switch (requestConvertType) {
                case JSON: {
                    converterFactory = jsonConverterFactory;
                    break;
                }
                case XML: {
                    converterFactory = xmlConverterFactory;
                    break;
                }
                // No enum value reaches this branch today; it keeps JSON as the choice for any
                // constant added later.
                default: {
                    converterFactory = jsonConverterFactory;
                    break;
                }
            }
        }
        // All annotations are passed on unchanged, so the chosen inner factory sees the same
        // information Retrofit gave this one.
        return converterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations,
                retrofit);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter.Factory converterFactory;
        converterFactory = jsonConverterFactory;
        // For responses Retrofit passes the service method's annotations here, so the method-level
        // @ResponseType is what decides the format.
        for (Annotation annotation : annotations) {
            final ResponseType responseType = annotation instanceof ResponseType ? (ResponseType)annotation : null;
            if (responseType == null) {
                continue;
            }
            final ConvertType convertType = responseType.value();
            switch (convertType) {
                case JSON: {
                    converterFactory = jsonConverterFactory;
                    break;
                }
                case XML: {
                    converterFactory = xmlConverterFactory;
                    break;
                }
                default: {
                    converterFactory = jsonConverterFactory;
                    break;
                }
            }
        }

        return converterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
