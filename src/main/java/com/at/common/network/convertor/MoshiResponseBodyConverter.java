/*
 * Turns a Retrofit response body into T by running the Moshi adapter over the body's byte stream
 * after skipping a leading UTF-8 byte order mark. Any exception while parsing switches to reading
 * the unread bytes as UTF-8 text instead. The finally block closes the body on every path,
 * including both early returns.
 */
package com.at.common.network.convertor;

import com.at.common.network.BaseBean;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

/**
 * Converts a response body with Moshi. If parsing fails, the remaining raw text is wrapped
 * in a BaseBean; an empty remainder yields null.
 *
 * @param <T> target type
 */
final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    private final JsonAdapter<T> adapter;

    MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result = null;
        BufferedSource source = value.source();
        try {
            try {
                // rangeEquals compares the first three bytes without consuming them, so a body
                // without the mark is parsed from its first byte.
                if (source.rangeEquals(0, UTF8_BOM)) {
                    source.skip(UTF8_BOM.size());
                }
                JsonReader reader = JsonReader.of(source);
                result = adapter.fromJson(reader);
                // Peeking after the value makes trailing non-JSON content throw, which drops
                // result and sends control to the raw-text branch.
                reader.peek();
            } catch (Exception e) {
                String raw = source.readUtf8();
                BaseBean<String> rawBean = new BaseBean<>(0, "", raw);
                try {
                    if (raw.isEmpty()) {
                        return null;
                    }
                    return (T) rawBean;
                } catch (Exception e2) {
                    throw e2;
                }

            }
        } finally {
            ResponseBody body = value;
            body.close();
        }
        return result;
    }
}
