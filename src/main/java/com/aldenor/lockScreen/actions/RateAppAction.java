/*
 * Opens the store URL from the theme's rate config with OpenLinkAction, then stores
 * IS_APP_RATED_BY_USER as true. The flag is written once the link action returns, whatever the
 * user then does in the store. skipsLock is false, so the lock check applies.
 */
package com.aldenor.lockScreen.actions;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.actions.ContextAction;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.infra.navigation.OpenLinkAction;

public class RateAppAction implements ContextAction {
	@Override
	public void execute(Context context, Object data) {
		AppTheme theme = DependencyManager.resolve(AppTheme.class);
		new OpenLinkAction(theme.getRateConfig().getStoreUrl()).execute(context, null);
		DependencyManager.resolve(PreferenceStore.class).put("IS_APP_RATED_BY_USER", true);
	}

	@Override
	public boolean skipsLock() {
		return false;
	}

}
