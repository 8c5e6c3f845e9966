package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Request;

/**
 * Produces the body of a mock response for a request
 */
public interface BodyConverter {
    /**
     * Called once per mocked request; its result becomes the whole mock response body.
     */
    String convert(Request request) throws IOException;
}
