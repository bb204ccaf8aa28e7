// Stand-in for the listener of China Mobile's MM billing SDK, which no registry serves:
// only the callbacks that MobileMarketManager implements.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap<String, Object> result);

	void onQueryFinish(String code, HashMap<String, Object> result);

	void onUnsubscribeFinish(String code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
