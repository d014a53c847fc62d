package com.miralor.client.entity;

import java.io.Serializable;

public class KSBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sign;// ---签名

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
