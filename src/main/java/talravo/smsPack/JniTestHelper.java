/*
 * Static bridge between native game code and Android payment SDKs. init stores the activity and
 * context, loads three numbers from HttpUtil, then COOL_GetSIM picks a payment channel from the
 * SIM operator code and network type and reports it to native code through GetBuy. Later native
 * calls to setSMS record the item index in SIM_ID. They either handle special indices here or pass
 * the index to selfSms, which dispatches on GameSmS to the SDK object that init created. Results
 * return through the native GetBuy and GeFailure calls, and mHandler shows the exit dialogs and
 * failure toasts on its own thread.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.gamecoolsoft.daysnipe25.CoolTJ1A;
import com.gamecoolsoft.daysnipe25.R;

import java.util.Timer;
import java.util.TimerTask;

public class JniTestHelper {
	/**
	 * Null until init runs; dialogs, toasts and the telephony lookup all read it, so init must
	 * come before any other call.
	 */
	public static Context context=null;
	static Intent intent;// 执行本地系统Intent对象   
	static Activity instance;
	static Intent adIntent;
	public static boolean isWiffData=false;
	
	
	//****************************基本*****************************	
	public static void init(Activity _acty,Context contexts )	
	{
		instance=_acty;
		context=contexts;
		adIntent   =   new Intent(Intent.ACTION_VIEW);
		editLayer = new EditLayer(instance);
		getType();
		// COOL_GetSIM must run after context and instance are assigned, because it reads the
		// telephony service from context and passes instance to Demo. It must also run before the
		// next line, which reads the SIM_TYPE it sets: a SIM_TYPE of 1 gives g_TypeID "11251".
		COOL_GetSIM();
		g_TypeID="1125"+SIM_TYPE;
	}
	
	public native static void exitGame();
	
	// *****************************Platform Const*************************
	public static final String g_GameName = "天天狙击"; // 游戏名
	public static final String g_ChinID = "25"; // 渠道号
	public static final String g_AppID = "11"; // 软件包ID
	public static final String g_Company = "示例游戏工作室"; // 开发商
	public static String g_TypeID ;// 计费点ID
	public static String[] values_inten; // 按键广告推广 属性转换
	/**
	 * getType fills this from the first three strings of HttpUtil.getData(), so the array length
	 * decides how many entries are parsed.
	 */
	public static int g_TypeData[] = new int[3]; // 数据
	public static String g_TypeShotID ="1125";// 计费点默认ID====1125
	/*
	 * 短代数据--- 读取顺序; [0]:描述//[1]:金额 //[2]:计费点 //[3]:imise123 /[4]:xml
	 */
	public static String[][] simStrData = {
		{ "购买10000铜票", "2", "30000846627001",
						"EF5DB4CB5F7A40CFE0430100007F296F", "001" },
		{ "购买20000铜票", "4", "30000846627002",
						"F00DF5BC28DB7078E0430100007F5843", "002"},
		{ "购买30000铜票", "6", "30000846627003",
						"F00DF5BC28DC7078E0430100007F5843", "003" },
		{ "购买80000铜票", "8", "30000846627004",
						"F00DF5BC28DD7078E0430100007F5843", "004" },
		{ "特惠礼包", "0.01", "30000846627008",
						"EF5DB4CB5F7E40CFE0430100007F296F", "005" },
		{ "7天VIP", "6", "30000846627006",
						"FA81AEA228EB49DDE0430100007F8BC8", "006" },
		{ "购买200000铜票", "20", "30000846627005",
						"F00DF5BC28DD7078E0430100007F5843", "007" },
		{ "全部获取", "10", "30000846627007",
						"FA81AEA228EC49DDE0430100007F8BC8", "009" },
		{ "购买300000铜票", "30", "30000846627009",
						"FA81AEA228EC49DDE0430100007F8BC8", "009" } };
	public static final String APPID = "YOUR_APP_ID"; // 3代应用号
	public static final String APPKEY = "YOUR_APP_KEY"; // 3代应用Key
	public static final boolean CMCC_CTC = false;// 是否为订单代收费
	//**************************************************************************
	
	
	//**********Yse demo#################---根据运营商自行选择SDK---####################################
	public static int SIM_ID=0;// 通讯计费点
	/**
	 * Starts equal to China_Mobile_Market and keeps that value if COOL_GetSIM finds a null
	 * operator; selfSms, QuitGame and MoreGames all switch on it.
	 */
	public static int  GameSmS=99;// 通道代码
	public static int SIM_SUCCESS=0;// 成功次数
	/**
	 * Holds CMCC or CUCC after COOL_GetSIM, and its default of 0 already equals CMCC.
	 */
	public static int  SIM_TYPE=0; 
	public static ThreeWoShop mthreeWoShop;
	public static Demo chinaMM;
	// 联网检测状态*************************
	public static final int CMCC = 0;// 移动
	public static final int CUCC = 1;// 联通
	public static final int CTC = 2;// 电信
	public static final int CTNULL = 3;// 未插入卡状态
	
	// 联网检测通道*************************	
	public static final int China_Mobile_Market = 99;// 移动 G网
	public static final int China_Mobile = 100;// 移动 M网
	public static final int China_Unicom = 101;// 联通 
	public static final int China_LoveGame = 102;// 电信天翼空间
	public static final int China_QQGame = 103;// 电信 qq游戏
	public static final int China_Unicom_Online = 104;// 联通 联机
	public static final int China_Dianxin_Tianyi = 105;// 天翼
	
	public static void ExitGameActivity(){
	}
		
	
	//***************需求提示艺术字框(yse)******************
	public static EditLayer editLayer;// 自定义窗体
	/**
	 * Message codes: 0 shows a plain exit confirmation, 1 shows an exit confirmation whose icon
	 * and exit call depend on HttpUtil.getDataInten, and 2 and 3 report failure for SIM_ID and
	 * show a toast. The no-argument Handler binds to the looper of the thread that initializes
	 * this class.
	 */
	public static Handler mHandler = new Handler() {// 处理退出游戏 线程UI
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Dialog alertDialog = new AlertDialog.Builder(context).setMessage(
								"是否确定退出游戏").setPositiveButton(
										"确定",new DialogInterface.OnClickListener() {

											public void onClick(DialogInterface dialog,
														int which) {
												// Native code is told to exit first; killProcess
												// then ends the app, so nothing after it runs.
												exitGame();
												android.os.Process.killProcess(android.os.Process.myPid());
												}
							
			}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {// 动态实现取消按钮的点击事件
						public void onClick(DialogInterface dialog,
								int which) {
						}
				}).create();
			alertDialog.show();
				break;
			case 1:// 按键广告过渡处理
				// The first entry picks the variant: "04" uses icon gg04 and exitGame, "05" uses
				// gg05 and exitApp, and any other value uses gg04 with exitApp.
				values_inten=HttpUtil.getDataInten();
				if (values_inten[0].equals("04")) {
					Dialog alertDialog_over = new AlertDialog.Builder(context)
					.setTitle(" ")
					.setMessage("是否确定退出游戏")
					.setIcon(R.drawable.gg04)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) 
						{
							try { context.startActivity(adIntent); } catch (ActivityNotFoundException e) {}// 无应用打开广告时照常退出
							exitGame();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
				})
					.setNeutralButton("推荐下载",new DialogInterface.OnClickListener() {
						// The negative and neutral buttons have empty handlers, so pressing them
						// only closes the dialog.
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();
					alertDialog_over.show();
				} else if (values_inten[0].equals("05")) {

					Dialog alertDialog_over = new AlertDialog.Builder(context)
					.setTitle(" ")
					.setMessage("是否确定退出游戏")
					.setIcon(R.drawable.gg05)
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try { context.startActivity(adIntent); } catch (ActivityNotFoundException e) {}// 无应用打开广告时照常退出
							exitApp();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							})
					.setNeutralButton("推荐下载",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
							alertDialog_over.show();
						
				} else {

					Dialog alertDialog_over = new AlertDialog.Builder(context)
					.setTitle(" ")
					.setMessage("是否确定退出游戏")
					.setIcon(R.drawable.gg04)
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							try { context.startActivity(adIntent); } catch (ActivityNotFoundException e) {}// 无应用打开广告时照常退出
							exitApp();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
						
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog,
										int which) {
								}
							})
							.setNeutralButton("推荐下载",new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
							alertDialog_over.show();
					}
				break;
				case 2:// 联网失败
					// SIM_ID is the index last stored by setSMS, so the failure is reported for
					// the most recent purchase request.
					GeFailure(SIM_ID);//失败回调
					Toast.makeText(context, "暂时无法购买", 100).show();
				break;
				case 3:// 非移动用户
					GeFailure(SIM_ID);//失败回调
					Toast.makeText(context, "您非移动用户", 100).show();
				break;
			}
		}
	};

	private static void showTipDialog(String titile, String messeage) {
	}
	

	//****************************广告计费*****************************
	public static void COOL_GetSIM() {// 获取注册信息通信卡信息
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		telManager.getSubscriberId();
		int networkType = telManager.getNetworkType();// 联网状态

		// If operator is null, no SDK object is created and GameSmS keeps its default.
		if (operator != null) {
			// Branch order matters: operator codes are tested before network types. For example,
			// "46001" reaches the second branch on any network, while an unlisted code on UMTS
			// also reaches it through the network-type test.
			if (operator.equals("46000")||operator.equals("46002")||operator.equals("46007")||operator.equals("898600")
					) {// 中国移动
				SIM_TYPE = CMCC;
				GameSmS = China_Mobile_Market;
				chinaMM = new Demo(instance);//1 中国移动

				// The code passed to GetBuy tells native code which channel was chosen: 2000 goes
				// with the chinaMM path and 2001 with the ThreeWoShop path.
				GetBuy(2000);
			}else if(operator.equals("46001")||networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA){// 中国联通
						SIM_TYPE = CUCC;
						GameSmS = China_Unicom;
						mthreeWoShop = new ThreeWoShop(context);//联通

						GetBuy(2001);
			}else if (operator.equals("46003")||networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B|| networkType ==TelephonyManager.NETWORK_TYPE_CDMA) {// 中国电信
				// This branch sets the same type, channel and code 2000 as the first branch.
				SIM_TYPE = CMCC;
				GameSmS = China_Mobile_Market;
				chinaMM = new Demo(instance);//2 中国移动

				GetBuy(2000);
				
			}else {// 其他运营商按联通处理
				// Any remaining operator gets the second branch's setup, so a non-null operator
				// always leaves exactly one of chinaMM or mthreeWoShop created.
				SIM_TYPE = CUCC;
				GameSmS = China_Unicom;
				mthreeWoShop = new ThreeWoShop(context);

				GetBuy(2001);
			}
		}
	}
	
	public static void creatSim()
	{
		
	}
	
	public static void setSMS(int Index) {// 计费
		// SIM_ID is stored before the special cases are checked, so even indices 900, 200 and 600
		// replace the value that later callbacks report.
		SIM_ID=Index;
		
		if (Index==900) {//需求提示
			      editLayer.setEdit();
			return;
		}
		
		if (Index==200) {//游戏省流量计费点
		 // The getInertData result decides whether native code receives 200 or 201.
		 if (CoolTJ1A.coolTJ.getInertData())
		  GetBuy(200);//单机可计费
		 else
		  GetBuy(201);//单机不计费
		 return;
		}

		
	    if (Index==600) {//每日签到
			// Each call creates a new Timer, and GetBuy(910) runs on that timer's thread after
			// 2000 ms. The dialog is dismissed at once, before the timer fires.
			Timer myTimer=new Timer();//实例化Timer类，设置间隔时间 
	        myTimer.schedule(
	        		new TimerTask(){
			            public void run()
			            {
			                GetBuy(910);//处理成功
			            }
			    },2000); //设置时间，2000是2秒钟
		    	CoolTJ1A.dialog.dismiss();
		    return;
		}
		
		// Any other index counts as a purchase, and ThreeWoShop reads it as a row of simStrData.
		selfSms();//自有扣费
	}
	static void selfSms() {//自有计费
		// COOL_GetSIM only ever sets 99 or 101, so the other cases apply only if GameSmS is
		// assigned some other way.
		switch(GameSmS)//根据通道代码，选择SDK类型
		{
		case China_Mobile_Market:
			chinaMM.setSmS();// 游戏的中国移动
			break;
		case China_Unicom:// 联通更新方法
			mthreeWoShop.setSmsWo();
			break;
		case China_Dianxin_Tianyi:			
			// Index 4 posts message 3, which reports failure and shows a toast; other indices go
			// to creatSim.
			if (SIM_ID==4) {
				mHandler.sendEmptyMessage(3);
			}else {
				creatSim();
			}
			break;
		case China_Mobile://中国移动M网计费点
			break;
		}
	}

	static void UMeng(int _id){//友盟传递ID
	}
	
	//#######################程序退出############################
	public static void QuitGame(int Index) 
	{
		// On the China_Mobile channel no dialog is shown. Otherwise message 0 is posted so the
		// dialog is built on mHandler's thread.
		if (GameSmS== China_Mobile) {//移动M网
		
			return;
		}	
		
		mHandler.sendEmptyMessage(0);//提示框退出
	}
	//##################更多游戏###########################################
	
		static void MoreGames(){
				intent=new Intent(Intent.ACTION_VIEW);
				// China_Unicom and China_Mobile open nothing; the default case opens the same page
				// as China_Mobile_Market.
				switch(GameSmS)//根据通道代码，选择SDK类型
				{
				case China_Mobile_Market:
					intent.setData(Uri.parse("http://a.10086.cn/pams2/s/s.do?c=211&j=l&sflag=1&mmsg=%E7%A4%BA%E4%BE%8B%E6%B8%B8%E6%88%8F%E5%B7%A5%E4%BD%9C%E5%AE%A4&lnpsgt=all&lnpspn=1&lnpsk=%E6%88%98%E5%9C%B0&lnpsr=1&lnpst=0&cuid=76746991&gId=100001196287305100001908165300002789168&blockId=17317&p=72&lnpsid=48164296c30844d38100d85449978da7"));//更多游戏url
					instance.startActivity(intent);
					break;
				case China_Unicom:
					break;
				case China_LoveGame:
					intent.setData(Uri.parse("http://wapgame.189.cn"));
					instance.startActivity(intent);//启动浏览器访问网页
					break;
				case China_Mobile:
					break;
				default:
					intent.setData(Uri.parse("http://a.10086.cn/pams2/s/s.do?c=211&j=l&sflag=1&mmsg=%E7%A4%BA%E4%BE%8B%E6%B8%B8%E6%88%8F%E5%B7%A5%E4%BD%9C%E5%AE%A4&lnpsgt=all&lnpspn=1&lnpsk=%E6%88%98%E5%9C%B0&lnpsr=1&lnpst=0&cuid=76746991&gId=100001196287305100001908165300002789168&blockId=17317&p=72&lnpsid=48164296c30844d38100d85449978da7"));
					instance.startActivity(intent);
					break;
				}
				
	    }
		
		public static void GOHome(){
		}
	
	
	 /**************count 计费代码**********************************************/
	 public static void getType()
	 {
		 // Parses the first three entries of HttpUtil.getData() into g_TypeData. A non-numeric
		 // entry throws NumberFormatException, which propagates out of init.
		 isWiffData=false;
		 String[] values=HttpUtil.getData();
		 for(int i=0;i<g_TypeData.length;i++){
		    	g_TypeData[i]= Integer.parseInt(values[i]);	
		    }	
	 }
	
		
	/**
	 * These are implemented in native code; each purchase outcome is reported with the SIM_ID
	 * index.
	 */
	public native static void GetBuy(int shopid);
	public native static void GeFailure(int shopid);//失败回调
	public native static void exitApp();//广告退出
	public native static void GetInstallMoney(int moneySum);//获取安装激活所得元宝



}
