/*
 * Holds one consume order record as a plain bean: identifiers for the app, member, game-side order
 * and platform order, goods title, description and price, coin amount, status flags, timestamps,
 * callback address and extra keys. The private fields are read and written only through their
 * getters and setters, which do no checks or conversions. toString builds a one-line summary for
 * logging.
 */
package com.miralor.client.entity;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Every field uses a wrapper type, so each stays null until set. Unboxing an unset Integer or Long
 * into a primitive throws NullPointerException.
 */
public class KSConsumeEntity extends KSBaseEntity implements Serializable {

	private String appId;// ---应用id
	private String appName;// ---应用名称
	private Integer consumeStatus;// ---订单状态
	private Timestamp createTime;// ---创建时间
	private String goodsDesc;// ---商品描述
	private String goodsOrderId;// ---游戏方订单
	/**
	 * No code here relates goodsPrice, orderCoin and payedMoney to each other, so each one is
	 * stored exactly as set.
	 */
	private Long goodsPrice; // ---订单金额
	private String goodsTitle;// ---商品标题
	private Integer id; // ---主键
	private Integer isDelete;// ---是否删除
	private String note;// ---订单备注
	private String orderId;// ---订单id
	private Long orderCoin;// ---充值游戏币
	private Timestamp orderTime;// ---下单时间
	private String rechargeOrderId;// ---平台订单编号
	private String uid;// ---会员UID
	private Timestamp updateTime;// ---更新时间
	private String notifyUrl;// ---支付回调地址
	private String privateInfo;// ---支付私有信息
	private String disKey;// ---分发key
	private String exKey;// CP传递的参数
	private Long payedMoney;
	
	/**
	 * Keep this value fixed so serialized instances stay readable. Changing it makes Java
	 * serialization reject data written with the old value.
	 */
	private static final long serialVersionUID = -4948796894116374116L;

	public String getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public Integer getConsumeStatus() {
		return consumeStatus;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getDisKey() {
		return disKey;
	}

	public String getExKey() {
		return exKey;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsOrderId() {
		return goodsOrderId;
	}

	public Long getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public String getNote() {
		return note;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public Long getOrderCoin() {
		return orderCoin;
	}

	public String getOrderId() {
		return orderId;
	}

	public Timestamp getOrderTime() {
		return orderTime;
	}

	public Long getPayedMoney() {
		return payedMoney;
	}

	public String getPrivateInfo() {
		return privateInfo;
	}

	public String getRechargeOrderId() {
		return rechargeOrderId;
	}

	public String getUid() {
		return uid;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * Accepts any Integer, including null. No status codes are defined or checked in this class.
	 */
	public void setConsumeStatus(Integer consumeStatus) {
		this.consumeStatus = consumeStatus;
	}

	/**
	 * The Timestamp setters keep the passed object itself, so later changes to that Timestamp show
	 * through this entity.
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDisKey(String disKey) {
		this.disKey = disKey;
	}

	public void setExKey(String exKey) {
		this.exKey = exKey;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsOrderId(String goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	public void setGoodsPrice(Long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setOrderCoin(Long orderCoin) {
		this.orderCoin = orderCoin;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderTime(Timestamp orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayedMoney(Long payedMoney) {
		this.payedMoney = payedMoney;
	}

	public void setPrivateInfo(String privateInfo) {
		this.privateInfo = privateInfo;
	}

	public void setRechargeOrderId(String rechargeOrderId) {
		this.rechargeOrderId = rechargeOrderId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Prints only part of the state: goodsPrice, rechargeOrderId, disKey, exKey and payedMoney do
	 * not appear, and unset fields print as the text null.
	 */
	@Override
	public String toString() {
		return "KSConsumeEntity [id=" + id + ", uid=" + uid + ", goodsOrderId=" + goodsOrderId + ", orderId=" + orderId + ", goodsTitle=" + goodsTitle
				+ ", goodsDesc=" + goodsDesc + ", orderCoin=" + orderCoin + ", orderTime=" + orderTime + ", consumeStatus=" + consumeStatus + ", note="
				+ note + ", createTime=" + createTime + ", updateTime=" + updateTime + ", appId=" + appId + ", appName=" + appName + ", isDelete="
				+ isDelete + ", privateInfo=" + privateInfo + ", notifyUrl=" + notifyUrl + "]";
	}

}
