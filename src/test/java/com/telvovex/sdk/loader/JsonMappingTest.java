package com.telvovex.sdk.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.miralor.client.entity.KSAppEntity;
import com.miralor.client.entity.KSBodyEntity;
import com.miralor.client.entity.KSDeviceEntity;
import com.miralor.client.entity.KSLoaderEntity;
import com.telvovex.sdk.loader.common.LoadResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonMappingTest {

    @Test
    public void arrayGivesAListAndObjectOneEntity() throws Exception {
        List<?> list = (List<?>) SdkLoader.parseJsonToObject(
                " [{\"versionCode\":3,\"apkFileMd5\":\"ab\",\"createTime\":1000,\"sign\":\"s1\"},{\"versionCode\":4}]", KSLoaderEntity.class);
        assertEquals(2, list.size());
        KSLoaderEntity first = (KSLoaderEntity) list.get(0);
        assertEquals(Integer.valueOf(3), first.getVersionCode());
        assertEquals("ab", first.getApkFileMd5());
        assertEquals(new Timestamp(1000), first.getCreateTime());
        assertEquals("s1", first.getSign());
        assertEquals(Integer.valueOf(4), ((KSLoaderEntity) list.get(1)).getVersionCode());

        KSAppEntity app = (KSAppEntity) SdkLoader.parseJsonToObject("{\"appId\":\"7\",\"sign\":\"s2\"}", KSAppEntity.class);
        assertEquals("7", app.getAppId());
        assertEquals("s2", app.getSign());
    }

    @Test
    public void bodyNestsAppAndDevice() throws Exception {
        KSAppEntity app = new KSAppEntity();
        app.setAppId("7");
        app.setSign("s");
        KSDeviceEntity device = new KSDeviceEntity();
        device.setModel("m1");
        KSBodyEntity body = new KSBodyEntity();
        body.setSignMethod(1);
        body.setApp(app);
        body.setDevice(device);

        JSONObject json = new JSONObject(SdkLoader.objectToJson(body));
        assertEquals(1, json.getInt("signMethod"));
        assertEquals("7", json.getJSONObject("app").getString("appId"));
        assertEquals("s", json.getJSONObject("app").getString("sign"));
        assertEquals("m1", json.getJSONObject("device").getString("model"));
        assertEquals(false, json.has("version"));
    }

    @Test
    public void listOfBeansGivesEachElementsFields() throws Exception {
        KSAppEntity app = new KSAppEntity();
        app.setAppId("7");
        ArrayList<KSAppEntity> list = new ArrayList<KSAppEntity>();
        list.add(app);

        JSONArray array = new JSONArray(SdkLoader.objectToJson(list));
        assertEquals("7", array.getJSONObject(0).getString("appId"));
    }

    @Test
    public void badJsonGivesStatusOneAndNoList() {
        LoadResult<KSLoaderEntity> result = new LoadResult<KSLoaderEntity>();
        result.load("[{oops", KSLoaderEntity.class);
        assertEquals(1, result.getStatus());
        assertNull(result.getList());
    }
}
