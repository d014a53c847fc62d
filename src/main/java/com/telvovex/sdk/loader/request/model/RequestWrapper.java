package com.telvovex.sdk.loader.request.model;

import com.miralor.client.entity.KSBaseEntity;

public final class RequestWrapper {
    private KSBaseEntity entity;

    public final KSBaseEntity getEntity() {
        return entity;
    }

    public final void setEntity(KSBaseEntity entity) {
        this.entity = entity;
    }
}
