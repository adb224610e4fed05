package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's Wo billing SDK, with only what ThreeWoShop calls. No billing
 * service can be reached here, so every payment is answered unpaid (flag 3, cancelled).
 */
public class Utils {
	public static final int CANCELLED = 3;
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		// Ignores the context and reports cancelled whatever the paycode.
		listener.PayResult(paycode, CANCELLED, 0, "no billing service");
	}
}
