package com.telvovex.sdk.loader.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.common.callback.VarargsFunction;
import com.telvovex.sdk.loader.common.log.LogReporter;
import com.telvovex.sdk.loader.util.Logger;
import com.telvovex.sdk.loader.util.Md5Util;
import com.miralor.client.entity.KSLoaderEntity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LoaderUpgradeStore {
    private Context context;
    private SdkLoader loader;

    private static final String KEY_VERSION_LIST = "versionList";
    private static final String KEY_VERSION_TO_USE = "versionToUse";
    private static final String KEY_VERSION_USING = "versionUsing";
    private static final String KEY_VERSION_USED = "versionUsed";
    private static final String KEY_VERSION_DIR_PREFIX = "LoaderUpgrade_";
    private static final String KEY_VERSION_LIST_STORE = "LoaderUpgradeVersionList";

    public LoaderUpgradeStore(SdkLoader loader) {
        this.loader = loader;
        this.context = this.loader.getContext();
    }

    public void setVersionList(Set<String> stringSet) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE).edit();
        editor.putStringSet(KEY_VERSION_LIST, stringSet);
        editor.apply();
    }

    public void setVersionToUse(int version) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_VERSION_TO_USE, version);
        editor.apply();
        String versionStr = String.valueOf(version);
        Set<String> versionList = getVersionList();
        if (versionList == null) {
            versionList = new TreeSet<String>();
        }
        if (!versionList.contains(versionStr)) {
            versionList.add(versionStr);
        }
        setVersionList(versionList);
    }

    public void setVersionUsing(int version) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_VERSION_USING, version);
        editor.apply();
    }

    public void setVersionUsed(int version) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_VERSION_USED, version);
        editor.apply();
    }

    public Set<String> getVersionList() {
        SharedPreferences sp = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE);
        Set<String> versionList = sp.getStringSet(KEY_VERSION_LIST, null);
        return versionList;
    }

    public int getVersionToUse() {
        SharedPreferences sp = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE);
        int versionToUse = sp.getInt(KEY_VERSION_TO_USE, 0);
        return versionToUse;
    }

    public int getVersionUsing() {
        SharedPreferences sp = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE);
        int versionUsing = sp.getInt(KEY_VERSION_USING, 1);
        return versionUsing;
    }

    public int getVersionUsed() {
        SharedPreferences sp = context.getSharedPreferences(KEY_VERSION_LIST_STORE, Context.MODE_PRIVATE);
        int versionUsed = sp.getInt(KEY_VERSION_USED, 0);
        return versionUsed;
    }

    public String getCurrentVersionDir() {
        int version = this.getVersionUsing();
        Logger.log("loading", "using version:" + version);
        return KEY_VERSION_DIR_PREFIX + version;
    }

    public static String versionDirName(int version) {
        return KEY_VERSION_DIR_PREFIX + version;
    }

    public String getVersionToUseDir() throws Exception {
        int versionToUse = getVersionToUse();
        if (versionToUse <= 0) {
            throw new Exception("No ToUse Version Record");
        }
        return KEY_VERSION_DIR_PREFIX + versionToUse;
    }


    // 0 when the downloaded file is complete and matches the md5, 2 otherwise
    public int checkUpgradeState(String md5, int versionCode) {
        String dirName = KEY_VERSION_DIR_PREFIX + versionCode;
        SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
        long downloadId = sp.getLong("downloadId", 0L);
        boolean finished = sp.getBoolean("finished", false);
        int savedVersionCode = sp.getInt("versionCode", 0);
        String filePath = sp.getString("filePath", null);
        if (downloadId > 0 && (versionCode == savedVersionCode) && filePath != null && !filePath.equals("") && new File(filePath).exists()) {
            String fileMd5 = Md5Util.fileMd5(new File(filePath));
            if (finished && fileMd5.equals(md5)) {
                return 0;
            }
        }
        return 2;
    }

    public boolean isDownloadVerified(String md5, int versionCode) {
        String dirName = KEY_VERSION_DIR_PREFIX + versionCode;
        SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
        boolean finished = sp.getBoolean("finished", false);
        String filePath = sp.getString("filePath", null);
        if (finished && filePath != null && !filePath.equals("")) {
            int savedVersionCode = sp.getInt("versionCode", 0);
            String savedMd5 = sp.getString("md5", "");
            if (!savedMd5.equals("") && md5.equals(savedMd5) && versionCode == savedVersionCode) {
                return true;
            }
        }
        return false;
    }

    public long getDownloadId() {
        long downloadId = 0;
        try {
            String dirName = getVersionToUseDir();
            SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
            downloadId = sp.getLong("downloadId", 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadId;
    }


    public boolean isMd5Match(String md5) {
        try {
            String dirName = getVersionToUseDir();
            SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
            String savedMd5 = sp.getString("md5", "");
            if (!savedMd5.equals("")) {
                if (md5.equals(savedMd5)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void rollbackVersions() {
        int versionUsing = this.getVersionUsing();
        int versionUsed = this.getVersionUsed();
        this.setVersionUsed(versionUsing);
        this.setVersionUsing(versionUsed);
    }

    public void swapVersions() {
        int versionToUse = this.getVersionToUse();
        int versionUsing = this.getVersionUsing();
        this.setVersionUsed(versionUsing);
        this.setVersionUsing(versionToUse);
    }

    public String getFilePath() {
        String dirName = this.getCurrentVersionDir();
        SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
        String string = sp.getString("filePath", null);
        return string;
    }

    public String getValidFilePath() {
        String dirName = this.getCurrentVersionDir();
        SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
        boolean finished = sp.getBoolean("finished", false);
        String filePath = sp.getString("filePath", null);
        int versionCode = sp.getInt("versionCode", -1);
        if (!finished || filePath == null || filePath.equals("") || !new File(filePath).exists() || versionCode <= 1) {
            clearCurrentVersion();
            filePath = null;
        }
        return filePath;
    }

    public void clearCurrentVersion() {
        try {
            String versionToUseDir = this.getVersionToUseDir();
            SharedPreferences sp = context.getSharedPreferences(versionToUseDir, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.apply();
            this.setVersionToUse(-1);
        } catch (Exception e) {
        }
    }

    public void clearDownloadRecord(VarargsFunction<Long, Void> callback) {
        try {
            String dirName = this.getVersionToUseDir();
            SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
            long downloadId = sp.getLong("downloadId", 0L);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.apply();
            if (downloadId > 0) {
                callback.apply(new Long[]{downloadId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markDownloadFinished(String filePath) {
        try {
            String dirName = getVersionToUseDir();
            SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("status", 0);
            edit.putString("filePath", filePath);
            edit.putBoolean("finished", true);
            edit.apply();

            int versionCode = sp.getInt("versionCode", 1);
            Logger.log("loading", "download version code :" + versionCode);
            this.setVersionToUse(versionCode);
            this.swapVersions();

            LogReporter.getInstance(loader).log("82");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDownloadInfo(KSLoaderEntity entity, long downloadId) {
        int versionCode = entity.getVersionCode();
        String dirName = KEY_VERSION_DIR_PREFIX + versionCode;
        SharedPreferences sp = context.getSharedPreferences(dirName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong("downloadId", downloadId);
        edit.putString("upgradeUrl", entity.getApkUpgradeUrl());
        edit.putString("md5", entity.getApkFileMd5());
        edit.putInt("versionCode", entity.getVersionCode());

        edit.putInt("status", 1);
        edit.putBoolean("finished", false);
        edit.apply();
        this.setVersionToUse(versionCode);
    }

    static boolean injectClassLoader(Activity activity, DexClassLoader dexClassLoader) {
        try {
            // replace the class loader held by the app's loaded package record
            Field mMainThread = findField(Activity.class, "mMainThread");
            Object activityThread = mMainThread.get(activity);
            Field mPackages = findField(activityThread.getClass(), "mPackages");
            Map packages = (Map) mPackages.get(activityThread);
            String packageName = activity.getPackageName();
            Object loadedApkRef = packages.get(packageName);
            Object loadedApk = ((WeakReference) loadedApkRef).get();

            Field mClassLoader = findField(loadedApk.getClass(), "mClassLoader");
            if (mClassLoader != null) {
                mClassLoader.set(loadedApk, dexClassLoader);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Field findField(Class<?> clazz, String field) {
        Field[] fields = clazz.getDeclaredFields();
        Field found = null;

        for (int i = 0; i < fields.length; ++i) {
            Field candidate = fields[i];
            if (!candidate.isAccessible()) {
                candidate.setAccessible(true);
            }

            String name = candidate.getName();
            if (name.equals(field)) {
                found = candidate;
                break;
            }
        }

        return found;
    }

    public static SpannableString buildColoredText(String text1, String color1, String text2, String text3) {
        String fullText = "";
        if (!isEmpty(text1)) {
            fullText += text1;
        }

        if (!isEmpty(text2)) {
            fullText += text2;
        }

        if (!isEmpty(text3)) {
            fullText += text3;
        }

        SpannableString ss = new SpannableString(fullText);

        int text1Len = isEmpty(text1) ? 0 : text1.length();
        int start = text1Len;
        int text2Len = isEmpty(text2) ? 0 : text2.length();
        int end = start + text2Len;

        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!isEmpty(color1)) {
            String color = color1;
            // named colors are passed as they are, anything else is treated as hex digits
            if ((color1.length() == 6) || !isNamedColor(color1)) {
                color = "#" + color1;
            }

            ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }


    public static String findTagValue(String resp, String tag) {
        String value = null;
        if (resp != null) {
            byte[] data = SdkLoader.hexToBytes(resp);
            int dataPosi = 0;
            while (dataPosi < data.length) {
                int tagLen = 1;
                byte b = (byte) (data[dataPosi] & 0x1F);
                if (b == 0x1F) {
                    tagLen = 2;
                }
                byte[] tagByte = new byte[tagLen];
                System.arraycopy(data, dataPosi, tagByte, 0, tagLen);
                String tagInBytes = SdkLoader.bytesToHex(tagByte, tagLen);
                if (tagInBytes.compareToIgnoreCase(tag) == 0) {
                    int valueLen = 0;
                    int valueLenLen = 1;
                    if ((byte) (data[dataPosi + tagLen] & 0x80) != (byte) 0x80) {
                        valueLen = data[dataPosi + tagLen] & 0xFF;
                    } else {
                        valueLenLen = (data[dataPosi + tagLen] & 0x7F) + 1;
                        if (valueLenLen == 2) {
                            valueLen = data[dataPosi + tagLen + 1] & 0xFF;
                        } else if (valueLenLen == 3) {
                            valueLen = (data[dataPosi + tagLen + 1] & 0xFF) << 8 | (data[dataPosi + tagLen + 2] & 0xFF);
                        } else if (valueLenLen == 4) {
                            valueLen = (data[dataPosi + tagLen + 1] & 0xFF) << 16 | (data[dataPosi + tagLen + 2] & 0xFF) << 8 | (data[dataPosi + tagLen + 3] & 0xFF);
                        }
                    }
                    byte[] valueByte = new byte[valueLen];
                    System.arraycopy(data, dataPosi + tagLen + valueLenLen, valueByte, 0, valueLen);
                    value = SdkLoader.bytesToHex(valueByte, valueLen);
                    break;
                } else {
                    if ((data[dataPosi] & 0x20) == (byte) 0x20) {
                        if (dataPosi + tagLen < data.length) {
                            byte b1 = (byte) (data[dataPosi + tagLen] & 0x80);
                            if (b1 == (byte) 0x80) {
                                int lenpos = dataPosi + tagLen;
                                int valueLenLen = (data[lenpos] & 0x7F) + 1;
                                dataPosi = lenpos + valueLenLen;
                            } else {
                                dataPosi += tagLen + 1;
                            }
                        } else {
                            dataPosi += tagLen + 1;
                        }
                    } else {
                        int valueLen = 0;
                        int valueLenLen = 0;
                        if ((dataPosi + tagLen < data.length) && ((byte) (data[dataPosi + tagLen] & 0x80) == (byte) 0x0)) {
                            valueLenLen = 1;
                            valueLen = data[dataPosi + tagLen] & 0xFF;
                        } else {
                            if (dataPosi + tagLen < data.length) {
                                valueLenLen = (data[dataPosi + tagLen] & 0x7F) + 1;
                            }
                            if ((valueLenLen == 2) && (dataPosi + tagLen + 1 < data.length)) {
                                valueLen = data[dataPosi + tagLen + 1] & 0xFF;
                            } else if ((valueLenLen == 3) && (dataPosi + tagLen + 2 < data.length)) {
                                valueLen = (data[dataPosi + tagLen + 1] & 0xFF) << 8 | (data[dataPosi + tagLen + 2] & 0xFF);
                            } else if ((valueLenLen == 4) && (dataPosi + tagLen + 2 < data.length)) {
                                valueLen = (data[dataPosi + tagLen + 1] & 0xFF) << 16 | (data[dataPosi + tagLen + 2] & 0xFF) << 8 | (data[dataPosi + tagLen + 3] & 0xFF);
                            }
                        }
                        dataPosi += tagLen + valueLenLen + valueLen;
                    }
                }
            }

        }
        return value;
    }

    public static byte[] hexToBytes(String hex) {
        char[] s = hex.toCharArray();
        int len = s.length / 2;
        byte[] d = new byte[len];
        int high, low;
        for (int i = 0; i < len; i++) {
            high = Character.digit(s[i << 1], 16);
            low = Character.digit(s[(i << 1) + 1], 16);
            int result = (high << 4) | low;
            if (result > 127)
                result = result - 256;
            d[i] = (byte) result;
        }
        return d;
    }

    public static boolean isEmpty(String s) {
        return (s == null) || (s.length() == 0);
    }

    public static String unquote(String src) {
        if ((src == null) || (src.length() <= 2)) {
            return "";
        }
        String ret = src.substring(1, src.length() - 1);
        return ret;
    }

    private static boolean isNamedColor(String src) {
        if (!isEmpty(src)) {
            String[] s = new String[]{"black", "darkgray", "gray", "lightgray", "white", "red", "green", "blue", "yellow", "cyan", "magenta"};
            for (String sn : s) {
                if (sn.equalsIgnoreCase(src)) {
                    return true;
                }
            }
        }
        return false;
    }
}
