package com.telvovex.sdk.loader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.telvovex.sdk.loader.common.log.LogReporter;
import com.telvovex.sdk.loader.launch.LoaderStarter;
import com.telvovex.sdk.loader.loader.LoaderUpgradeStore;
import com.telvovex.sdk.loader.loader.PluginLoader;
import com.telvovex.sdk.loader.receiver.LoaderUpgradeCompleteReceiver;
import com.telvovex.sdk.loader.util.Logger;
import com.telvovex.sdk.loader.util.Md5Util;
import com.miralor.client.entity.KSAppEntity;
import com.miralor.client.entity.KSLoaderEntity;
import com.unionpay.mobile.android.pboctransaction.AppIdentification;
import com.unionpay.mobile.android.utils.PreferenceUtils;
import com.unionpay.mobile.android.utils.d;
import com.unionpay.mobile.android.utils.e;
import com.unionpay.mobile.android.views.order.l;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkLoader {
	private Context appContext;
	private KSAppEntity appEntity;
	DownloadManager downloadManager;
	private LoaderStarter loaderStarter;
	private PluginLoader sdkFileLoader;
	private LoaderUpgradeCompleteReceiver upgradeReceiver;
	LoaderUpgradeStore updater;

	public SdkLoader(Context paramContext, KSAppEntity paramKSAppEntity) {
		this.appContext = paramContext;
		this.appEntity = paramKSAppEntity;
		this.downloadManager = ((DownloadManager) this.appContext
				.getSystemService(Context.DOWNLOAD_SERVICE));
		this.loaderStarter = new LoaderStarter(this);
		this.sdkFileLoader = PluginLoader
				.getInstance((Activity) this.appContext);
		this.updater = new LoaderUpgradeStore(this);
	}

	public static int dpToPx(Context paramContext, float paramFloat) {
		return (int) (0.5F + paramFloat
				* paramContext.getResources().getDisplayMetrics().density);
	}

	public static int resolveDisplayMode(Context paramContext,
			com.unionpay.mobile.android.e.b paramb) {
		String storedMode = PreferenceUtils.b(paramContext);
		int mode = l.b;
		if (!TextUtils.isEmpty(storedMode) && TextUtils.isDigitsOnly(storedMode))
			mode = Integer.valueOf(storedMode);
		boolean bool2 = "0".equalsIgnoreCase(paramb.ab);
		boolean bool3 = (paramb.ai)
				&& ((paramb.ac & 0x11101) == 0);
		if ((bool3) || (bool2)) {
			mode = l.a;
		} else {
			if (!TextUtils.isEmpty(paramb.o))
				mode = l.b;
			if (hasReadonlyPan(paramb.n))
				mode = l.b;
		}
		return mode;
	}

	public static int parseTradeConfig(
			com.unionpay.mobile.android.e.b paramb, JSONObject paramJSONObject) {
		paramb.s = d.c(paramJSONObject,
				"rules");
		paramb.S = d.c(paramJSONObject,
				"available_area_codes");
		paramb.w = d.c(paramJSONObject,
				"entrust_rules");
		paramb.x = d.a(paramJSONObject,
				"pre_cmd");
		paramb.t = d.a(paramJSONObject,
				"title");
		paramb.v = d.b(paramJSONObject,
				"rules_button");
		paramb.Z = d.b(paramJSONObject,
				"service_checkbox");
		paramb.aa = d.b(paramJSONObject,
				"bind_card_checkbox");
		String timeoutMsg = d.a(paramJSONObject,
				"timeout_msg");
		if ((timeoutMsg != null) && (!TextUtils.isEmpty(timeoutMsg)))
			paramb.Y = timeoutMsg;
		paramb.j = new HashMap();
		JSONObject f55 = d.b(paramJSONObject, "f55");
		String amount = d.a(f55, "order_amount");
		paramb.j.put("trans_amt", ((amount == null) || (amount.length() <= 0))
				? "000000000000" : amount);
		String currency = d.a(f55, "order_currency");
		paramb.j.put("trans currcy code", ((currency == null) || (currency.length() <= 0))
				? "0156" : currency);
		String transType = d.a(f55, "trans_type");
		paramb.j.put("trans_type", ((transType == null) || (transType.length() <= 0))
				? "00" : transType);
		String merName = d.a(f55, "mer_name");
		paramb.j.put("mer_name", ((merName == null) || (merName.length() <= 0))
				? "" : merName);
		paramb.ae = d.a(
				paramJSONObject, "pan");
		String failContinue = d.a(paramJSONObject,
				"fail_continue");
		if ((failContinue != null) && (failContinue.equalsIgnoreCase("0")))
			paramb.y = true;
		if (((paramb.s == null) || (paramb.s.length() <= 0))
				&& ((paramb.w == null) || (paramb.w
						.length() <= 0)))
			return 2;
		return 0;
	}

	public static int applyTradeConfig(
			com.unionpay.mobile.android.e.b paramb, JSONObject paramJSONObject,
			boolean paramBoolean) {
		if (!paramBoolean)
			paramb.z = paramJSONObject;
		return parseTradeConfig(paramb, paramJSONObject);
	}

	public static LinearLayout buildCardListView(Context paramContext,
			JSONArray paramJSONArray, int paramInt1, int paramInt2) {
		LinearLayout localLinearLayout = new LinearLayout(paramContext);
		localLinearLayout.setBackgroundColor(Color.WHITE);
		localLinearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams.topMargin = com.unionpay.mobile.android.c.a_2.b_3;
		JSONObject localJSONObject = null;
		for (int i = paramInt1; (i < paramInt2) && (i < paramJSONArray.length()); i++) {
			try {
				localJSONObject = paramJSONArray.getJSONObject(i);
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
				continue;
			}
			localLinearLayout.addView(new com.unionpay.mobile.android.widgets.d(
					paramContext, com.unionpay.mobile.android.c.a_2.u, localJSONObject));
		}
		return localLinearLayout;
	}

	public static com.unionpay.mobile.android.e.d buildPromotionInfo(
			JSONObject paramJSONObject) {
		com.unionpay.mobile.android.e.d promotion = new com.unionpay.mobile.android.e.d();
		promotion.a("promotion", d.b(paramJSONObject,
				"promotion"));
		promotion.a("instalment", d.b(
				paramJSONObject, "instalment"));
		promotion.a("promotion_instalment_msgbox", d
				.b(paramJSONObject,
						"promotion_instalment_msgbox"));
		return promotion;
	}

	public static File getLibFile(Context paramContext, String assetName,
			String fileName, String md5) {
		return prepareLibFile(paramContext, assetName, fileName, md5);
	}

	public static Object parseJsonToObject(String paramString,
			Class<?> paramClass) throws Exception {
		if (paramString == null)
			return null;
		String str = paramString.trim();
		if (str.startsWith("[")) {
			JSONArray localJSONArray = new JSONArray(str);
			ArrayList localArrayList = new ArrayList();
			for (int i = 0;; i++) {
				if (i >= localJSONArray.length())
					return localArrayList;
				localArrayList.add(jsonToBean(
						localJSONArray.getJSONObject(i), paramClass));
			}
		}
		return jsonToBean(new JSONObject(str), paramClass);
	}

	private static Object jsonToBean(JSONObject paramJSONObject,
			Class<?> paramClass) {
		try {
			Object localObject = paramClass.newInstance();
			for (Field field : paramClass.getDeclaredFields())
				setFieldFromJson(paramClass, paramJSONObject, field,
						localObject);
			Class localClass = paramClass.getSuperclass();
			for (Field field : localClass.getDeclaredFields())
				setFieldFromJson(localClass, paramJSONObject, field,
						localObject);
			return localObject;
		} catch (Exception localException) {
		}
		return null;
	}

	public static String getChannel(Context paramContext) {
		String channel = null;
		try {
			String apkPath = paramContext.getApplicationContext().getPackageResourcePath();
			Logger.info("getchannel", "apkPath:" + apkPath);
			RandomAccessFile localRandomAccessFile = null;
			try {
				// The channel id sits between two markers in the last 100 bytes of the APK.
				localRandomAccessFile = new RandomAccessFile(apkPath, "r");
				long l1 = localRandomAccessFile.length();
				int i = 100;
				long l2 = l1 - i;
				localRandomAccessFile.seek(l2);
				byte abyte0[] = new byte[i];
				localRandomAccessFile.read(abyte0);
				String content = new String(abyte0);
				Logger.info("getchannel", "content:" + content);
				String startMarker = "**NOX##";
				String endMarker = "##XON**";
				Logger.info("getchannel", "startS:" + startMarker);
				Logger.info("getchannel", "endS:" + endMarker);
				int istart = content.indexOf(startMarker);
				int iEnd = content.indexOf(endMarker, istart);
				Logger.info("getchannel", "start:" + istart + "," + "end:"
						+ iEnd);
				if ((istart == -1) || (iEnd == -1)) {
					channel = "020010000000000001";
				} else {
					channel = content.substring(istart + startMarker.length(), iEnd);
					Logger.info("getchannel", "channel:" + channel);
				}
			} catch (Exception ex) {
				Logger.error("getchannel", ex.toString());
				channel = "020010000000000001";
			} finally {
				if (localRandomAccessFile != null) {
					try {
						localRandomAccessFile.close();
					} catch (Exception ex2) {
						Logger.error("getchannel", ex2.toString());
					}
				}
			}
		} catch (Exception ex3) {
			channel = "020010000000000001";
		}
		return channel;
	}

	private static String getTnFromBundle(Bundle bundle) {
		String str = null;
		if (bundle != null)
			if (bundle.containsKey("paydata")) {
				str = bundle.getString("paydata");
			} else if (bundle.containsKey("tn")) {
				str = bundle.getString("tn");
			}
		return str;
	}

	public static String objectToJson(Object object) {
		if (object == null) {
			return "";
		}
		Class<?> clazz = object.getClass();
		if (clazz == ArrayList.class) {
			JSONArray array = new JSONArray();
			ArrayList<?> list = (ArrayList<?>) object;
			for (int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				JSONObject json = beanToJson(null, obj, obj.getClass());
				array.put(json);
			}
			return array.toString();
		} else {
			JSONObject json = beanToJson(new JSONObject(), object, clazz);
			clazz = clazz.getSuperclass();
			if (clazz != Object.class) {
				json = beanToJson(json, object, clazz);
			}
			return json.toString();
		}
	}

	private static String trimSuffix(String str, String key) {
		if (str != null && str.length() > key.length()) {
			String str0 = str.substring(str.length() - key.length(),
					str.length());
			while (str0 != null && str0.equalsIgnoreCase(key)) {
				str = str.substring(0, str.length() - key.length());
				if (str.length() < key.length())
					break;
				str0 = str.substring(str.length() - key.length(), str.length());
			}
		}
		return str;
	}

	public static String buildFirstPayParams(String firstPay, String media,
			String security, String auth) {
		return String.format(
				"\"first_pay_flag\":\"%s\",\"card\":\"%s\",\"pay_type\":\"%s\",\"pay_mode\":\"%s\"",
				firstPay, media, security, auth);
	}

	public static String bytesToHex(byte[] bArr) {
		return bytesToHex(bArr, bArr.length);
	}

	public static String bytesToHex(byte[] bArr, int len) {
		String result = null;
		StringBuilder builder = new StringBuilder("");
		if (bArr != null && len > 0) {
			for (int i = 0; i < len; i++) {
				String s = Integer.toHexString(bArr[i] & 255);
				if (s.length() < 2) {
					builder.append(0);
				}
				builder.append(s);
			}
			result = builder.toString().toUpperCase();
		}
		return result;
	}

	public static List<Map<String, Object>> buildCardItems(Context context,
			List<com.unionpay.mobile.android.e.c> list, boolean flag) {
		if (list == null) {
			return null;
		}
		ArrayList<Map<String, Object>> arraylist = new ArrayList<Map<String, Object>>(
				list.size());
		for (int i = 0; i < list.size(); i++) {
			com.unionpay.mobile.android.e.c carditem = list.get(i);
			if (carditem != null) {
				HashMap<String,Object> hashmap = new HashMap<String,Object>();
				hashmap.put("text1", carditem.e());
				String s = null;
				if (carditem.c() == 0) {
					s = carditem.b();
				} else {
					if (TextUtils.isEmpty(carditem.b())) {
						continue;
					}
					s = carditem.b().substring(0, 4) + " **** **** "
							+ carditem.b().substring(carditem.b().length() - 4);
				}
				hashmap.put("text2", s);
				if (flag) {
					if (carditem.c() == 0) {
						hashmap.put("editable", Boolean.valueOf(true));
						hashmap.put("icon", com.unionpay.mobile.android.g.c.a(context).a(1016, -1, -1));
					} else {
						hashmap.put("editable", Boolean.valueOf(false));
						hashmap.put("icon", null);
					}
				}
				arraylist.add(hashmap);
			}
		}

		return arraylist;
	}

	private static JSONObject beanToJson(JSONObject json, Object object,
			Class<?> cls) {
		if (json == null) {
			json = new JSONObject();
		}
		Field fields[] = cls.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String s = fields[i].getName();
			String method = "get" + s.substring(0, 1).toUpperCase() + s.substring(1);
			try {
				Method getter = cls.getDeclaredMethod(method);
				Object value = getter.invoke(object);
				if (value != null) {
					Class<?> type = fields[i].getType();
					String typeName = type.getName();
					if (type == String.class || type == Integer.class
							|| type == Long.class || type == Short.class
							|| type == Double.class || type == Boolean.class
							|| type == Float.class) {
						json.put(s, value);
					} else if ("int".equals(typeName)
							|| "long".equals(typeName)
							|| "float".equals(typeName)
							|| "short".equals(typeName)
							|| "double".equals(typeName)
							|| "boolean".equals(typeName)) {
						json.put(s, value);
					} else if (type == Timestamp.class) {
						long time = ((Timestamp) value).getTime();
						json.put(s, time);
					} else if (type == Date.class) {
						long time = ((Date) value).getTime();
						json.put(s, time);
					} else {
						JSONObject json1 = beanToJson(null, value, type);
						json.put(s, json1);
					}
				}
			} catch (Exception exception) {
			}
		}
		Class<?> clazz = cls.getSuperclass();
		if (clazz != Object.class) {
			beanToJson(json, object, clazz);
		}
		return json;
	}

	public static JSONObject buildHrefItem(JSONObject json, String title) {
		JSONObject item = new JSONObject();
		try {
			item.put("href_label", json.get("label"));
			item.put("name", "");
			item.put("value", "");
			item.put("href_title", title);
			item.put("label", com.unionpay.mobile.android.d.c.aS.r);
			item.put("required", "0");
			item.put("href_url", json.get("href"));
			item.put("error_info", com.unionpay.mobile.android.d.c.aS.ac);
			item.put("checked", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	private static void setFieldFromJson(Class<?> cls, JSONObject json,
			Field field, Object obj) {
		String name = field.getName();
		String method;
		if (json.has(name)) {
			method = "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
			try {
				Class type = field.getType();
				String typeName = type.getName();
				Method mMethod = cls.getDeclaredMethod(method,
						new Class[] { type });
				if (type == String.class) {
					mMethod.invoke(obj, new Object[] { json.getString(name) });
				} else if (type == Integer.class || "int".equals(typeName)) {
					mMethod.invoke(obj, new Object[] { json.getInt(name) });
				} else if (type == Long.class || "long".equals(typeName)) {
					mMethod.invoke(obj, new Object[] { json.getLong(name) });
				} else if (type == Float.class || "float".equals(typeName)) {
					Float value = Float.parseFloat(json.getString(name));
					mMethod.invoke(obj, new Object[] { value });
				} else if (type == Short.class || "short".equals(typeName)) {
					Short value = Short.parseShort(json.getString(name));
					mMethod.invoke(obj, new Object[] { value });
				} else if (type == Double.class || "double".equals(typeName)) {
					mMethod.invoke(obj, new Object[] { json.getDouble(name) });
				} else if (type == Boolean.class || "boolean".equals(typeName)) {
					mMethod
							.invoke(obj, new Object[] { json.getBoolean(name) });
				} else if (type == Timestamp.class) {
					mMethod.invoke(obj, new Object[] { new Timestamp(json
							.getLong(name)) });
				} else if (type == Date.class) {
					mMethod
							.invoke(obj, new Object[] { new Date(json
									.getLong(name)) });
				} else {
					Object obj1 = jsonToBean(json.getJSONObject(name), type);
					mMethod.invoke(obj, new Object[] { obj1 });
				}
			} catch (Exception exception) {
			}
		}

	}

	public static void handleRedPacket(JSONObject localJSONObject,
			com.unionpay.mobile.android.e.b paramb) {
		d.a(localJSONObject, "red_packet_url");
	}

	public static boolean parseIntent(Intent paramIntent,
			com.unionpay.mobile.android.e.b paramb) {
		boolean bool = false;
		if (paramIntent != null) {
			e.c("uppay", " ===>" + paramIntent.toString());
			String str1 = paramIntent.getDataString();
			Bundle localBundle = paramIntent.getExtras();
			if ((localBundle != null)
					&& (localBundle.containsKey("reqOriginalId"))) {
				e.c("uppay", " bundle===>" + localBundle.toString());
				paramb.B.a = localBundle
						.getInt("reqOriginalId");
				e.b("uppay",
						"reqID:" + paramb.B.a);
				localBundle.getBoolean("invokedbyplugin");
			} else {
				if ((str1 == null) || (str1.length() <= 0))
					return bool;
				paramb.B.a = 1000;
				e.b("uppay",
						"nativeBrowser data:" + str1);
			}
			if (localBundle != null) {
				paramb.at = localBundle.getBoolean("dlgstyle",
						false);
				String str2 = localBundle.getString("url_index");
				if ((str2 != null)
						&& Pattern.compile("[0-9]*").matcher(str2).matches())
					paramb.au = Integer.parseInt(str2);
				com.unionpay.mobile.android.c.a_2.v = localBundle.getInt("navbargb",
						-10705958);
				com.unionpay.mobile.android.c.a_2.w = localBundle.getInt("divlinecolor",
						-13268007);
			} else {
				paramb.at = false;
				com.unionpay.mobile.android.c.a_2.v = -10705958;
				com.unionpay.mobile.android.c.a_2.w = -13268007;
			}
			if (paramb.at) {
				com.unionpay.mobile.android.c.b.b = -1;
				com.unionpay.mobile.android.c.b.c = -2513882;
				com.unionpay.mobile.android.c.b.d = -6745;
			}
			switch (paramb.B.a) {
			case 0:
			case 2: {
				paramb.B.c = localBundle
						.getString("ex_mode");
				e.a(
						"uppay",
						"mServerIdentifier = "
								+ paramb.B.c);
				paramb.b = getTnFromBundle(localBundle);
				paramb.d = localBundle
						.getString("appID");
				if (paramb.d == null)
					paramb.d = "";
				String str5 = localBundle
						.getString("frontNotifyByPlugin");
				paramb.J = (str5 == null) || (str5.length() == 0);
				if ((paramb.b != null)
						&& (paramb.b.trim().length() > 0)) {
					e.a("uppay",
							"tn from bundle:"
									+ paramb.b);
					paramb.c = (!"2".equalsIgnoreCase(paramb.b
							.substring(-1 + paramb.b.length())));
					e.a("uppay",
							"dw.isNewTypeTn="
									+ paramb.c);
					bool = true;
				}
				paramb.l_2 = localBundle
						.getString("ResultURL");
				e.a("uppay",
						"result URL:" + paramb.l_2);
				break;
			}
			case 1: {
				String str4 = localBundle.getString("uppayuri");
				paramb.B.b = localBundle
						.getString("resultIntentAction");
				e.a("uppay",
						" result Action=" + paramb.B.b);
				bool = parseUppayUri(str4, paramb);
				break;
			}
			case 3:
				paramb.B.c = localBundle
						.getString("ex_mode");
				paramb.B.f = localBundle
						.getString("tencentUID");
				paramb.B.g = localBundle
						.getString("tencentWID");
				paramb.b = getTnFromBundle(localBundle);
				if ((paramb.b != null)
						&& (paramb.b.trim().length() > 0)
						&& (paramb.B.g != null)
						&& (paramb.B.g.trim().length() > 0)) {
					bool = true;
				}
				break;
			case 4: {
				String str3 = localBundle.getString("paydata");
				e.b("PluginEx",
						" paydata=" + str3);
				bool = parseTnString(decodePayInfo(str3), paramb);
				break;
			}
			case 1000:
				bool = parseUppayUri(str1, paramb);
				break;
			default:
				break;
			}
			if ((paramb.B.a == 2)
					|| (paramb.B.a == 3))
				paramb.B.d = true;
			paramb.a = (paramb.c ? "1.8" : "1.4");
		}
		return bool;
	}

	private static boolean parseUppayUri(String paramString,
			com.unionpay.mobile.android.e.b paramb) {
		boolean bool = false;
		if (paramString != null) {
			String[] arrayOfString = paramString.split("\\?");
			if (arrayOfString.length < 2) {
				e.c("uppay",
						"uppay protocol params error!");
			} else {
				String query = arrayOfString[1];
				e.a("uppay",
						"parseUPPayURIParams() +++ ");
				e.a("uppay", query);
				String[] params = query.split("&");
				String payData = null;
				String style = null;
				int i = 0;
				int j = params.length;
				while (i < j) {
					String[] pair = params[i].split("=");
					if (pair.length >= 2) {
						if (pair[0]
								.equalsIgnoreCase("style")) {
							style = pair[1];
						} else if (pair[0]
								.equalsIgnoreCase("paydata")) {
							payData = pair[1];
						}
					}
					i++;
				}
				if (style != null) {
					if (style.equalsIgnoreCase("token")) {
						if (payData != null) {
							e.a("uppay", "paydata=" + payData);
							bool = parseTnString(
									decodePayInfo(payData), paramb);
						}
					}
				}
				e.a("uppay", "parseUPPayURIParams() ---");
			}
		}
		return bool;

	}

	private static boolean verifyFileMd5(String fileName, File file,
			String md5) {
		boolean matches = false;
		if (fileName != null) {
			try {
				String fileMd5 = Md5Util.fileMd5(file).toUpperCase(
						Locale.getDefault());
				if ((fileMd5 != null) && (!"".equals(fileMd5))
						&& fileMd5.toUpperCase(Locale.getDefault()).equals(
								md5))
					matches = true;
			} catch (Throwable localThrowable) {
			}
		}
		return matches;
	}

	private static boolean isNewAid(ArrayList<AppIdentification> paramArrayList,
			String paramString) {
		if (paramString != null) {
			Iterator<AppIdentification> localIterator = paramArrayList.iterator();
			while (localIterator.hasNext()) {
				if (localIterator.next().a()
						.equalsIgnoreCase(paramString))
					return false;
			}
			return true;
		}
		return false;
	}

	public static boolean hasReadonlyPan(
			JSONArray paramJSONArray) {
		if (paramJSONArray != null)
			for (int i = 0; i < paramJSONArray.length(); i++)
				try {
					JSONObject localJSONObject = paramJSONArray
							.getJSONObject(i);
					String type = d.a(localJSONObject,
							"type");
					String readonly = d.a(localJSONObject,
							"readonly");
					if ("pan".equalsIgnoreCase(type)) {
						return "true".equalsIgnoreCase(readonly);
					}
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
		return false;
	}

	private static byte[] desCrypt(int isEncrypt, byte[] key, byte[] data) throws GeneralSecurityException {

		if (key == null || (key.length != 8 && key.length != 16 && key.length != 24)) {
			throw new IllegalArgumentException();
		}

		if (data == null) {
			throw new IllegalArgumentException();
		}
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		byte[] tdesKey = new byte[24];
		if (key.length == 8) {
			System.arraycopy(key, 0, tdesKey, 0, 8);
			System.arraycopy(key, 0, tdesKey, 8, 8);
			System.arraycopy(key, 0, tdesKey, 16, 8);
		} else if (key.length == 16) {
			System.arraycopy(key, 0, tdesKey, 0, 16);
			System.arraycopy(key, 0, tdesKey, 16, 8);
		} else {
			System.arraycopy(key, 0, tdesKey, 0, 24);
		}

		if (data.length % 8 != 0) {
			// 补齐到8的倍数
			byte[] temp = new byte[((data.length / 8) + 1) * 8];
			System.arraycopy(data, 0, temp, 0, data.length);
			Arrays.fill(temp, data.length, temp.length, (byte) 0);
			data = temp;
		}

		SecretKeySpec keySpec = new SecretKeySpec(tdesKey, "DESede");
		cipher.init(isEncrypt != 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec);

		Log.e("uppay des", String.valueOf(cipher.getBlockSize()));
		Log.e("uppay des", String.valueOf(cipher.getOutputSize(100)));

		return cipher.doFinal(data);
	}

	private static byte[] readAssetBytes(Context paramContext,
			String paramString) {
		InputStream localInputStream = null;
		ByteArrayOutputStream localByteArrayOutputStream = null;
		byte[] arrayOfByte = null;
		try {
			AssetManager am = paramContext
					.getAssets();
			localInputStream = am.open("data/" + paramString, AssetManager.ACCESS_BUFFER);
			localByteArrayOutputStream = new ByteArrayOutputStream();
			byte[] arrayOfByte1 = new byte[100];
			while (true) {
				int i = localInputStream.read(arrayOfByte1, 0,
						arrayOfByte1.length);
				if (i <= 0)
					break;
				localByteArrayOutputStream.write(arrayOfByte1, 0, i);
			}
			arrayOfByte = localByteArrayOutputStream.toByteArray();
		} catch (IOException localIOException1) {
			localIOException1.printStackTrace();
		} finally {
			if (localInputStream != null)
				try {
					localInputStream.close();
				} catch (IOException localIOException4) {
				}
			if (localByteArrayOutputStream != null)
				try {
					localByteArrayOutputStream.close();
				} catch (IOException localIOException5) {
				}
		}
		return arrayOfByte;
	}

	public static byte[] hexToBytes(String paramString) {
		if ((paramString == null) || (paramString.equals("")))
			return null;
		String str = paramString.toUpperCase();
		int i = str.length() / 2;
		char[] arrayOfChar = str.toCharArray();
		byte[] arrayOfByte = new byte[i];
		for (int j = 0; j < i; j++)
			arrayOfByte[j] = ((byte) ("0123456789ABCDEF"
					.indexOf(arrayOfChar[(j << 1)]) << 4 | "0123456789ABCDEF"
					.indexOf(arrayOfChar[(1 + (j << 1))])));
		return arrayOfByte;
	}

	public static byte[] encrypt3Des(byte[] paramArrayOfByte1,
			byte[] paramArrayOfByte2) throws GeneralSecurityException {
		return desCrypt(1, paramArrayOfByte1, paramArrayOfByte2);
	}

	public static int parseUserCards(com.unionpay.mobile.android.e.b paramb,
			JSONObject paramJSONObject) {
		int result = 0;
		if (paramJSONObject == null)
			result = 2;
		if (paramb.Q == null)
			paramb.Q = new ArrayList();
		paramb.Q.clear();
		List userCards = d.d(paramJSONObject,
				"user_cards");
		if (userCards.size() > 0) {
			for (int m = 0; m < userCards.size(); m++) {
				String id = d.a((JSONArray) userCards
						.get(m), 0);
				String number = d.a((JSONArray) userCards
						.get(m), 1);
				String label = d.a((JSONArray) userCards
						.get(m), 2);
				com.unionpay.mobile.android.e.a_2 card = new com.unionpay.mobile.android.e.a_2(
						id, number, label, (byte) 0);
				paramb.Q.add(card);
			}
		}
		paramb.S = d.c(
				paramJSONObject, "available_area_codes");
		paramb.R = d.c(
				paramJSONObject, "user_info");
		paramb.s = d.c(
				paramJSONObject, "rules");
		paramb.O = d.b(
				paramJSONObject, "service_url");
		paramb.P = d.b(
				paramJSONObject, "bind_url");
		paramb.T = d.a(paramJSONObject,
				"empty_info");
		paramb.aE = d.a(
				paramJSONObject, "add_card_tip");
		paramb.ae = d.a(
				paramJSONObject, "pan");
		return result;
	}

	private static File prepareLibFile(Context paramContext,
			String assetName, String fileName, String md5) {
		File libFile = null;
		File filesDir = paramContext
				.getFilesDir();
		if (filesDir != null) {
			if (!filesDir.exists())
				filesDir.mkdir();
			if (filesDir.exists()) {
				File existingFile = new File(filesDir,
						fileName);
				if (existingFile.exists()
						&& verifyFileMd5(fileName, existingFile, md5)) {
					Logger.debug("ApkLibLoader(LoadFile)",
							"validate libFile success.");
					libFile = existingFile;
				} else {
					Logger.debug("ApkLibLoader(LoadFile)",
							"validate exist libFile fail.We will re copy one.");
					File copiedFile = new File(filesDir, fileName);
					File dir = copiedFile.getParentFile();
					if (dir.canWrite()) {
						if (copiedFile.exists())
							copiedFile.delete();
						byte[] arrayOfByte = readAssetBytes(paramContext, assetName);
						if (arrayOfByte != null) {
							FileOutputStream localFileOutputStream = null;
							try {
								localFileOutputStream = new FileOutputStream(
										copiedFile);
								localFileOutputStream.write(arrayOfByte, 0,
										arrayOfByte.length);
								if (verifyFileMd5(fileName, copiedFile, md5)) {
									Logger.debug("ApkLibLoader(LoadFile)",
											"validate libFile success.");
									libFile = copiedFile;
								} else if (copiedFile.exists()) {
									copiedFile.delete();
									Logger.debug(
											"ApkLibLoader(LoadFile)",
											"Delete libFile because validate libFile fail.");
								}
							} catch (Throwable localThrowable) {
								localThrowable.printStackTrace();
							} finally {
								if (localFileOutputStream != null)
									try {
										localFileOutputStream.close();
									} catch (Throwable localThrowable1) {
									}
							}
						}
					}
				}
			}
		}
		return libFile;
	}

	public static String getAppVersionName(Context paramContext) {
		Activity localActivity = (Activity) paramContext;
		PackageManager localPackageManager = localActivity
				.getPackageManager();
		try {
			return localPackageManager.getPackageInfo(
					localActivity.getPackageName(), PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES).versionName;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return com.unionpay.mobile.android.d.c.aS.a;
	}

	public static String buildPayParams(String firstPay, String media,
			String country, String auth) {
		return String
				.format(
						"\"first_pay_flag\":\"%s\",%s,\"pay_type\":\"%s\",\"pay_mode\":\"%s\"",
						firstPay, media, country, auth);
	}

	public static String getAction(JSONObject paramJSONObject) {
		e.a("uppay", "action:"
				+ d.a(paramJSONObject, "action"));
		return d.a(paramJSONObject, "action");
	}

	public static ArrayList<AppIdentification> parseAidList(String paramString) {
		ArrayList<AppIdentification> appList;
		if ((paramString == null) || (paramString.length() <= 4)) {
			return null;
		}
		appList = new ArrayList<AppIdentification>();
		int i = 0;
		String statusWord = paramString.substring(paramString.length() - 4);
		if ((statusWord == null) || (!statusWord.equalsIgnoreCase("9000")))
			return appList;
		String records = paramString.substring(0,
				paramString.length() - 4);
		while ((records != null) && (records.length() > 0) && (i != -1)) {
			String value = "";
			int j = records.indexOf("61", i);
			if (j == -1) {
				return appList;
			}
			String recordLength = records.substring(2 + j, j + 4);
			String valueLength = records.substring(j + 4, j + 6);
			if (j + 6 + 2 * Integer.parseInt(valueLength, 16) < records.length())
				value = records.substring(6 + j,
						j + 6 + 2 * Integer.parseInt(valueLength, 16));
			i = j + 2 + 2 * Integer.parseInt(recordLength, 16);
			if (i > records.length())
				i = j + 2;
			String aid = value.trim();
			if ((aid.length() > 8)
					&& (!aid.equalsIgnoreCase("A0000003334355502D4D4F42494C45"))
					&& (isNewAid(appList, aid))) {
				AppIdentification localAppIdentification = new AppIdentification(
						aid, null);
				appList.add(localAppIdentification);
			}
		}
		return appList;

	}

	public static void parseMsgFields(JSONObject paramJSONObject,
			com.unionpay.mobile.android.e.b paramb) {
		paramb.ax = d.a(paramJSONObject, "pay_msg");
		paramb.ay = d.a(paramJSONObject,
				"promotion_msg");
		paramb.az = d.a(paramJSONObject,
				"instalment_msg");
		paramb.aC = d.a(paramJSONObject,
				"temporary_pay_flag");
		if ("0".equalsIgnoreCase(paramb.aC))
			paramb.aD = d.a(paramJSONObject,
					"temporary_pay_info");
		if ("0".equalsIgnoreCase(d.a(paramJSONObject,
				"luck_draw_flag")))
			paramb.aB = true;
	}

	private static boolean parseTnString(String paramString,
			com.unionpay.mobile.android.e.b paramb) {
		boolean bool = false;
		if ((paramString == null) || (paramString.length() == 0)) {
			return bool;
		}
		paramb.B.c = "00";
		String[] arrayOfString = paramString.split(",");
		int i = arrayOfString.length;
		for (int j = 0; j < i; j++) {
			String[] arrayOfString2 = arrayOfString[j].trim().split("=");
			if (arrayOfString2.length >= 2)
				if (arrayOfString2[0].trim().equalsIgnoreCase("tn")) {
					paramb.b = arrayOfString2[1].trim();
				} else if (arrayOfString2[0].trim().equalsIgnoreCase(
						"usetestmode")) {
					if (arrayOfString2[1].trim().equalsIgnoreCase("true"))
						paramb.B.c = "01";
					else if (arrayOfString2[1].trim().equalsIgnoreCase("test"))
						paramb.B.c = "02";
					else if (arrayOfString2[1].trim()
							.equalsIgnoreCase("inner"))
						paramb.B.c = "98";
				} else if (arrayOfString2[0].trim().equalsIgnoreCase(
						"ResultURL")) {
					try {
						paramb.l_2 = URLDecoder.decode(
								arrayOfString2[1].trim(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
		}

		if ((paramb.b != null) && (paramb.b.length() > 0)
				&& (paramb.l_2 != null)
				&& (paramb.l_2.length() > 0)) {
			paramb.c = !"2".equalsIgnoreCase(paramb.b.substring(-1 + paramb.b
					.length()));
			e.a("uppay", "dw.isNewTypeTn="
					+ paramb.c);
			bool = true;
		}
		return bool;
	}

	public static boolean writeApkToSdcard(byte[] apkBytes) {
		boolean written = false;
		File sdcard = Environment.getExternalStorageDirectory();
		File dir = new File(sdcard, "UPPay");
		dir.mkdir();
		File apkFile = new File(dir, "UPPayPluginEx.apk");
		FileOutputStream localFileOutputStream = null;
		try {
			apkFile.createNewFile();
			localFileOutputStream = new FileOutputStream(
					apkFile);
			localFileOutputStream.write(apkBytes);
			written = true;
		} catch (IOException localIOException) {
			e.a("uppay",
					"write2file error!!!!");
			localIOException.printStackTrace();
		} finally {
			try {
				if (localFileOutputStream != null)
					localFileOutputStream.close();
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		}
		return written;
	}

	public static byte[] decrypt3Des(byte[] paramArrayOfByte1,
			byte[] paramArrayOfByte2) throws GeneralSecurityException {
		return desCrypt(0, paramArrayOfByte1, paramArrayOfByte2);
	}

	public static String getMacAddress(Context paramContext) {
		String str = "";
		WifiManager localWifiManager = (WifiManager) paramContext
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
		if ((localWifiInfo != null) && (localWifiInfo.getMacAddress() != null))
			str = localWifiInfo.getMacAddress().replaceAll(":", "");
		return str;
	}

	public static String trimTrailingF(String paramString) {
		return trimSuffix(paramString, "F");
	}

	public static String buildPayModeParams(String security, String country,
			String media, String auth) {
		if ((media != null) && (media.length() > 0))
			return String
					.format(
							"\"pay_type\":\"%s\",\"pay_mode\":\"%s\",%s,%s",
							security, country, media, auth);
		return String.format(
				"\"pay_type\":\"%s\",\"pay_mode\":\"%s\",%s", security,
				country, auth);
	}

	public static boolean parseExpireMsgBox(
			com.unionpay.mobile.android.e.b paramb, JSONObject paramJSONObject) {
		paramb.am = d.b(paramJSONObject,
				"cardExpireMsgBox");
		if (paramb.am == null)
			paramb.am = d.b(paramJSONObject,
					"openByCounterMsgBox");
		if (paramb.am == null)
			paramb.am = d.b(paramJSONObject,
					"restrictPayMsgBox");
		if (paramb.am != null) {
			paramb.an = d.a(paramb.am, "title");
			paramb.ao = d.a(paramb.am, "text");
			JSONObject func = d.b(
					paramb.am, "func");
			JSONObject cancel = d.b(
					paramb.am, "cancel");
			paramb.ar = d.a(func,
					"label");
			paramb.as = d.a(func,
					"action");
			paramb.ap = d.a(cancel,
					"label");
			paramb.aq = d.a(cancel,
					"action");
			return true;
		}
		return false;
	}

	public static String trimTrailing00(String paramString) {
		return trimSuffix(paramString, "00");
	}

	private static String decodePayInfo(String paramString) {
		String str1 = null;
		com.unionpay.mobile.android.utils.e.a("uppay",
				"decodePayInfo +++ \n");
		if (paramString != null)
			str1 = URLDecoder.decode(paramString);
		com.unionpay.mobile.android.utils.e.b("uppay",
				"url deocode result:" + str1);
		byte[] arrayOfByte = null;
		if (str1 != null)
			try {
				arrayOfByte = com.unionpay.mobile.android.utils.a_2.a(str1);
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		String str2 = null;
		if (arrayOfByte != null)
			try {
				str2 = new String(arrayOfByte, "UTF-8");
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				localUnsupportedEncodingException.printStackTrace();
			}
		com.unionpay.mobile.android.utils.e.a("uppay",
				"order info:" + str2 + "\n");
		com.unionpay.mobile.android.utils.e.a("uppay",
				"decodePayInfo --- \n");
		return str2;
	}

	public static String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface
					.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces
						.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress localInetAddress = addresses
							.nextElement();
					if (localInetAddress.isLoopbackAddress())
						continue;
					if (localInetAddress.isLinkLocalAddress())
						continue;
					return localInetAddress.getHostAddress();
				}
			}
		} catch (SocketException localSocketException) {
		} catch (Exception localException) {
		}
		return null;
	}

	public static String getBasebandVersion() {
		try {
			Class localClass = Class.forName("android.os.SystemProperties");
			Class[] arrayOfClass = new Class[2];
			arrayOfClass[0] = String.class;
			arrayOfClass[1] = String.class;
			Method localMethod = localClass.getMethod("get",
					arrayOfClass);
			Object[] arrayOfObject = new Object[2];
			arrayOfObject[0] = "gsm.version.baseband";
			arrayOfObject[1] = "no message";
			String str = (String) localMethod.invoke(null,
					arrayOfObject);
			return str;
		} catch (Exception localException) {
		}
		return "";
	}

	public static String getKernelVersion() {
		Process localProcess = null;
		try {
			localProcess = Runtime.getRuntime().exec("cat /proc/version");
		} catch (IOException localIOException1) {
			localIOException1.printStackTrace();
		}
		InputStream localInputStream = localProcess.getInputStream();
		InputStreamReader localInputStreamReader = new InputStreamReader(
				localInputStream);
		BufferedReader localBufferedReader = new BufferedReader(
				localInputStreamReader, 8192);
		String str1 = "";
		try {
			for (;;) {
				String str3 = localBufferedReader.readLine();
				if (str3 == null)
					break;
				str1 = str1 + str3;
			}
		} catch (IOException localIOException2) {
			localIOException2.printStackTrace();
		} finally {
			try {
				localBufferedReader.close();
			} catch (IOException localIOException3) {
				localIOException3.printStackTrace();
			}
			localProcess.destroy();
		}
		try {
			if (str1 != "") {
				String str2 = "version ";
				int i = str1.indexOf(str2);
				int j = i + str2.length();
				String str3 = str1.substring(j);
				return str3.substring(0, str3.indexOf(" "));
			}
		} catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {
			localIndexOutOfBoundsException.printStackTrace();
		}
		return "";
	}

	public final int removeDownload(long paramLong) {
		Uri localUri = this.downloadManager.getUriForDownloadedFile(paramLong);
		if (localUri != null) {
			String str = localUri.getPath();
			if ((str != null) && (!str.equals(""))) {
				File localFile = new File(str);
				if (localFile.exists())
					localFile.delete();
			}
		}
		return this.downloadManager.remove(paramLong);
	}

	public final LoaderUpgradeStore getUpdater() {
		return this.updater;
	}

	public final void loadSdk(boolean check) {
		Logger.info("loading", "loading开始加载SDK");
		String filePath = this.updater.getValidFilePath();
		boolean isDefault;
		String message;
		if (filePath != null) {
			Logger.info("loading", "loading开始加载SDK" + filePath);
			this.sdkFileLoader.loadDex(filePath);
			message = "loading downloaded file " + filePath;
			isDefault = false;
		} else {
			Logger.info("loading", "loading开始加载系统默认SDK");
			this.sdkFileLoader.tryLoadCached();
			message = "loading default sdk file ";
			isDefault = true;
		}
		this.sdkFileLoader.prepareAssets(this);
		if (check) {
			Logger.info("loading", "loading检查SDK加载情况");
			if (this.sdkFileLoader.checkLoaded(appContext)) {
				Logger.info("loading", "loadingSDK检查通过");
				message = message + " check pass!";
			} else {
				Logger.info("loading", "loading检查失败");
				if (!isDefault) {
					Logger.info("loading", "loading使用非默认sdk，回滚SDK");
					message = message + "loading fail, rollback!";
					this.updater.rollbackVersions();
					loadSdk(false);
				} else {
					Logger.info("loading", "loading使用默认SDK，无法回滚");
				}
			}
		}
		LogReporter.getInstance(this).log("81", message, null);
	}

	public final boolean checkAndUpgrade(KSLoaderEntity paramKSLoaderEntity,
			boolean paramBoolean) {
		String md5 = paramKSLoaderEntity.getApkFileMd5();
		int versionCode = paramKSLoaderEntity.getVersionCode();
		if (this.updater.checkUpgradeState(md5, versionCode) == 0) {
			return true;
		}
		RemoveTaskCallback removeCallback = new RemoveTaskCallback(this);
		this.updater.clearDownloadRecord(removeCallback);
		String upgradeUrl = paramKSLoaderEntity.getApkUpgradeUrl();
		DownloadManager.Request localRequest = new DownloadManager.Request(
				Uri.parse(upgradeUrl));
		localRequest.setAllowedOverRoaming(false);
		localRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		localRequest.setDestinationInExternalFilesDir(this.appContext,
				this.appEntity.getPackageName(),
				"NoxPayAssets.apk");
		long downloadId = this.downloadManager.enqueue(localRequest);
		this.updater.saveDownloadInfo(paramKSLoaderEntity, downloadId);
		this.upgradeReceiver = new LoaderUpgradeCompleteReceiver(
				this, this.downloadManager);
		IntentFilter localIntentFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		this.appContext.registerReceiver(this.upgradeReceiver,
				localIntentFilter);
		return false;
	}

	public final Context getContext() {
		return this.appContext;
	}

	public final KSAppEntity getAppEntity() {
		return this.appEntity;
	}

	public final PluginLoader getSdkFileLoader() {
		return this.sdkFileLoader;
	}

	public final void startListening() {
		this.loaderStarter.load(new UpgradeListener(this));
	}
}
