/*
 * Turns a string parameter map into multipart form content, either as one text/plain RequestBody
 * per key for Retrofit @PartMap calls or as a MultipartBody.Builder that callers can extend with
 * more parts before building.
 */
package com.dranoren.dkwgames.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数转为表单（multipart/form-data）
 */
public class HttpPostParameter {

    private static final MediaType TEXT = MediaType.parse("text/plain");

    public static Map<String, RequestBody> getFormDataMap(Map<String, String> params) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value becomes an empty part, so the key is still sent; a null map throws
            // NullPointerException at entrySet().
            parts.put(entry.getKey(), RequestBody.create(TEXT, entry.getValue() == null ? "" : entry.getValue()));
        }
        return parts;
    }

    public static MultipartBody.Builder getMultipartBody(Map<String, String> params) {
        // FORM makes the body multipart/form-data; each entry becomes a plain text field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder;
    }
}
