/*
 * Fetches comma-separated values by appending an item name to the base address in
 * R.string.data_server. getData falls back to three zeros and sets JniTestHelper.isWiffData only
 * after a successful read. getDataInten falls back to a single "00".
 */
package talravo.smsPack;

import android.os.StrictMode;

import com.gamecoolsoft.daysnipe25.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtil {
	public static String[] getData() {// 联网数据
		String[] values = get("data");
		if (values == null)
			return new String[] { "0", "0", "0" };
		JniTestHelper.isWiffData = true;
		return values;
	}

	public static String[] getDataInten() {// 按键广告
		String[] values = get("inten");
		return values == null ? new String[] { "00" } : values;
	}

	static String[] get(String name) {// 逗号分隔的数据, 联网失败为 null
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);// 在 UI 线程联网
		try {
			URLConnection conn = new URL(
					JniTestHelper.context.getString(R.string.data_server) + name).openConnection();
			// An unreachable server blocks the caller for up to 2 s to connect and 2 s per read.
			conn.setConnectTimeout(2000);
			conn.setReadTimeout(2000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			try {
				// Only the first line counts; trimming, then splitting on commas with surrounding
				// spaces, turns " 3 , 4,5 \n" into "3", "4", "5".
				return reader.readLine().trim().split("\\s*,\\s*");
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
