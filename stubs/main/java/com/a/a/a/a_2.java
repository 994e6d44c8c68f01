package com.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the store's in-app billing service interface that PreviewHelper calls under short
 * names. Only in-process binders are turned into it (the store itself is a host, played by the
 * start and the tests).
 */
public interface a_2 extends IInterface {
	/** Owned purchases of a type ("inapp"). */
	Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	/** Buy intent for a product. */
	Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	/** Consumes a purchase; answers a response code. */
	int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	abstract class a_3 extends Binder implements a_2 {
		private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public a_3() {
			attachInterface(this, DESCRIPTOR);
		}

		public static a_2 a(IBinder binder) {
			return binder == null ? null : (a_2) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
