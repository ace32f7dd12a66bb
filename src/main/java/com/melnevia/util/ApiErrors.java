/*
 * Helpers for failed Retrofit calls. Error bodies are turned into typed objects through the
 * Retrofit instance's own converters, with every failure folded into null. A separate check
 * classifies a throwable as a TLS failure or an HTTP 413 rejection.
 */
package com.melnevia.util;

import java.io.IOException;
import java.lang.annotation.Annotation;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reads error bodies with the same converters that read successful bodies.
 */
public class ApiErrors {

    private static final int PAYLOAD_TOO_LARGE = 413;

    private ApiErrors() {
    }

    /**
     * Null when the response has no error body or the body does not parse as the given type.
     */
    public static <T> T parseErrorResponse(Retrofit retrofit, Response<?> response, Class<T> type) {
        return response == null ? null : parseErrorBody(retrofit, response.errorBody(), type);
    }

    /**
     * Null for a missing or empty body and for one that does not parse as the given type.
     */
    public static <T> T parseErrorBody(Retrofit retrofit, ResponseBody body, Class<T> type) {
        if (body == null) {
            return null;
        }
        try {
            // The converter is looked up with no annotations, so it is the one used for a plain
            // return of this type. Reading consumes the one-shot body, so the same body cannot be
            // parsed twice.
            return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(body);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static boolean isSslOrPayloadTooLarge(Throwable throwable) {
        // && binds tighter than ||, so the status code is read only for HttpException instances.
        return throwable instanceof SSLException
                || throwable instanceof HttpException && ((HttpException) throwable).code() == PAYLOAD_TOO_LARGE;
    }
}
