package com.miralor.client.entity;

public class KSUserEntity extends KSBaseEntity {
	private static final long serialVersionUID = 1L;

}
