/*
 * Shows a notice dialog without a title: an orange frame holding the edit_tip string on white and
 * a button that dismisses it.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gamecoolsoft.daysnipe25.R;

public class EditLayer {
	Activity mActivity;
	public EditLayer(Activity _mActivity) {
		mActivity = _mActivity;
	}

	public void setEdit() {// 需求提示艺术字框
		// Views and dialogs must be built on the UI thread, so posting here lets setEdit be called
		// from any thread, including native callbacks.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Final so the close listener can dismiss this same dialog; every call builds a
				// new dialog, so two calls show two windows.
				final Dialog dialog = new Dialog(mActivity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LinearLayout frame = new LinearLayout(mActivity);
				frame.setOrientation(LinearLayout.VERTICAL);
				frame.setBackgroundColor(Color.rgb(230, 160, 40));
				// Padding is in raw pixels, not dp: the 12-pixel orange margin shows as a border
				// around the 24-pixel white text area.
				frame.setPadding(12, 12, 12, 12);
				TextView tip = new TextView(mActivity);
				tip.setText(R.string.edit_tip);
				tip.setTextColor(Color.BLACK);
				tip.setBackgroundColor(Color.WHITE);
				tip.setPadding(24, 24, 24, 24);
				frame.addView(tip);
				Button close = new Button(mActivity);
				close.setText("确定");
				close.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				frame.addView(close);
				dialog.setContentView(frame);
				dialog.show();
			}
		});
	}
}
