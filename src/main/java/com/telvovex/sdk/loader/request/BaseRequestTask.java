package com.telvovex.sdk.loader.request;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.telvovex.sdk.loader.request.model.RequestWrapper;
import com.telvovex.sdk.loader.request.model.ResponseWrapper;
import com.telvovex.sdk.loader.util.DeviceInfoHelper;
import com.telvovex.sdk.loader.util.Logger;
import com.telvovex.sdk.loader.util.Md5Util;
import com.miralor.client.entity.KSAppEntity;
import com.miralor.client.entity.KSBaseEntity;
import com.miralor.client.entity.KSBodyEntity;
import com.miralor.client.entity.KSDeviceEntity;
import com.miralor.client.entity.KSResponseResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * http 接口的基类，主要封装异步请求和JSON部分
 *
 * @param <T> 请求的实体
 * @param <V> 响应的实体
 */
public abstract class BaseRequestTask<T extends KSBaseEntity, V extends KSBaseEntity> extends HttpTask {
    private Callback<V> resultCallback;
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private SdkLoader loaderContext;

    public final void setCallback(Callback<V> callback) {
        resultCallback = callback;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /** A POST to the path on the server that the nox.server setting names. */
    static String postUrl(String path) {
        return "POST:" + System.getProperty("nox.server", "https://pay.sdk.example") + path;
    }

    public BaseRequestTask(SdkLoader loaderContext, String url) {
        this(loaderContext, url, false);
    }

    private BaseRequestTask(SdkLoader loaderContext, String url, boolean isPostJson) {
        super(loaderContext.getContext(), url, false);
        this.loaderContext = loaderContext;
    }

    @Override
    protected ResponseWrapper createResponse(int code, String body) {
        return new ResponseWrapper(code, body);
    }

    protected LoadResult<V> parseResponse(ResponseWrapper response) {
        KSResponseResult rsResult;
        LoadResult<V> result = new LoadResult<V>();
        int status = 0;
        if (response.getCode() != 0) {
            status = response.getCode();
        } else {
            rsResult = ((KSResponseResult) response.parseBody(KSResponseResult.class));
            if (rsResult == null) {
                status = 4;
            } else {
                String contentBody = rsResult.getContentBody();
                // 从子类的泛型参数中取得响应实体类型
                ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
                Type[] typeArgs = type.getActualTypeArguments();
                Class<V> c = (Class<V>) typeArgs[typeArgs.length - 1];
                result.load(contentBody, c);
                status = rsResult.getErrNum();
            }
        }
        result.setStatus(status);
        return result;
    }

    @Override
    protected String buildBody(RequestWrapper request) {
        KSAppEntity app = this.loaderContext.getAppEntity();
        KSDeviceEntity device = DeviceInfoHelper.getDeviceInfo(loaderContext.getContext());
        KSBodyEntity body = new KSBodyEntity();
        body.setSignMethod(1);
        body.setApp(app);
        body.setDevice(device);
        body.setVersion("1.8");
        body.setChannelNum(app.getChannelNum());
        if (request != null && request.getEntity() != null) {
            T sndData = (T) request.getEntity();
            // 签名取 MD5 的中间 16 位
            sndData.setSign(Md5Util.stringMd5(sndData.toString()).substring((32 / 2 - 8), (32 / 2 + 8)));
            String bodyJson = SdkLoader.objectToJson(sndData);
            Logger.info("bodyJson", bodyJson);
            body.setContentBody(bodyJson);
        }
        return SdkLoader.objectToJson(body);
    }

    @Override
    protected void onPostExecute(ResponseWrapper response) {
        LoadResult<V> result = parseResponse(response);

        boolean isOk = result.getStatus() == 0;
        if (isOk) {
            resultCallback.onResult(result);
        } else {
            resultCallback.onStart();
        }
    }

}
