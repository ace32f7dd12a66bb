package com.melnevia.network.interceptor;

import com.melnevia.util.LogUtils;
import com.melnevia.util.TextHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    /**
     * Upper bound passed to TextHelper.truncate for the logged request body.
     */
    public static final int MAX_BODY_LENGTH = 164;

    private static String readRequestBody(Request request) {
        try {
            // The body is read from a rebuilt copy of the request. A request without a body yields
            // "".
            Request copy = request.newBuilder().build();

            if (copy.body() == null) {
                return "";
            }

            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);

            String str = buffer.readUtf8();
            // Strip the password field up to the closing brace before the body is logged
            if(str.contains("\"password\"")){
                int start = str.indexOf("\"password\"");
                int end = str.indexOf("}", start);

                if(end > start){
                    str = str.replace(str.substring(start, end), "");
                }

            }
            return str;
        } catch (IOException e) {
            return "did not work";
        }
    }

    private boolean isStarsAvailableRequest(Request request) {
        // Matches only GET requests whose path ends with stars_available. Other methods on that
        // path are still logged.
        return request.url().encodedPath().endsWith("stars_available")
                && request.method().equals("GET");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // Logs after the call returns, only for an unsuccessful response to a request other than the
        // stars_available GET.
        if (!response.isSuccessful() && !isStarsAvailableRequest(request)) {
            LogUtils.logMessageWithArgs(LoggingInterceptor.class, "<< Response:{}:{} code: {} message: {}, requestBody: {}",
                    response.request().method(),
                    response.request().url(),
                    response.code(),
                    response.message(),
                    TextHelper.truncate(readRequestBody(request), MAX_BODY_LENGTH)
            );
        }

        return response;
    }

}
