/*
 * Retrofit converter factory that wraps the next response converter registered for each type in a
 * ResponseBodyConverter.
 */
package com.welberix.common.widget;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 对请求服务器结果统一处理：空响应体返回 null，其余交给下一个转换器解析
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit looks only at factories registered after this one, so a converter able to parse
        // the type must be added after this factory.
        Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type,annotations);
        return new ResponseBodyConverter(this, converter);
    }
}
