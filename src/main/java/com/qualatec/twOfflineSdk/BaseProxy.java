/*
 * Picks one carrier payment implementation from the pay configuration and forwards SDK calls to
 * it. syncCarrierService maps the configured carrier pay way to a class name and builds that class
 * by reflection into carrierService. launch either starts every carrier SDK that matches the SIM
 * operator or only the chosen delegate. Payment, order and lifecycle calls go to the delegate when
 * it exists. When there is no delegate, carrier payments report failure code 1000 and channel
 * payments report success code 9999 straight away.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.carrier.CarrierConstant;
import com.qualatec.twOfflineSdk.carrier.CarrierManager;
import com.qualatec.twOfflineSdk.paycfg.PayConfigUtil;
import com.qualatec.twOfflineSdk.paycfg.QualatecPayConfig;
import com.qualatec.twOfflineSdk.sdk.TwOfflineSDKImpl;
import com.qualatec.twOfflineSdk.tools.LogUtils;
import com.qualatec.twOfflineSdk.tools.SimUtils;

public class BaseProxy extends TwOfflineSDKImpl {
	
	/**
	 * Delegate used by every forwarding method; it stays null when the configuration names no
	 * known carrier or when building the class fails.
	 */
	private TwOfflineSDKImpl carrierService;
		
	public BaseProxy() {
		super();
		// The field has no initializer, so it is always null here, and the delegate comes from the
		// configuration in force when the object is constructed.
		if(carrierService==null){
			syncCarrierService();
		}
	}
	
	/**
	 * Resolves the carrier from the id of the current carrier PayWay and instantiates the matching
	 * class by name. It assigns the field only on success, so a missing pay way, an unknown type
	 * or a reflection failure leaves any earlier delegate in place.
	 */
	public void syncCarrierService(){
		PayWay carrierPayWay = QualatecPayConfig.getPayConfig().getCurCarrierPayWay();
		if(carrierPayWay!=null){
			CarrierManager.CarrierType curType = CarrierManager.CarrierType.getEnum(carrierPayWay.getId());
			if(curType==null){
				LogUtils.i("没有运营商支付");
			}else{
				LogUtils.i("当前运营商："+curType);
				// Stays null for an unmatched enum value, which skips the reflective step below.
				String implementClass = null;
				switch (curType) {
				case MM:
					implementClass = CarrierConstant.MOBILEMARKER;
					break;
				case CU:
					implementClass = CarrierConstant.UNICON;
					break;
				case CT:
					implementClass = CarrierConstant.EGAME;
					break;
				case CM:
					implementClass = CarrierConstant.GAMEHALL;
					break;
				default:
					LogUtils.i("没有运营商支付");
					break;
				}
                if(implementClass!=null){
                	try {
						// Class.forName needs the constant to name a class on the classpath with a
						// public no-argument constructor; otherwise the exception is logged and
						// nothing is assigned.
						carrierService = (TwOfflineSDKImpl) Class.forName(implementClass).newInstance();
					} catch (Exception e) {
						LogUtils.w("实例化运营商实现类失败:"+e.getMessage());
					}
                }
			}
		}else{
			LogUtils.i("没有运营商支付");
		}
	}
	
	/**
	 * In CHANNEL mode it builds fresh instances by SIM operator, only to call launch, and then
	 * drops them; carrierService is not used or changed on that path.
	 */
	private void initAllCarrier(Application application){
		//判断渠道和运营商对应
		PayConfigUtil.ChannelType type = PayConfigUtil.ChannelType.getEnum(QualatecPayConfig.getPayConfig().getOperator());
		if(type.equals(PayConfigUtil.ChannelType.CHANNEL)){
			//按SIM卡的运营商启动对应的运营商SDK
			String op = QualatecPayConfig.getSimState().getOperator();
			if(op!=null){
				// A China Mobile SIM launches two SDKs, MOBILEMARKER and GAMEHALL, each in its own
				// try so one failing does not stop the other.
				if(op.equals(SimUtils.OPERATOR.CHINAMOBILE.getCode())){
					try {
						TwOfflineSDKImpl mmService = (TwOfflineSDKImpl) Class.forName(CarrierConstant.MOBILEMARKER).newInstance();
						if (mmService != null) {
							LogUtils.i("实例化mmService成功！");
							mmService.launch(application);
						}
					} catch (Exception e) {
						LogUtils.w("实例化运营商实现类失败:"+e.getMessage());
					}
					
					try {
						TwOfflineSDKImpl cmService = (TwOfflineSDKImpl) Class.forName(CarrierConstant.GAMEHALL).newInstance();
						if (cmService != null) {
							LogUtils.i("实例化cmService成功！");
							cmService.launch(application);
						}
					} catch (Exception e) {
						LogUtils.w("实例化运营商实现类失败:"+e.getMessage());
					}
				}else if(op.equals(SimUtils.OPERATOR.CHINATELECOM.getCode())){
					try {
						TwOfflineSDKImpl ctService = (TwOfflineSDKImpl) Class.forName(CarrierConstant.EGAME).newInstance();
						if (ctService != null) {
							LogUtils.i("实例化ctService成功！");
							ctService.launch(application);
						}
					} catch (Exception e) {
						LogUtils.w("实例化运营商实现类失败:"+e.getMessage());
					}
				}else if(op.equals(SimUtils.OPERATOR.CHINAUNICOM.getCode())){
					try {
						TwOfflineSDKImpl cuService = (TwOfflineSDKImpl) Class.forName(CarrierConstant.UNICON).newInstance();
						if (cuService != null) {
							LogUtils.i("实例化cuService成功！");
							cuService.launch(application);
						}
					} catch (Exception e) {
						LogUtils.w("实例化运营商实现类失败:"+e.getMessage());
					}
				}
			}
		}else{
			// Outside CHANNEL mode only the delegate chosen at construction or by the last sync is
			// launched.
			if(carrierService!=null){
				carrierService.launch(application);
			}
		}
	}

	@Override
	public void launch(Application application) {
		initAllCarrier(application);
	}

	@Override
	public void init(Activity activity, String appId) {
		// Re-synced here so a configuration that changed after construction picks the delegate
		// that init and later payments use.
		syncCarrierService();
		if(carrierService!=null){
			try {
				carrierService.init(activity, appId);
			} catch (Exception e) {
				LogUtils.w("carrierService init failed!"+e.getMessage());
			}
		}
	}

	@Override
	public void carrierPay(PayWay payWay, String orderNumber, Activity activity) {
		
		LogUtils.i("进行运营商支付");
		
		if(carrierService!=null){
			// The delegate is a separate instance, so the current good and pay way held by this
			// proxy are copied onto it before every payment call.
			carrierService.setCurPayGood(getCurPayGood());
			carrierService.setCurPayWay(getCurPayWay());
			carrierService.carrierPay(payWay, orderNumber, activity);
		}else{
			LogUtils.w("carrierService is null");
			// The order number is passed for both order fields of the callback, along with the pay
			// way's real price.
			CallbackManager.onPayCallBack(1000, "支付失败", orderNumber, orderNumber,payWay.getRealPrice());
		}
	}

	@Override
	public void channelPay(PayWay payWay, String orderNumber, Activity activity) {
		// Reports success at once without contacting any SDK.
		CallbackManager.onPayCallBack(9999, "支付成功", orderNumber, orderNumber, payWay.getRealPrice());
	}

	@Override
	public void onResume(Activity activity) {
		// Every lifecycle hook below only forwards to the delegate and does nothing when none was
		// built.
		if(carrierService!=null){
			carrierService.onResume(activity);
		}
	}

	@Override
	public void onPause(Activity activity) {
		if(carrierService!=null){
			carrierService.onPause(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		if(carrierService!=null){
			carrierService.onStop(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if(carrierService!=null){
			carrierService.onDestroy(activity);
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if(carrierService!=null){
			carrierService.onRestart(activity);
		}
	}

	@Override
	public void onStart(Activity activity) {
		if(carrierService!=null){
			carrierService.onStart(activity);
		}
	}

	@Override
	public void onCreate(Activity activity) {
		if(carrierService!=null){
			carrierService.onCreate(activity);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(carrierService!=null){
			carrierService.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if(carrierService!=null){
			carrierService.onNewIntent(intent);
		}
	}

	@Override
	public void channelOrder(PayWay payWay, String orderNumber,Activity activity) {
		// Like channelPay, it reports code 9999 with no further call.
		CallbackManager.onPayCallBack(9999, "支付成功", orderNumber, orderNumber, payWay.getRealPrice());
	}

	@Override
	public void carrierOrder(PayWay payWay, String orderNumber,	Activity activity) {
		LogUtils.i("carrierOrder 进行运营商订购");
		if(carrierService!=null){
			carrierService.setCurPayGood(getCurPayGood());
			carrierService.setCurPayWay(getCurPayWay());
			carrierService.carrierOrder(payWay, orderNumber, activity);
		}else{
			LogUtils.w("carrierService is null");
			CallbackManager.onPayCallBack(1000, "支付失败", orderNumber, orderNumber,payWay.getRealPrice());
		}
	}

	@Override
	public void carrierQueryOrder(PayWay payWay, String orderNumber, Activity activity) {
		LogUtils.i("carrierOrder 进行运营商订购查询");
		if(carrierService!=null){
			// Uses the same state copy and the same code-1000 fallback as carrierPay.
			carrierService.setCurPayGood(getCurPayGood());
			carrierService.setCurPayWay(getCurPayWay());
			carrierService.carrierQueryOrder(payWay, orderNumber, activity);
		}else{
			LogUtils.w("carrierService is null");
			CallbackManager.onPayCallBack(1000, "支付失败", orderNumber, orderNumber,payWay.getRealPrice());
		}
	}

	@Override
	public void channelQueryOrder(PayWay payWay, String orderNumber, Activity activity) {
		
	}

	@Override
	public void carrierCancelOrder(PayWay payWay, String orderNumber, Activity activity) {
		
	}

}
