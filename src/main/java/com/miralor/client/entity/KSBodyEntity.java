package com.miralor.client.entity;

public class KSBodyEntity extends KSBaseEntity {
	private static final long serialVersionUID = 1L;

	private Integer signMethod;// ---签名方式
	private KSAppEntity app;// ---应用
	private KSDeviceEntity device;// ---设备
	private String version;// ---SDK版本
	private String channelNum;// ---渠道号
	private String contentBody;// ---请求内容(JSON)

	public KSAppEntity getApp() {
		return app;
	}

	public String getChannelNum() {
		return channelNum;
	}

	public String getContentBody() {
		return contentBody;
	}

	public KSDeviceEntity getDevice() {
		return device;
	}

	public Integer getSignMethod() {
		return signMethod;
	}

	public String getVersion() {
		return version;
	}

	public void setApp(KSAppEntity app) {
		this.app = app;
	}

	public void setChannelNum(String channelNum) {
		this.channelNum = channelNum;
	}

	public void setContentBody(String contentBody) {
		this.contentBody = contentBody;
	}

	public void setDevice(KSDeviceEntity device) {
		this.device = device;
	}

	public void setSignMethod(Integer signMethod) {
		this.signMethod = signMethod;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
