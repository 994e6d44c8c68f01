/*
 * Works with the in-app billing service bound from com.android.vending for a single product id and
 * keeps its purchase token in Settings. setConnectionCallback must run before bindService2,
 * because bindService2 binds the connection that the callback builds. billingService stays null
 * until onServiceConnected fills it, so the purchase, restore and consume methods should only run
 * after the PreviewCallback fires. Each of these methods makes its service call on an AsyncTask
 * worker and posts dialog and listener work back with runOnUiThread. Restoring reports true to the
 * ThemeListener when it finds the product's token, and false when a full scan finds none.
 */
package com.garrebex.infinity.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import processing.core.PApplet;

public class PreviewHelper {
	
	/**
	 * This value is both the sku that restorePurchases looks for and the sku that launchPurchase
	 * requests.
	 */
	String productId = "inapp";
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected.
	 */
	com.a.a.a.a_2 billingService= null;
	private ServiceConnection serviceConnection = null;
	private ThemeListener purchaseListener = null;
	
	/**
	 * Called on the UI thread with whether restorePurchases found the product.
	 */
	public static interface ThemeListener {
		public void onRestoreResult(boolean isRestored);
	}
	
	/**
	 * Sends the stored token on a worker thread, then reruns restorePurchases on the UI thread so
	 * the listener gets the new state. A RemoteException is only printed, and the rerun is
	 * skipped.
	 */
	public void consumePurchases(final Activity activity){
		
		PApplet.println(">>>>>>>consume");
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	            try {
					billingService.b(3, activity.getPackageName(), Settings.getToken());
				    activity.runOnUiThread(new Runnable() {
			            @Override
			            public void run() {
			            	restorePurchases(activity);
			            }
			        });
				} catch (RemoteException e) {
					e.printStackTrace();
				}
	        }
	    });
	}
	
	/**
	 * When the compared code equals RESULT_OK, the purchaseToken from INAPP_PURCHASE_DATA is saved
	 * and restorePurchases checks ownership again. A JSONException is only printed.
	 */
	public void onActivityResult(Activity activity, int requestCode, Intent data){
		int resultCode = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		
        if (requestCode == Activity.RESULT_OK) {
            try {
                JSONObject jo = new JSONObject(purchaseData);
                String sku = jo.getString("productId");
                
                Settings.setToken(jo.getString("purchaseToken"));
                restorePurchases(activity);
                
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}
	
	public void setPurchaseListener(ThemeListener purchaseListener){
		this.purchaseListener = purchaseListener;
	}
	
	public static interface PreviewCallback{
		public void onConnected();
	}
	/**
	 * The callback signals the point from which billingService can be used.
	 */
	public void setConnectionCallback(final PreviewCallback callback) {
		serviceConnection = new ServiceConnection() {
	        @Override
	        public void onServiceDisconnected(ComponentName name) {
	        	billingService = null;
	        }

	        @Override
	        public void onServiceConnected(ComponentName name, IBinder service) {
	        	billingService = com.a.a.a.a_2.a_3.a(service);
	        	
	        	if (callback != null) {
	                callback.onConnected();
	            }
	        }
	    };
	}
	
	public void restorePurchases( final Activity activity){
		final MaterialDialog dialog = new MaterialDialog.Builder(activity)
        .progress(true, 0).build();
		
		// If the progress dialog cannot be shown, the restore is not started at all.
		try{
			dialog.show();
		} catch (Exception ignore){
			return;
		}
		
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	            try {
					// Asks for owned "inapp" items with a null continuation token, and reads the
					// lists only when RESPONSE_CODE is 0.
					Bundle ownedItems = billingService.a(3, activity.getPackageName(), "inapp", (String) null);
					int response = ownedItems.getInt("RESPONSE_CODE");
					if (response == 0) {
					   ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					   ArrayList<String>  purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					   ArrayList<String>  signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					   String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
					   
					   // The first entry whose productId matches has its token saved; if a
					   // listener is set, true is posted and the scan stops. Entries that fail to
					   // parse are printed and skipped.
					   for (int i = 0; i < purchaseDataList.size(); ++i) {
						   String purchaseData = purchaseDataList.get(i);
					   
						   try {
								JSONObject jo = new JSONObject(purchaseData);
								String sku = jo.getString("productId");
								
								if(sku.equals(productId)){
									Settings.setToken(jo.getString("purchaseToken"));
									if(purchaseListener != null) {
										activity.runOnUiThread(new Runnable() {
								            @Override
								            public void run() {
								            	purchaseListener.onRestoreResult(true);
								            	dialog.hide();
								            }
								        });
										return;
									}
								}
								   
							} catch (JSONException e) {
								e.printStackTrace();
							}
				        
					   }
					   
					   // Reached when no entry matched, or when a match was found but no listener
					   // was set.
					   activity.runOnUiThread(new Runnable() {
				            @Override
				            public void run() {
				            	dialog.hide();
				            	purchaseListener.onRestoreResult(false);
				            }
				        });
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
	        }
	    });
	}
	
	public void launchPurchase(final Activity activity) {
	    AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	            try {
	                Bundle buyIntentBundle = billingService.a(3, activity.getPackageName(),
	                		productId, "inapp", "");
	                // The PendingIntent is taken from the returned bundle under BUY_INTENT and
	                // launched on the UI thread.
	                final PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
	                activity.runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        try {
								// The result arrives in the activity with request code 10101. The
								// three trailing zeros are the flag mask, the flag values and the
								// extra flags.
								activity.startIntentSenderForResult(
										pendingIntent.getIntentSender(), 10101, new Intent(),  Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
							} catch (IntentSender.SendIntentException e) {
								e.printStackTrace();
							}
	                    }
	                });
	            } catch (RemoteException e) {
	                e.printStackTrace();
	            }
	            
	        }
	    });
	}
	
	public void bindService2(Activity activity){
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Newer Android versions need service intents to be explicit, so the package is set here.
		serviceIntent.setPackage("com.android.vending");
		// Binding goes through the application context, and unbindService2 uses that same context.
		activity.getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	public void unbindService2(Activity activity){
		// Skips unbinding when setConnectionCallback never built a connection.
		if (serviceConnection != null) {
			activity.getApplicationContext().unbindService(serviceConnection);
		}
	}
}
