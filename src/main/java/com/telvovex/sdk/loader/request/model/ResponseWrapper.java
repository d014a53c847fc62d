package com.telvovex.sdk.loader.request.model;

import com.telvovex.sdk.loader.SdkLoader;
import com.miralor.client.entity.KSResponseResult;

import org.json.JSONObject;

public final class ResponseWrapper {

    private int code;
    private String body;

    public ResponseWrapper(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public final int getCode() {
        return code;
    }

    public final Object parseBody(Class<?> c) {
        Object result = null;
        try {
            if (c == KSResponseResult.class) {
                KSResponseResult mp = (KSResponseResult) SdkLoader.parseJsonToObject(body, KSResponseResult.class);
                result = mp;
            } else if (c == JSONObject.class) {
                result = new JSONObject(body);
            } else {
                result = body;
            }
        } catch (Exception e) {
            code = 1;
            result = body;
        }
        return result;
    }
}
