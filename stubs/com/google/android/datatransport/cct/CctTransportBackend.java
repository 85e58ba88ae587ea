// Stand-in for datatransport CctTransportBackend (readTimeout in ms; dataEncoder = holder whose q is the JSON encoder config).
package com.google.android.datatransport.cct;

import java.net.URL;

public class CctTransportBackend {
    public int readTimeout = 40000;
    public A2.c_2 dataEncoder;

    /** Stand-in for datatransport CctTransportBackend.HttpResponse. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
