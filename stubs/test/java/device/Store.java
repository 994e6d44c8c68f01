package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing service (a host), bound by the start and the tests in
 * place of the store. It answers unpaid: it owns only the purchases put in {@link #owned} (none
 * unless a test puts one there), its buy flow ends cancelled, and consuming an item it does not
 * own answers "not owned" (8).
 */
public class Store extends com.a.a.a.a_2.a_3 {
	/** Purchase data (JSON) of the owned items, by purchase token. */
	public final Map<String, String> owned = new LinkedHashMap<>();

	/** Makes the app's bind intent for the store reach a new Store. */
	public static Store bind() {
		Store store = new Store();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", Store.class.getName()), store);
		return store;
	}

	@Override
	public Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned.values()));
		return bundle;
	}

	@Override
	public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent buy = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("sku", sku);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, buy,
				PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	@Override
	public int b(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) != null ? 0 : 8;
	}

	/**
	 * Plays the buy screen that the app started for a result: runs it, and hands its result back
	 * to the app as the system would.
	 */
	public static void finishPurchase(Activity app) throws ClassNotFoundException {
		Device.back(app, Device.open(app));
	}

	/** The store's buy screen: the user backs out, so the flow ends cancelled. */
	public static class BuyActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
			finish();
		}
	}
}
