package com.chinamobile.billing;

import android.content.Context;

/**
 * Stand-in for China Mobile's billing SDK, with only what Demo calls. No billing service can
 * be reached here, so every order is answered unpaid (ORDER_FAILED).
 */
public class Purchase {
	public static final int ORDER_OK = 1;
	public static final int ORDER_FAILED = 2;
	private static final Purchase INSTANCE = new Purchase();
	String appId, appKey;

	public interface OnPurchaseListener {
		void onBillingFinish(int code, String paycode);
	}

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		// Answers at once on the caller's thread and ignores the context and the stored app info.
		listener.onBillingFinish(ORDER_FAILED, paycode);
	}
}
