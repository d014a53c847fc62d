package com.miralor.client.entity;

public class KSLogEntity extends KSBaseEntity {
	private static final long serialVersionUID = 1L;

	private String module;// ---模块
	private String lanip;// ---内网IP
	private String mac;// ---MAC地址
	private String uid;// ---会员UID
	private String tfile;// ---渠道-应用-版本
	private String version;// ---SDK版本
	private String status;// ---状态
	private String action;// ---动作
	private String message;// ---设备信息及附加信息
	private String bcode;// ---日志编码

	public String getAction() {
		return action;
	}

	public String getBcode() {
		return bcode;
	}

	public String getLanip() {
		return lanip;
	}

	public String getMac() {
		return mac;
	}

	public String getMessage() {
		return message;
	}

	public String getModule() {
		return module;
	}

	public String getStatus() {
		return status;
	}

	public String getTfile() {
		return tfile;
	}

	public String getUid() {
		return uid;
	}

	public String getVersion() {
		return version;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBcode(String bcode) {
		this.bcode = bcode;
	}

	public void setLanip(String lanip) {
		this.lanip = lanip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTfile(String tfile) {
		this.tfile = tfile;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
