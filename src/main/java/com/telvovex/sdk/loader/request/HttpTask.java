package com.telvovex.sdk.loader.request;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovex.sdk.loader.common.http.HttpClient;
import com.telvovex.sdk.loader.request.model.RequestWrapper;
import com.telvovex.sdk.loader.request.model.ResponseWrapper;
import com.telvovex.sdk.loader.util.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * http 接口的基类，主要封装http请求部分
 *
 */
public abstract class HttpTask extends AsyncTask<RequestWrapper, String, ResponseWrapper> {
    private String url;

    protected abstract ResponseWrapper createResponse(int code, String body);

    protected abstract String buildBody(RequestWrapper request);

    public HttpTask(Context context, String url, boolean isPostJson) {
        this.url = url;
    }

    @Override
    protected ResponseWrapper doInBackground(RequestWrapper... params) {
        return doRequest(params);
    }

    private ResponseWrapper doRequest(RequestWrapper[] params) {
        int code = 0;
        long start = System.currentTimeMillis();
        String req = buildBody(params[0]);
        String result = "";

        try {
            Logger.info("Task", url);
            Logger.info("Task", "Content:" + req);
            result = HttpClient.request(url, req);
        } catch (SocketTimeoutException e) {
            code = 1002;
        } catch (ConnectException e) {
            code = 1001;
        } catch (Exception e) {
            code = 1001;
        }

        if (result != null) {
            Logger.debug("httpclient", result);
        }
        Logger.debug("httpclient", "used time:" + (System.currentTimeMillis() - start));

        return createResponse(code, result);
    }


}
