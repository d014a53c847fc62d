/*
 * Carries a response result as a plain bean: an error number, a message, a content body and a sign
 * method. Each is stored and returned unchanged, and toString prints all four.
 */
package com.miralor.client.entity;

import java.io.Serializable;

public class KSResponseResult extends KSBaseEntity implements Serializable {

	private static final long serialVersionUID = -8913758935747881837L;

	private String contentBody;
	/**
	 * This is a primitive int, so an unset errNum reads as 0, while an unset signMethod reads as
	 * null.
	 */
	private int errNum;
	private String message;
	private Integer signMethod;

	public String getContentBody() {
		return contentBody;
	}

	public int getErrNum() {
		return errNum;
	}

	public String getMessage() {
		return message;
	}

	public Integer getSignMethod() {
		return signMethod;
	}

	public void setContentBody(String contentBody) {
		this.contentBody = contentBody;
	}

	public void setErrNum(int errNum) {
		this.errNum = errNum;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSignMethod(Integer signMethod) {
		this.signMethod = signMethod;
	}

	@Override
	public String toString() {
		return "KSResponseResult [errNum=" + errNum + ", message=" + message + ", contentBody=" + contentBody + ", signMethod=" + signMethod + "]";
	}

}
