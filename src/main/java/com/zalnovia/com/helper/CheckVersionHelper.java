/*
 * Checks for a newer app version through the shared app data handler and, when one exists, shows
 * an update dialog before calling the caller's callback. The dialog and the callback for a new
 * version run on the UI thread through runOnUiThread. The "latest version" callback is called
 * directly, on whatever thread the handler uses. The context must be an Activity, because it is
 * cast for runOnUiThread and isFinishing. A forced update gives a dialog with only the upgrade
 * button. Otherwise the dialog also has a cancel button.
 */
package com.zalnovia.com.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;

import com.zalnovia.com.common.data.AppDataHandler;
import com.zalnovia.com.common.data.DataHandler;

public class CheckVersionHelper {
	/**
	 * Created lazily on the first getInstance call and reused afterwards; the class holds no other
	 * state.
	 */
	private static CheckVersionHelper instance;

	public interface Callback {
		/**
		 * 获取到新版本
		 */
		void onGetNewVersion(String message, final String downloadUrl, boolean forceUpdate);

		/**
		 * 已经是最新版本
		 */
		void isTheLatestVersion();
	}

	public static CheckVersionHelper getInstance() {
		if (instance == null) {
			instance = new CheckVersionHelper();
		}
		return instance;
	}

	/**
	 * 获取当前版本
	 */
	public static String currentVersion(Context context) throws PackageManager.NameNotFoundException {
		// Reads versionName from the package manager for this app's own package; throws
		// NameNotFoundException if the package cannot be looked up.
		PackageInfo packageInfo;
		packageInfo = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0);
		return packageInfo.versionName;
	}

	/**
	 * 检测新版本
	 */
	public void checkVersion(final Context context, final Callback callback) {
		DataHandler dataHandler = DataHandler.getInstance();
		dataHandler.getAppDataHandler().checkNewVersion(context, new AppDataHandler.Callback() {
			@Override
			public void onGetNewVersion(final String message, final String downloadUrl, boolean forceUpdate) {
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showNewVersionAlert(context, message, downloadUrl, forceUpdate);
						if (callback != null) {
							callback.onGetNewVersion(message, downloadUrl, forceUpdate);
						}
					}
				});
			}

			@Override
			public void isTheLatestVersion() {
				// The callback is optional; a null callback still lets the new-version dialog
				// appear.
				if(callback!=null){
					callback.isTheLatestVersion();
				}
			}
		});
	}

	private void showNewVersionAlert(final Context context, String message, final String downloadUrl, boolean forceUpdate) {
		// Skips the dialog when the Activity is already finishing, so that show() is not called on
		// a closing window.
		if(context==null || ((Activity)context).isFinishing()){
			return;
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(context)
				.setTitle("版本更新")
				.setMessage(message)
				.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The positive button opens downloadUrl with an ACTION_VIEW intent, so the
						// system picks which app handles the link.
						Uri uri=Uri.parse(downloadUrl);
						Intent intent=new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(intent);
					}
				})
				.setCancelable(false);
		// With forceUpdate the builder keeps setCancelable(false) and has no negative button, so
		// only the upgrade button is offered.
		if (!forceUpdate) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(true);
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Consumes the first back-key event (repeat count 0) and returns false for
					// every other key. Back therefore does not close this dialog, but the cancel
					// button still does.
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
						return true;
					} else {
						return false;
					}
				}
			});
		}
		builder.create().show();
	}
}
