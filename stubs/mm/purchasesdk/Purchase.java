// Stand-in for the billing class of China Mobile's MM billing SDK, which no registry serves.
// It charges nothing: every order answers unpaid, unless a test's own call to payNextOrder()
// lets the next one succeed.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {

	private static final String TAG = "Purchase";
	public static final String INIT_OK = "100";
	public static final String ORDER_OK = "1030000";
	public static final String ORDER_UNPAID = "401";

	private static Purchase instance;
	private static boolean nextOrderPaid;

	private String appId;
	private String appKey;

	private Purchase() {
	}

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: the next order succeeds. */
	public static void payNextOrder() {
		nextOrderPaid = true;
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		} else if (ORDER_OK.equals(code)) {
			return "订购成功";
		} else if (ORDER_UNPAID.equals(code)) {
			return "未付费";
		}
		return "未知错误:" + code;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
		Log.i(TAG, "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + appId + " " + (appKey != null));
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, int count, OnPurchaseListener listener) {
		Log.i(TAG, "order " + payCode + " x" + count);
		if (!nextOrderPaid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		nextOrderPaid = false;
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("payCode", payCode);
		result.put("count", count);
		listener.onBillingFinish(ORDER_OK, result);
	}
}
