/*
 * Typed callback, named for consume, whose finish receives a NoxEvent carrying a KSConsumeEntity
 * order record.
 */
package com.telvovex.sdk.payment.listener;

import com.telvovex.sdk.common.listener.NoxEvent;
import com.telvovex.sdk.common.listener.NoxEventListener;
import com.miralor.client.entity.KSConsumeEntity;

public interface OnConsumeListener extends NoxEventListener<KSConsumeEntity> {

	@Override
	public abstract void finish(NoxEvent<KSConsumeEntity> event);
}
