/*
 * Retrofit response converter that returns null for a body of length zero and passes every other
 * body to the next converter in the chain.
 */
package com.welberix.common.widget;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class ResponseBodyConverter implements Converter<ResponseBody, Object> {
    final ResponseConverterFactory factory;
    /**
     * Next converter in Retrofit's chain, supplied by ResponseConverterFactory.
     */
    final Converter delegate;

    ResponseBodyConverter(ResponseConverterFactory factory, Converter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Object convert(ResponseBody responseBody) throws IOException {
        return convertBody(responseBody);
    }

    public Object convertBody(ResponseBody body) throws IOException {

        // OkHttp reports -1 for an unknown length, so only an explicitly empty body
        // short-circuits; a body of unknown length still reaches the delegate.
        if (body.contentLength() == 0) {
            return null;
        }

        return delegate.convert(body);
    }
}
