/*
 * Robolectric shadow of the hidden ContextImpl class, in effect wherever a test registers it;
 * everything else comes from ShadowContextImpl, and only the check on service intents changes.
 */
package support;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric refuses every service intent named by action alone; Android refuses it only from
 * apps that target 21 or later. This app targets 19 and starts its services by action.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class LegacyServiceIntents extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent intent) {
		// The target is read at each call, so a test configured with a higher target gets the full
		// check again.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
				>= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(intent);
		}
	}
}
