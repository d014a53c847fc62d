package com.telvovex.sdk.loader.request;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.LoadResult;
import com.telvovex.sdk.loader.request.model.RequestWrapper;
import com.telvovex.sdk.loader.request.model.ResponseWrapper;
import com.miralor.client.entity.KSLogEntity;

/**
 * 日志服务器请求类
 *
 */
public final class LogTask extends BaseRequestTask<KSLogEntity, KSLogEntity> {
    public LogTask(SdkLoader context) {
        super(context, postUrl("/ws/log/point"));
    }

    @Override
    protected ResponseWrapper createResponse(int code, String body) {
        return super.createResponse(code, body);
    }

    @Override
    protected LoadResult<KSLogEntity> parseResponse(ResponseWrapper response) {
        LoadResult<KSLogEntity> result = new LoadResult<KSLogEntity>();
        return result;
    }

    @Override
    protected String buildBody(RequestWrapper request) {
        return SdkLoader.objectToJson(request.getEntity());
    }
}
