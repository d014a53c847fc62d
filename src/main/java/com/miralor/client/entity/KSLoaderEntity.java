/*
 * Describes one installable package release for an app: version code and name, download address,
 * package size and MD5, and an upgrade type that defaults to full update. It is a plain bean whose
 * accessors store and return values unchanged. Three constants name the upgrade type values, and
 * toString summarises every field for logs.
 */
package com.miralor.client.entity;

import java.sql.Timestamp;

public class KSLoaderEntity extends KSBaseEntity {
	private static final long serialVersionUID = 2899197006808413926L;

	private String appId;// ---应用ID
	private String apkFileMd5;// ---安装包文件md5值
	private String apkPackageSize;// ---安装包文件大小
	private String apkUpgradeUrl;// ---安装包下载地址
	private Timestamp createTime;// ---创建时间
	private Integer id;// ---主键
	private Timestamp updateTime;// ---最后修改时间
	/**
	 * This initialiser can use a constant declared further down because static fields are set when
	 * the class loads, before any instance initialiser runs.
	 */
	private Integer upgradeType = TYPE_UPGRADE_ALL;// ---更新类型（0：关闭更新，1：全量更新，2：按规则更新）
	private Integer versionCode;// ---版本号
	private String versionName;// ---版本名称

	/**
	 * These are Integer objects, so equals compares their values while == compares object
	 * references.
	 */
	public final static Integer TYPE_UPGRADE_OFF = 0;// 自动更新关闭
	public final static Integer TYPE_UPGRADE_ALL = 1;// 全量更新
	public final static Integer TYPE_UPGRADE_RULES = 2;// 按规则更新

	public String getApkFileMd5() {
		return apkFileMd5;
	}

	public String getApkPackageSize() {
		return apkPackageSize;
	}

	public String getApkUpgradeUrl() {
		return apkUpgradeUrl;
	}

	public String getAppId() {
		return appId;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Integer getId() {
		return id;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public Integer getUpgradeType() {
		return upgradeType;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setApkFileMd5(String apkFileMd5) {
		this.apkFileMd5 = apkFileMd5;
	}

	public void setApkPackageSize(String apkPackageSize) {
		this.apkPackageSize = apkPackageSize;
	}

	public void setApkUpgradeUrl(String apkUpgradeUrl) {
		this.apkUpgradeUrl = apkUpgradeUrl;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Accepts any Integer, including null or values outside 0 to 2. Nothing here checks the value
	 * against the constants.
	 */
	public void setUpgradeType(Integer upgradeType) {
		this.upgradeType = upgradeType;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		return "KSLoaderEntity [id=" + id + ", versionCode=" + versionCode + ", versionName=" + versionName + ", apkUpgradeUrl=" + apkUpgradeUrl
				+ ", apkPackageSize=" + apkPackageSize + ", apkFileMd5=" + apkFileMd5 + ", upgradeType=" + upgradeType + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", appId=" + appId + "]";
	}

}
