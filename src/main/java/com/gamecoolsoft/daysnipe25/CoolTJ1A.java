/*
 * Launcher activity that loads the native game library before any instance exists, hands itself to
 * JniTestHelper, and opens a sign-in dialog whose button calls setSMS(600). getInertData reports
 * whether HttpUtil.getData has marked the online data as read.
 */
package com.gamecoolsoft.daysnipe25;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import talravo.smsPack.JniTestHelper;

public class CoolTJ1A extends Activity {
	public static CoolTJ1A coolTJ;
	public static Dialog dialog;// 每日签到

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A static handle to the running activity; each onCreate replaces it with the newest
		// instance.
		coolTJ = this;
		JniTestHelper.init(this, this);
		dialog = new AlertDialog.Builder(this).setTitle("每日签到")
				.setPositiveButton("签到", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						JniTestHelper.setSMS(600);
					}
				}).create();
		dialog.show();
	}

	public boolean getInertData() {// 联网数据是否读取
		return JniTestHelper.isWiffData;
	}
}
