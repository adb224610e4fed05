/*
 * Sends one purchase to the Purchase billing SDK. The constructor registers the app id and key,
 * and setSmS posts message 0. The handler orders the paycode in column 2 of simStrData's row for
 * SIM_ID. PurchaseListener then reports success through GetBuy or posts message 2 to
 * JniTestHelper.mHandler.
 */
package talravo.smsPack;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.chinamobile.billing.Purchase;

public class Demo {
	Activity mActivity;
	public Demo(Activity _mActivity) {
		mActivity = _mActivity;
		Purchase.getInstance().setAppInfo(JniTestHelper.APPID, JniTestHelper.APPKEY);
	}

	public void setSmS() {
		mHandler.sendEmptyMessage(0);// 游戏计费
	}

	public class PurchaseListener implements Purchase.OnPurchaseListener {
		@Override
		public void onBillingFinish(int code, String paycode) {
			if (code == Purchase.ORDER_OK) {
				// This passes SIM_ID, not the paycode received, so whatever SIM_ID holds when
				// billing answers decides the reported item.
				JniTestHelper.GetBuy(JniTestHelper.SIM_ID);// 购买成功
			} else {
				JniTestHelper.mHandler.sendEmptyMessage(2);// 购买失败
			}
		}
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds Demo, so orders run on
	 * that thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Purchase.getInstance().order(mActivity, JniTestHelper.simStrData[JniTestHelper.SIM_ID][2], new PurchaseListener());
				break;
			}
		}
	};
}
