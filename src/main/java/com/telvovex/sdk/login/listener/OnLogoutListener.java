/*
 * Typed callback, named for logout, whose finish receives a NoxEvent carrying a KSUserEntity.
 */
package com.telvovex.sdk.login.listener;

import com.telvovex.sdk.common.listener.NoxEvent;
import com.telvovex.sdk.common.listener.NoxEventListener;
import com.miralor.client.entity.KSUserEntity;

public interface OnLogoutListener extends NoxEventListener<KSUserEntity> {

	@Override
	public abstract void finish(NoxEvent<KSUserEntity> event);
}
