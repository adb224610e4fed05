/*
 * Sends a purchase to the Utils payment SDK. setSmsWo posts message 0 to mHandler, and the handler
 * pays with column 4 of the simStrData row at JniTestHelper.SIM_ID. PayResultListener maps the
 * outcome back to native code.
 */
package talravo.smsPack;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.unicom.dcLoader.Utils;

public class ThreeWoShop {
	Context mContext;
	public ThreeWoShop(Context _mContext) {
		mContext = _mContext;
	}

	public void setSmsWo() {
		mHandler.sendEmptyMessage(0);// 游戏计费
	}

	public class PayResultListener implements Utils.UnipayPayResultListener {
		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			// Flag 1 reports success, flags 2 and 3 report failure, and any other flag reports
			// nothing.
			switch (flag) {
			case 1:
				JniTestHelper.GetBuy(JniTestHelper.SIM_ID);// 购买成功
				break;
			case 2:// 联网失败
				JniTestHelper.GeFailure(JniTestHelper.SIM_ID);
				break;
			case 3:// 取消状态
				JniTestHelper.GeFailure(JniTestHelper.SIM_ID);
				break;
			}
		}
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case 0:		
				Utils.getInstances().pay(mContext, JniTestHelper.simStrData[JniTestHelper.SIM_ID][4], new PayResultListener());
				break;
			}
		}
	};
}
