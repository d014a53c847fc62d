package com.miralor.client.entity;

public class KSAppEntity extends KSBaseEntity {
	private static final long serialVersionUID = 1L;

	private String appId;// ---应用ID
	private String channelNum;// ---渠道号
	private String packageName;// ---包名

	public String getAppId() {
		return appId;
	}

	public String getChannelNum() {
		return channelNum;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChannelNum(String channelNum) {
		this.channelNum = channelNum;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public String toString() {
		return "KSAppEntity [appId=" + appId + ", packageName=" + packageName + ", channelNum=" + channelNum + "]";
	}

}
