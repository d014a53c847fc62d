package com.miralor.client.entity;

public class KSDeviceEntity extends KSBaseEntity {
	private static final long serialVersionUID = 1L;

	private String mac;// ---MAC地址
	private String model;// ---机型
	private String deviceVersion;// ---系统版本
	private String imei;
	private String imsi;
	private String dpi;// ---屏幕密度
	private String ip;// ---内网IP

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public String getDpi() {
		return dpi;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public String getModel() {
		return model;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModel(String model) {
		this.model = model;
	}

}
