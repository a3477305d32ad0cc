/*
 * Static, process-wide cache of device facts. initialize fills screen metrics first, then the user
 * id, telephony data and language, guarded by a flag so that only its first call has effect; the
 * getters then just read the cached fields. The user id is the Play Services advertising id, read
 * through reflection, when ad tracking is not limited, and a random UUID kept in private
 * preferences when that lookup fails. The other helpers query accounts, profile, telephony and
 * wifi on demand, and requestSampleGroup acts on a stored sample-group value.
 */
package com.aldenor.infra.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.WindowManager;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.reporting.events.SampleGroupService;
import com.aldenor.infra.network.HttpClient;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.text.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceInfo {
	
	
	/**
	 * Sides are stored independent of orientation: shortSide is the smaller of width and height,
	 * and longSide the larger.
	 */
	private static int shortSide; 
	private static int longSide;
	private static float density;
	private static int statusBarHeight;
	private static int contentHeight;
	private static volatile boolean statusBarVisible = true;
	
	
	public static String EMPTY = "";
	public static String DEFAULT_ID = "0";
	public static int UNKNOWN_NETWORK_TYPE = -1;
	/**
	 * Stays "0" until initAdvertisingId replaces it with the advertising id or the stored UUID; it
	 * also stays "0" when Play Services answers with tracking limited.
	 */
	private static String userId = DEFAULT_ID;
	private static boolean limitAdTracking = true;
	private static String deviceError = "";
	
	
	private static String networkOperatorName = EMPTY;
	private static String language = EMPTY;
	private static String networkOperator = EMPTY;
	private static int networkType = UNKNOWN_NETWORK_TYPE;
	
	
	
	private static boolean initialized = false;
	
	public static void initialize(Context context) {
		
		if (!initialized) {
			initScreenMetrics(context);
			initAdvertisingId(context);
			initialized = true;
		}
		
	}
	
	
	
	
	
	
	/**
	 * Passing true clears FLAG_FULLSCREEN and subtracts the status bar from contentHeight; passing
	 * false sets the flag and gives the full long side. statusBarHeight is only computed in
	 * initScreenMetrics, so initialize has to run first or the subtraction uses 0.
	 */
	public static void setFullscreen(boolean on, Activity activity) {
	    if (on) {
	    	statusBarVisible = true;
	    	contentHeight = longSide - statusBarHeight;
	    	activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    } else {
	        statusBarVisible = false;
	        contentHeight = longSide;
	    	activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	
	    }
	}
	
	public static boolean isStatusBarVisible() {
		return statusBarVisible;
	}
	
	public static int getContentHeight() {
		return contentHeight;
	}
	
	
	
	public static String getUserId() {
		return userId;
	}
	
	public static String getDeviceError() {
		return deviceError;
	}
	
	public static String getNetworkOperatorName() {
		return networkOperatorName;
	}
	
	public static String getNetworkOperator() {
		return networkOperator;
	}	
	
	public static String getLanguage() {
		return language;
	}
	
	public static int getNetworkType() {
		return networkType;
	}
	
	
	
	
	
	
	/**
	 * Reads the advertising id and the network operator data
	 */
	private static void initAdvertisingId(Context context) {
		Log.v("acme.DeviceInfo", "initializeDeviceSystemData");
		try{
			// Play Services classes are loaded by name, so the code builds without that library;
			// when it is absent, Class.forName throws and the catch below takes over.
			Class<?> clientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			Class<?> infoClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");

			Method getAdvertisingInfoMethod = clientClass.getMethod("getAdvertisingIdInfo", Context.class);
			Object rawInfo = getAdvertisingInfoMethod.invoke(null, context);

			Object info = infoClass.cast(rawInfo);
			Method getIdMethod = info.getClass().getMethod("getId");
			Method isLimitAdTrackingEnabledMethod = info.getClass().getMethod("isLimitAdTrackingEnabled");
			
			// With tracking limited, userId is left as it was, normally DEFAULT_ID.
			limitAdTracking = (Boolean) isLimitAdTrackingEnabledMethod.invoke(info);
			if(!limitAdTracking)
			{
				userId = (String) getIdMethod.invoke(info);
				Log.v("acme.DeviceInfo", "no opt-out");
			}
		}
		catch (Exception e) {
			Logger.debug("Google Play Services not found");
			// The error text prefers the exception's own message, then its cause's message (as
			// with a reflective call whose exception only wraps a cause), then just the class
			// name.
			if (e.getMessage() != null) {
				deviceError = e.getClass().getSimpleName() + " : " + e.getMessage();
			}
			else if (e.getCause() != null) {
				deviceError = e.getClass().getSimpleName() + " : " + e.getCause().getMessage();
			}
			else {
				deviceError = e.getClass().getSimpleName();
			}
			Log.w("acme.DeviceInfo", deviceError);
			// Fallback id: a random UUID that persists across launches through private
			// preferences.
			userId = getOrCreateUuid(context);
		}
		Log.v("acme.DeviceInfo", "mUserID len = " + userId.length());
		// This lookup does no permission check; if no telephony service is returned, the operator
		// fields keep their EMPTY and UNKNOWN_NETWORK_TYPE defaults.
		TelephonyManager telephonyManager = getTelephonyService(context);
		if (telephonyManager != null) {
			networkOperatorName = telephonyManager.getNetworkOperatorName();
			networkOperator = telephonyManager.getNetworkOperator();
			networkType = telephonyManager.getNetworkType();
		}
		// Display name of the default locale's language, e.g. "English" under an English default
		// locale.
		language =  Locale.getDefault().getDisplayLanguage();
	}




	public static TelephonyManager getTelephonyService(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	
	
	/**
	 * Reads the screen size and density
	 */
	private static void initScreenMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metrics);

		// Example: a 480x800 portrait screen and its 800x480 landscape form both give shortSide
		// 480 and longSide 800.
		int tempHeight = metrics.heightPixels;
		int tempWidth = metrics.widthPixels;
		shortSide = tempWidth;
		longSide = tempHeight;
		if (tempHeight < tempWidth) {
			shortSide = tempHeight;
			longSide = tempWidth;
		}
		
		density = metrics.density;
		
		if (statusBarVisible) {
			// Status bar height is taken as 25 dp rounded up: at density 1.5 that is 37.5, so 38,
			// and an 800 px long side leaves contentHeight 762.
			statusBarHeight = (int) Math.ceil(density * 25.0f);
			contentHeight = longSide - statusBarHeight;
		}
		else {
			contentHeight = longSide;
		}
		
	}

	/**
	 * Returns null below API 14, an empty string when READ_PROFILE is missing, the profile has no
	 * row or the query fails, and otherwise the profile's display name. The cursor is closed in
	 * the finally block.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static String getOwnerName(Context context) {
		String ownerName = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ownerName = null;
		} else if (PermissionUtils.hasPermission(context, "android.permission.READ_PROFILE")) {
			ownerName = "";
			Cursor c = null;
			try {
				c = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
				if (c != null && c.moveToFirst()) {
					ownerName = c.getString(c.getColumnIndex(ContactsContract.Profile.DISPLAY_NAME));
				}
			}
			catch (Exception e) { Logger.error(e.getMessage(), "Failed to get owner info"); }
			finally {
				if (c != null) { try { c.close(); } catch (Exception e) {}}
			}
		} else {
			ownerName = "";
		}
		return ownerName;
	}
	

	
	/**
	 * Returns null, not an empty list, without GET_ACCOUNTS; otherwise a fixed-size list view over
	 * the AccountManager array.
	 */
	public static List<Account> getAccounts(Context context){
		List<Account> accounts = null;
		if (!PermissionUtils.hasPermission(context, "android.permission.GET_ACCOUNTS")) {
			Logger.warn("No permission to get accounts");
		}
		else {
			AccountManager accountManager = AccountManager.get(context);
			Account[] acs = accountManager.getAccounts();
			accounts = Arrays.asList(acs);
		}
		return accounts; 
	}
	
	
	public static String getAccountEmail(Context context) {
		String accountEmail = null;
		if (!PermissionUtils.hasPermission(context, "android.permission.GET_ACCOUNTS")) {
			Logger.warn("No permission to get accounts");
		}
		else {
			String possibleEmail = "";
	        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
	        List<String> allEmails = new ArrayList<String>();
	        AccountManager accountManager = AccountManager.get(context);
	        Account[] accounts = accountManager.getAccounts();
	        // Only names shaped like an email count, and the last one containing "gmail" wins:
	        // with three such names where the second and third contain "gmail", the third is kept.
	        for (Account account : accounts) {
		        if (emailPattern.matcher(account.name).matches()) {
		            String email = account.name;
		            if (email.contains("gmail")) {
		                possibleEmail = email;
		            }
		            allEmails.add(email);
		        }
	       }
	       // With no "gmail" match, the first email-shaped name is used; with none at all the
	       // result stays an empty string, while a missing permission gives null.
	       if (StringUtils.isEmpty(possibleEmail) && !allEmails.isEmpty()) {
	            possibleEmail = allEmails.get(0);
	       }
	       accountEmail = possibleEmail;
		}
		
		return accountEmail; 
	}

	
	
	/**
	 * Unlike getTelephonyService, this returns null when READ_PHONE_STATE is not granted.
	 */
	public static TelephonyManager getTelephonyManager(Context context) {
		TelephonyManager telephonyManager = null;
		if (!PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
			Log.i("Acme", "No permission to read telephony info");
		}
		else {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return telephonyManager;
	}
	
	public static String getSimCountry(Context context) {
		String country = EMPTY;
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simCountry = telephonyManager.getSimCountryIso();
		// Only a two-letter ISO code is kept, lowercased with Locale.US so the result does not
		// depend on the device locale: "US" becomes "us", and anything else gives EMPTY.
		if (!TextUtils.isEmpty(simCountry) && simCountry.length() == 2) {
			country = simCountry.toLowerCase(Locale.US);
		}
		return country;
	}
	
	public static WifiManager getWifiManager(Context context) {
		WifiManager wifiManager = null;
		if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
			Log.i("Acme", "No permission to read wifi info");
		}
		else {
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}
		return wifiManager;
	}
	
	
	public static int getShortSide() {
		return shortSide;
	}

	public static int getLongSide() {
		return longSide;
	}
	

	public static float getDensity() {
		return density;
	}
	
	public static String getResolution() {
		return shortSide + "x" + longSide;
	}
	
	public static String getScreenSize() {
		float density = getDensity();
		String screenSize;
		// Buckets by density alone, not by physical size: 0.75 gives small, exactly 1.0 normal,
		// 1.5 large, and 2.0 or more xlarge.
		if (density < 1.0) {
			screenSize = "small";
		}
		else if (density == 1.0f) {
			screenSize = "normal";
		}
		else if (density < 2.0f) {
			screenSize = "large";
		}
		else {
			screenSize = "xlarge";
		}
		return screenSize;
	}

	
	/**
	 * Returns a random UUID kept in the preferences, created on first use.
	 */
   private static String getOrCreateUuid(Context context)
   {
       SharedPreferences sharedPrefs = context.getSharedPreferences(
               DeviceInfo.class.getName(), Context.MODE_PRIVATE);
       // commit writes synchronously, so the read below sees the new value.
       if (!sharedPrefs.contains("randomUUID")) {
           SharedPreferences.Editor ed = sharedPrefs.edit();
           ed.putString("randomUUID", UUID.randomUUID().toString());
           ed.commit();
       }

       return sharedPrefs.getString("randomUUID", DEFAULT_ID);
   }
   
   

	public static void requestSampleGroup() {
		Context context = DependencyManager.resolve(ContextProvider.class).getContext();
		// A stored 0, which is also the default when the key is missing, triggers a server
		// request. A stored 1 is overwritten with 23 before SampleGroupService starts, so a later
		// call with 23, or any other value, does nothing.
		int sampleGroupId = DependencyManager.resolve(PreferenceStore.class).getInt("SAMPLE_GROUP_ID", 0);
		if (sampleGroupId == 0) {
			HttpClient httpClient = DependencyManager.resolve(HttpClient.class);
			AppIdentity appIdentity = DependencyManager.resolve(AppIdentity.class);
			// The request carries the app's hid and pid as query parameters and hands the response
			// to SampleGroupCallback with the resolved context.
			httpClient.execute(httpClient.newRequest().setUrl("http://lb.service.example/api/samplegroup/?hid=" + appIdentity.getHid() + "&pid=" + appIdentity.getPid()).setCallback(new SampleGroupCallback(context)));
		} else if (sampleGroupId == 1) {
			DependencyManager.resolve(PreferenceStore.class).putInt("SAMPLE_GROUP_ID", 23);
			DependencyManager.resolve(SampleGroupService.class).start(context);
		}
	}

	public static boolean isLimitAdTracking(){
		return limitAdTracking;
	}

	public static String getRawUserId(){
		return userId;
	}

	/**
	 * The id sent as "ghid": the user id, or "" while it is the default.
	 */
	public static String getGhid() {
		return getUserIdOrEmpty();
	}

	public static String getUserIdOrEmpty(){
		// Maps the placeholder DEFAULT_ID to an empty string so callers never get "0" as an id.
		if(DEFAULT_ID.equals(userId)) {
			return "";
		}
		else {
			return userId;
		}
	}
}
