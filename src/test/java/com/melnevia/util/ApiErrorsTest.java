/*
 * Checks ApiErrors against error responses built in memory. It covers parsing an error body into a
 * requested Gson model, getting null when the body is empty or not JSON, and recognising SSL
 * failures and HTTP 413 among throwables. The Retrofit instance exists only for its Gson
 * converter; no request is made, so the localhost base URL is never contacted.
 */
package com.melnevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.profile.error.MessagingApiError;

import java.util.Collections;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiErrorsTest {

    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Retrofit's Response.error throws for codes below 400, so every call to this helper must pass
     * an error status.
     */
    private static Response<?> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void errorBodyParsesAsTheRequestedType() {
        // The same parsing call fills whichever class is passed in; here ApiError holds a
        // per-field list of messages.
        ApiError apiError = ApiErrors.parseErrorResponse(retrofit,
                error(422, "{\"error\":\"Invalid\",\"errors\":{\"password\":[\"is too short\"]}}"), ApiError.class);
        assertEquals("Invalid", apiError.getError());
        assertEquals(Collections.singletonList("is too short"), apiError.getErrors().getPassword());

        // The same parsing call also reads MessagingApiError's result_code field from its own body
        // shape.
        MessagingApiError messagingError = ApiErrors.parseErrorResponse(retrofit,
                error(422, "{\"result_code\":2,\"errors\":\"Not enough funds\"}"), MessagingApiError.class);
        assertEquals(2, messagingError.getResultCode());
    }

    @Test
    public void emptyOrForeignBodiesGiveNull() {
        // An HTML body can't be parsed as JSON; the expected result is null rather than an
        // exception.
        assertNull(ApiErrors.parseErrorResponse(retrofit, error(500, "<html>Oops</html>"), ApiError.class));
        // parseErrorBody takes the raw body directly, and an empty body also yields null.
        assertNull(ApiErrors.parseErrorBody(retrofit,
                ResponseBody.create(MediaType.get("application/json"), ""), ApiError.class));
    }

    @Test
    public void sslFailuresAndOversizedUploadsAreRecognised() {
        assertTrue(ApiErrors.isSslOrPayloadTooLarge(new SSLHandshakeException("handshake")));
        // Among HTTP errors, 413 is recognised and 500 is not.
        assertTrue(ApiErrors.isSslOrPayloadTooLarge(new HttpException(error(413, ""))));
        assertFalse(ApiErrors.isSslOrPayloadTooLarge(new HttpException(error(500, ""))));
    }
}
