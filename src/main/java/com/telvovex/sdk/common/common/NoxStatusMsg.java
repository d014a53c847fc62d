/*
 * Turns integer status codes into Chinese message strings that can be shown to the user. A static
 * SparseArray is filled once when the class loads. From then on, getMsg only reads it and falls
 * back to the SERVER_ERROR text for any code that has no entry. The public constants hold some of
 * the same texts for callers that need a message directly rather than through a code.
 */
package com.telvovex.sdk.common.common;

import android.util.SparseArray;

public class NoxStatusMsg {
    public static final String ALIPAY_ERROR_BONUS_MESSAGE = "建议安装支付宝客户端，流程更顺畅！";
    public static final String AUTO_LOGIN_ERROR = "自动登录失败！";
    public static final String FINDPSWD_CHECK_VALID = "输入的手机号未注册账号！";
    public static final String LOGIN_ERROR = "用户名或密码输入错误！";
    public static final String LOGIN_INIT_ERROR = "由于网络或其他原因，初始化异常！";
    public static final String REGISTER_CHECK_INVALID = "输入的手机号已注册！";
    public static final String REGISTER_SAVE_EXPIRES = "输入的验证码已过期，请重新输入！";
    public static final String REGISTER_SAVE_INVALID = "验证码输入错误，请重新输入！";
    public static final String SEND_TOO_MANY_MSG = "发送的验证短信次数已超过当日限制！";
    public static final String SERVER_ERROR = "服务器繁忙，请稍后再试！";
    public static final String SUBMIT_CHECK_ERROR = "验证码输入错误次数已超过限制，请稍后再试！";
    public static final String USERPROFILE_ERROR = "获取用户信息失败！";
    /**
     * Keyed by primitive int, so lookups need no boxing. In the shown code it is written only by
     * the static block below.
     */
    private static SparseArray<String> messageMap;

    static {
        // Runs once at class initialisation, before any getMsg call. Every key put here is
        // distinct, so the order of puts does not matter. Several codes share the same text, such
        // as 1304, 1406, 1144 and 10030.
        messageMap = new SparseArray<>();
        messageMap.put(1006, "连接服务器失败，请稍后重试！");
        messageMap.put(1004, "正在初始化中！");
        messageMap.put(1005, "初始化成功！");
        messageMap.put(1103, "由于网络或其他原因，初始化异常！");
        messageMap.put(1115, "用户名或密码输入错误！");
        messageMap.put(1116, "登录取消！");
        messageMap.put(1117, "输入密码错误次数已经超过上限！");
        messageMap.put(1112, "自动登录失败！");
        // Code 0 has its own entry, so getMsg(0) returns this text rather than the fallback.
        messageMap.put(0, "自动登录成功！");
        messageMap.put(100906, "验证码输入错误次数已超过限制，请稍后再试！");
        messageMap.put(100304, "已达到当日试玩的最大次数限制！");
        messageMap.put(100207, "旧密码输入错误，请重新输入！");
        messageMap.put(100208, "该用户名已经存在，请重新输入！");
        messageMap.put(100209, "用户名或密码格式错误！");
        messageMap.put(100907, "注册成功，自动登录失败！");
        messageMap.put(100908, "修改密码次数过多，已超过当日限制！");
        messageMap.put(100909, "注册账号次数过多，已超过当日限制！");
        messageMap.put(1301, "输入的手机号已注册！");
        messageMap.put(1304, "验证码输入错误，请重新输入！");
        messageMap.put(1305, "输入的验证码已过期，请重新输入！");
        messageMap.put(1403, "输入的手机号未注册账号！");
        messageMap.put(1406, "验证码输入错误，请重新输入！");
        messageMap.put(1407, "输入的验证码已过期，请重新输入！");
        messageMap.put(1452, "发送的验证短信次数已超过当日限制！");
        messageMap.put(1490, "输入的手机号已被其他账号绑定！");
        messageMap.put(1131, "获取用户信息失败！");
        messageMap.put(1142, "输入的手机号已被其他账号绑定！");
        messageMap.put(1143, "输入的验证码已过期，请重新输入！");
        messageMap.put(1144, "验证码输入错误，请重新输入！");
        messageMap.put(1145, "充值前需绑定手机号！");
        messageMap.put(1510, "消费金额格式输入错误！");
        messageMap.put(1506, "消费订单信息错误，请重新下单！");
        messageMap.put(1509, "支付取消！");
        messageMap.put(10030, "验证码输入错误，请重新输入！");
        messageMap.put(10031, "输入的验证码已过期，请重新发送！");
        messageMap.put(10036, "验证码输入错误次数已超过限制，请稍后再试！");
        messageMap.put(10004, "距离上次登录时间过长，请重新登录！");
        messageMap.put(10010, "钱包余额不足，消费前请先充值！");
        messageMap.put(10028, "订单已经提交，请勿重复操作！");
        messageMap.put(1615, "充值操作异常，请稍后再试！");
        messageMap.put(1613, "正在充值中，请稍后！");
        messageMap.put(1608, "充值操作失败！");
        messageMap.put(1614, "充值成功！");
        messageMap.put(1612, "充值取消！");
        messageMap.put(1604, "充值取消！");
        messageMap.put(1611, "充值取消！");
        messageMap.put(1002, "请求时间过长，请稍后再试！");
        messageMap.put(1008, "访问数据不存在，请稍后再试！");
        messageMap.put(1003, "由于网络或其他原因，初始化异常！");
        messageMap.put(1001, "当前网络不可用，请检查您的网络！");
        messageMap.put(1906, "重复的更新！");
        messageMap.put(1905, "更新地址不存在！");
        messageMap.put(1907, "开始下载！");
        messageMap.put(1908, "下载的文件不存在！");
        messageMap.put(1917, "下载包MD5校验失败！");
        messageMap.put(1909, "开始安装！");
        messageMap.put(1912, "安装成功！");
        messageMap.put(2101, "折扣券查询失败！");
    }

    /**
     * Never returns null. For example, getMsg(1115) returns the entry stored for 1115, while an
     * unmapped code such as 9999 returns SERVER_ERROR.
     */
    public static String getMsg(int statusCode) {
        String msg = messageMap.get(statusCode);
        // SparseArray.get returns null when the key is absent, which is the only case that selects
        // the fallback.
        if (msg == null) {
            return SERVER_ERROR;
        }
        return msg;
    }
}
