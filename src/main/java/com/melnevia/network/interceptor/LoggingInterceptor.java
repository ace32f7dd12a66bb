package com.melnevia.network.interceptor;

import com.melnevia.util.LogUtils;
import com.melnevia.util.TextHelper;

import j.C;
import j.E;
import j.w;

import java.io.IOException;

import okio.Buffer;

public class LoggingInterceptor implements w {

    /**
     * Upper bound passed to TextHelper.truncate for the logged request body.
     */
    public static final int MAX_BODY_LENGTH = 164;

    private static String readRequestBody(C request) {
        try {
            // The body is read from a rebuilt copy of the request. A request without a body yields
            // "".
            C copy = request.h().b();

            if (copy.a() == null) {
                return "";
            }

            Buffer buffer = new Buffer();
            copy.a().h(buffer);

            String str = buffer.w0();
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

    private boolean isStarsAvailableRequest(C request) {
        // Matches only GET requests whose k().h() ends with stars_available. Other methods on that
        // path are still logged.
        return request.k().h().endsWith("stars_available")
                && request.g().equals("GET");
    }

    @Override
    public E intercept(w.a_2 chain) throws IOException {
        C request = chain.request();

        E response = chain.a(request);

        // Logs after the call returns, only when response.S() is false and the request is not the
        // stars_available GET.
        if (!response.S() && !isStarsAvailableRequest(request)) {
            LogUtils.logMessageWithArgs(LoggingInterceptor.class, "<< Response:{}:{} code: {} message: {}, requestBody: {}",
                    response.L0().g(),
                    response.L0().k(),
                    response.w(),
                    response.q0(),
                    TextHelper.truncate(readRequestBody(request), MAX_BODY_LENGTH)
            );
        }

        return response;
    }

}
