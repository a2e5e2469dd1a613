package com.telnelin.licensing;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class GULicensing 
{
	private String key;
	private GULicenseCheckerCallback mLicenseCheckerCallback;
	private LicenseChecker mChecker;
	private Activity activity;
	
	private static final byte[] SALT = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0
	};
	
	public GULicensing( Activity activity, String key )
	{
		this.activity = activity;
		this.key = key;
		String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		String packageName = activity.getPackageName();
		
		mLicenseCheckerCallback = new GULicenseCheckerCallback();
		AESObfuscator o = new AESObfuscator(SALT, packageName, deviceId);
		ServerManagedPolicy policyo = new ServerManagedPolicy(activity, o);
		mChecker = new LicenseChecker(activity, policyo, key);
		Log.e("License", "Creating license checker");
	}

	public void performLicenseChecking()
	{
		Log.e("License", "Performing license checking");
		mChecker.checkAccess(mLicenseCheckerCallback);
	}
	
	public void cleanUp()
	{
		mChecker.onDestroy();
	}
	
	private class GULicenseCheckerCallback implements LicenseCheckerCallback
	{
		public void allow( int reason ){
			// The check completes asynchronously, so the activity may already be closing when a
			// result arrives; the result is then dropped and no native method runs.
			if (activity.isFinishing()) {
				return;
			}
			Log.e("License", "Allow");
			onAllow();
		}

		public void dontAllow( int reason )
		{
			if ( activity.isFinishing()) {
				return;
			}
			Log.e("License", "Retry");
			// Should not allow access.
			onDontAllow();
		}

		public void applicationError( int errorCode )
		{
			if ( activity.isFinishing()) {
				return;
			}
			Log.e( "License", "Error");
			onError();
		}
	}
	
	// Native functions
	
	private native void onAllow();
	private native void onDontAllow();
	private native void onError();
	
}
