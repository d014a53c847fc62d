/*
 * Builds telemetry log entries and sends them through an asynchronous LogTask. A single instance
 * is created on the first getInstance call, and it captures the MAC address, the LAN IP, a
 * channel-app-version tag and a reflective dump of device fields once. Each log call copies these
 * values into a new KSLogEntity, together with a business code and optional extra text.
 */
package com.telvovex.sdk.loader.common.log;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.callback.Callback;
import com.telvovex.sdk.loader.request.BaseRequestTask;
import com.telvovex.sdk.loader.request.LogTask;
import com.telvovex.sdk.loader.request.model.RequestWrapper;
import com.telvovex.sdk.loader.util.DeviceInfoHelper;
import com.miralor.client.entity.KSDeviceEntity;
import com.miralor.client.entity.KSLogEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LogReporter {
    private static LogReporter instance = null;
    private SdkLoader noxContext;
    private static Map<String, String> codeNames = new HashMap<String, String>();
    static {
        codeNames.put("80", "loader_init");
        codeNames.put("81", "loader_loaded");
        codeNames.put("82", "login_download");
        codeNames.put("83", "crash");
    }

    private String mac = "-";
    private String lanIp = "-";
    private String uid = "-";

    private String tfile = "-";
    private String version = "-";
    private String status = "1";
    private String action = "1.8";
    private String message = "-";  // 指设备信息

    private LogReporter(SdkLoader noxContext) {
        this.noxContext = noxContext;
        mac = DeviceInfoHelper.getMacAddress(this.noxContext.getContext());
        lanIp = SdkLoader.getLocalIpAddress();
        String channelId = this.noxContext.getAppEntity().getChannelNum();
        version = "1.8";
        // tfile joins the channel, app id and version with dashes; for example, channel C and app
        // 7 give "C-7-1.8".
        tfile = channelId + "-" + this.noxContext.getAppEntity().getAppId() + "-" + version;
        KSDeviceEntity deviceEntity = DeviceInfoHelper.getDeviceInfo(this.noxContext.getContext());
        try {
            // 获取关于设备的信息，具体可在KSDeviceEntity查看，此处使用message暂存
            message = describeDevice(deviceEntity);
        } catch (Exception e) {
            e.printStackTrace();
            message = "-";
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Any noxContext passed
     * after the first call is ignored.
     */
    public static synchronized LogReporter getInstance(SdkLoader noxContext) {
        if (instance == null) {
            instance = new LogReporter(noxContext);
        }
        return instance;
    }

    /**
     * Reads each private, non-static field of the device entity through its getter, named by
     * capitalizing the field's first letter, and joins name=value pairs with "###". For fields a
     * and b this gives "a=1###b=2", because the final delete removes the trailing three-character
     * separator. A field without a public getter makes getMethod throw; the constructor catches
     * that and sets the message to "-".
     */
    private static String describeDevice(KSDeviceEntity entity) throws Exception {
        StringBuilder sb = new StringBuilder();
        Class clazz = entity.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isPrivate(modifiers) || Modifier.isStatic(modifiers)) {
                // skip this field
                continue;
            }
            String name = field.getName();
            String methodStr = "get" + name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
            Method getMethod = entity.getClass().getMethod(methodStr);
            Object value = getMethod.invoke(entity);
            sb.append(name).append("=").append(String.valueOf(value)).append("###");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 3, sb.length());
        }
        return sb.toString();
    }

    public final void log(String bcode) {
        log(bcode, null, null);
    }

    /**
     * Fills a new entity from the cached fields, fixes uid to "-", appends customInfo to the
     * device message after "###", and queues the send on the shared executor from BaseRequestTask.
     * A null callback is replaced by one that ignores everything, so LogTask always receives a
     * callback.
     */
    public final void log(String bcode, String customInfo, Callback<KSLogEntity> callback) {
        final KSLogEntity entity = new KSLogEntity();

        entity.setModule("SDK-CLIENT");

        entity.setLanip(lanIp);
        entity.setMac(mac);
        entity.setUid(uid);

        entity.setTfile(tfile);
        entity.setVersion(version);
        entity.setStatus(status);
        entity.setAction(action);
        entity.setMessage(message);

        entity.setUid("-");
        entity.setBcode(bcode);

        if (customInfo != null) {
            entity.setMessage(entity.getMessage() + "###" + customInfo);
        }

        if (callback == null) {
            callback = new NoopCallback(this);
        }

        LogTask task = new LogTask(noxContext);
        task.setCallback(callback);
        final RequestWrapper wrapper = new RequestWrapper();
        wrapper.setEntity(entity);
        task.executeOnExecutor(BaseRequestTask.getExecutor(), new RequestWrapper[]{wrapper});
    }
}
