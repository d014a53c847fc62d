/*
 * Holds the outcome of parsing a JSON string into a list of objects, with a status flag that is 0
 * on success and that load sets to 1 when parsing throws.
 */
package com.telvovex.sdk.loader.common;

import com.telvovex.sdk.loader.SdkLoader;

import java.util.List;

public final class LoadResult<T> {
    private int status = 0;  //0: success, 1:fail
    private List<T> list;

    public LoadResult() {
        this(0);
    }

    private LoadResult(int unused) {
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void load(String jsonString, Class<T> clazz) {
        try {
            // The cast is unchecked. Any exception clears the list to null and marks failure, so
            // callers should check the status before calling getList.
            list = (List<T>) SdkLoader.parseJsonToObject(jsonString, clazz);
        } catch (Exception e) {
            status = 1;
            list = null;
        }
    }

    public final List<T> getList() {
        return list;
    }
}
