package com.brivelin.tool.coolmaster;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c2dm.androida.os.pobnxc;
import com.c2dm.androida.poafxc;
import com.feiwo.view.FwInterstitialManager;

import unnamed.Analytics;
import unnamed.LogUtil;
import unnamed.UpdateCheckTask;
import unnamed.CoolHandler;
import unnamed.ActionButtonListener;
import unnamed.StartClickListener;
import unnamed.HelpClickListener;
import unnamed.CoolThread;
import unnamed.BatteryReceiver;
import unnamed.ToastUtil;
import unnamed.AppEnv;
import unnamed.Util;

public class MainActivity extends MyActivity {

	public MainActivity() {
		coolingMessage = "正在散热中，请勿关闭!";
		lowRateMin = 12;
		lowRateMax = 15;
		highRateMin = 20;
		highRateMax = 24;
	}
 
	public static final int[] iconIds = { R.drawable.icon_butterfly, R.drawable.icon_dog, R.drawable.icon_butterflies, R.drawable.icon_fox, R.drawable.icon_other, R.drawable.icon_pandas, R.drawable.icon_rabbit, R.drawable.icon_squirrel, R.drawable.icon_koala, R.drawable.icon_otter };

	private int lastIconIndex = -1;

	public static final String logTag = MainActivity.class.getSimpleName();

	private final String coolingMessage;
	public static int baseLimit;

	private final int lowRateMin;
	private final int lowRateMax;
	private final int highRateMin;
	private final int highRateMax;

	private boolean cooling;
	private boolean pendingShow;

	private int targetValue;
	private int coolPercent;
	private int coolAmount;
	private int coolDuration;
	private int progress;
	private int ticks;
	public static int showCount = 0;

	private Button actionButton;
	private View statusView;
	private TextView statusText;
	private View spinner;
	private RelativeLayout startLayout;
	private View hundredsView;
	private View tensView;
	private View onesView;
	private TextView messageText;
	private LinearLayout resultLayout;
	private View gaugeLeft;
	private View gaugeRight;
	private Button helpButton;

	private Drawable[] digitDrawables;
	private Drawable[] statusDrawables;

	private BatteryReceiver batteryReceiver;
	public Handler handler;

	private void initState() {
	}

	private void initHandler() {
		handler = new CoolHandler(this);
	}

	private void initViews() {

		digitDrawables = new Drawable[10];
		digitDrawables[0] = getResources().getDrawable(R.drawable.number_0);
		digitDrawables[1] = getResources().getDrawable(R.drawable.number_1);
		digitDrawables[2] = getResources().getDrawable(R.drawable.number_2);
		digitDrawables[3] = getResources().getDrawable(R.drawable.number_3);
		digitDrawables[4] = getResources().getDrawable(R.drawable.number_4);
		digitDrawables[5] = getResources().getDrawable(R.drawable.number_5);
		digitDrawables[6] = getResources().getDrawable(R.drawable.number_6);
		digitDrawables[7] = getResources().getDrawable(R.drawable.number_7);
		digitDrawables[8] = getResources().getDrawable(R.drawable.number_8);
		digitDrawables[9] = getResources().getDrawable(R.drawable.number_9);

		statusDrawables = new Drawable[3];		                                                                                                                                                                                   
		statusDrawables[0] = getResources().getDrawable(R.drawable.status_light_off); 
		statusDrawables[1] = getResources().getDrawable(R.drawable.status_light_on);
		statusDrawables[2] = getResources().getDrawable(R.drawable.status_light_cooling);

		actionButton = findViewById(R.id.actionButton);

		if (!(isAnzhi() || isDateValid())) {
			actionButton.setVisibility(View.GONE);
		} else {
            actionButton.setOnClickListener(new ActionButtonListener(this));
		}

		statusView = findViewById(R.id.status);
		statusText = findViewById(R.id.statusText);
		spinner = findViewById(R.id.spinner);
		spinner.setVisibility(View.INVISIBLE);

		startLayout = findViewById(R.id.startLayout);
		startLayout.setOnClickListener(new StartClickListener(this));
		hundredsView = findViewById(R.id.hundreds);
		tensView = findViewById(R.id.tens);
		onesView = findViewById(R.id.ones);
		messageText = findViewById(R.id.messageText);
		resultLayout = findViewById(R.id.resultLayout);
		resultLayout.setVisibility(View.GONE);
		gaugeLeft = findViewById(R.id.gaugeLeft);
		gaugeRight = findViewById(R.id.gaugeRight);

		helpButton = findViewById(R.id.help);
		helpButton.setOnClickListener(new HelpClickListener(this));

		baseLimit = 300;

		if (getCoolTime(activity) > 0) {
			if (getHardwareTime(activity) > 0) {
				messageText.setText("已开启散热功能，无需重新开启");
			} else {
				messageText.setText("未开启硬件散热，可进一步散热");
			}
			statusView.setBackgroundDrawable(statusDrawables[2]);
			statusText.setText("已开启散热功能");
		} else {
			updateTemperature(baseLimit, 0);
			statusView.setBackgroundDrawable(statusDrawables[0]);
			statusText.setText("未开启散热功能");
		}
	}

    private void beginCool() {

		cooling = true;
		startLayout.setEnabled(false);
		targetValue = baseLimit;
		coolPercent = 0;

		if (getHardwareTime(activity) > 0) {
			coolPercent = Util.random(highRateMin, highRateMax);
		} else {
			coolPercent = Util.random(lowRateMin, lowRateMax);
		}

		coolAmount = targetValue * coolPercent / 100;
		coolDuration = coolAmount * 20 + 7000;
		progress = 0;
		ticks = 0;

		startLayout.setVisibility(View.GONE);
		spinner.setVisibility(View.VISIBLE);
		RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		spinner.startAnimation(animation);
		statusText.setText("正在散热中...");
		messageText.setText("已为您的手机累计散热：");
		gaugeLeft.setBackgroundDrawable(digitDrawables[0]);
		gaugeRight.setBackgroundDrawable(digitDrawables[0]);
		resultLayout.setVisibility(View.VISIBLE);

		handler.sendEmptyMessage(CoolHandler.BLINK);

		new CoolThread(this).start();
	}

    private void resetCool() {

		statusView.setBackgroundDrawable(statusDrawables[0]);
		statusText.setText("未开启散热功能");
		resultLayout.setVisibility(View.GONE);
		saveCoolTime(activity,0);
		savePercent(activity, 100);
		updateTemperature(baseLimit,0);
	}

    private void updateTemperature(int value, long time) {

		hundredsView.setBackgroundDrawable(digitDrawables[value / 100]);
		tensView.setBackgroundDrawable(digitDrawables[(value / 10) % 10]);
		onesView.setBackgroundDrawable(digitDrawables[value % 10]);

		if (!cooling && getCoolTime(activity) == 0) {
			if (value < 200) {
				messageText.setText("温度较低，无需散热");
			} else if (value < 300) {
				messageText.setText("温度适中，可继续散热");
			} else if (value < 400) {
				messageText.setText("温度较高，请立即散热");
			} else if (value < 500) {
				messageText.setText("温度很高，请立即散热");
			} else if (value < 650) {
				messageText.setText("温度过高，急需散热");
			} else {
				messageText.setText("温度极高，请立刻关机并取出电池");
			}
		}
	}

    public static boolean isVersionUpdated(Context context) {
		boolean result = false;
		try {
			if (!isBrivelinChannel(context)) {
				return false;
			}
			int currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			int lastVersion = prefs.getInt("VERSION_CODE", 0);
			prefs.edit().putInt("VERSION_CODE", currentVersion).commit();
			result = lastVersion < currentVersion;
			if (result) {
				LogUtil.log(logTag, "version update");
			} else {
				LogUtil.log(logTag, "version new");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static boolean isBrivelinChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			String channel = info.metaData.getString("UMENG_CHANNEL");
			if (channel != null && (channel.equals("brivelin"))) {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	// 2015 年 4 月 24 日 18 时起返回 true
	public static boolean isDateValid() {
		int y = Util.getYear();
		int M = Util.getMonth();
		int d = Util.getDay();
		int h = Util.getHour();

		return (y >= 2015)
				&& (y != 2015 || M >= 4)
				&& (y != 2015 || M != 4 || d >= 24)
				&& (y != 2015 || M != 4 || d != 24 || h >= 18);
	}

	public static boolean isAnzhi() {
		return AppEnv.channel != null && (AppEnv.channel.equals("anzhi"));
	}
 


	public static long getCoolTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("time", 0);
	}

	public static void saveCoolTime(Context context, long time) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("time", time).commit();
	}

	public static long getHardwareTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("hardware", 0);
	}

	public static void saveHardwareTime(Context context, long time) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("hardware", time).commit();
	}

	public static int getPercent(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("percent", 0);
	}

	public static void savePercent(Context context, int percent) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("percent", percent).commit();
	}

	@Override
	public void onBackPressed() {
		if (cooling) {
			ToastUtil.show(activity, coolingMessage);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AppEnv.init(this);

		if (isVersionUpdated(this)) {
			if (HardwareActivity.isEnabled(this)) {
				HardwareActivity.setEnabled(this,false);
				HardwareActivity.reset(this);
			}
			saveCoolTime(activity,0);
			saveHardwareTime(this,0);
		}

		poafxc.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		pobnxc.getInstance(this).sdewxl();
		FwInterstitialManager.init(this, "YOUR_FEIWO_KEY");

		SharedPreferences preferences = getSharedPreferences("update", Context.MODE_PRIVATE);
		if (preferences.getInt("index", 0) != 1) {
			preferences.edit().putInt("index", 1).commit();
		} else {
			new Handler().post(new UpdateCheckTask(this));
		}

		initState();
		initHandler();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pobnxc.getInstance(this).sdevxl();
	}

	@Override
	protected void onResume() {
		super.onResume();

		long time = getCoolTime(activity);
		if (time > 0) {
			long totalTime = 0;
			if (getHardwareTime(activity) > 0) {
				totalTime = 10 * 60 * 1000;
			} else {
				totalTime = 5 * 60 * 1000;
			}

			long leftTime = totalTime - (System.currentTimeMillis() - time);
			if (leftTime <= 0) {
				resetCool();
			} else {
				long leftPercent = leftTime * getPercent(activity) / totalTime;
				float leftLimit = (float) (100 - leftPercent) * baseLimit / 100.0f;
				updateTemperature((int) leftLimit,0);
			}
		}

		long hardwareTime = getHardwareTime(activity);
		if (hardwareTime > 0) {
			if (System.currentTimeMillis() - hardwareTime >= 60 * 60 * 1000) {
				saveHardwareTime(activity,0);
			}
		}

		if (batteryReceiver == null) {
			batteryReceiver = new BatteryReceiver(this);
		}
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, filter);

		if (pendingShow) {
			pendingShow = false;
			showCount++;
			Analytics.onEvent(this, "onClickHelpNetOK");
			Analytics.onEvent(this, "onClickHelpNetOK" + showCount);
			LogUtil.log(logTag, "展示成功");

			int iconIndex;
			do {
				iconIndex = Util.random(0, 9);
            } while (iconIndex == lastIconIndex);
			lastIconIndex = iconIndex;
			try {
				actionButton.setBackgroundResource(iconIds[lastIconIndex]);
			} catch (Exception e) {
			}
		} else {
			try {
				actionButton.setBackgroundResource(R.drawable.helpbtn);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public static int getTicks(MainActivity activity) {
		return activity.ticks;
	}

	public static void setTicks(MainActivity activity,int ticks) {
		activity.ticks = ticks;
	}

	public static int getTargetValue(MainActivity activity) {
		return activity.targetValue;
	}

	public static int getCoolPercent(MainActivity activity) {
		return activity.coolPercent;
	}

	public static int getProgress(MainActivity activity) {
		return activity.progress;
	}

	public static void setProgress(MainActivity activity, int progress) {
		activity.progress = progress;
	}

	public static int getCoolAmount(MainActivity activity) {
		return activity.coolAmount;
	}

	public static int getCoolDuration(MainActivity activity) {
		return activity.coolDuration;
	}

	public static void updateTemperatureOf(MainActivity activity,int value, long time) {
		activity.updateTemperature(value, time);
	}

	public static View getGaugeLeft(MainActivity activity) {
		return activity.gaugeLeft;
	}

	public static View getGaugeRight(MainActivity activity) {
		return activity.gaugeRight;
	}

	public static Drawable[] getDigitDrawables(MainActivity activity) {
		return activity.digitDrawables;
	}

	public static void beginCooling(MainActivity activity) {
		activity.beginCool();
	}
	
	public static void resetCooling(MainActivity activity) {
		activity.resetCool();
	}

	public static boolean isCooling(MainActivity activity) {
		return activity.cooling;
	}

	public static void setCooling(MainActivity activity,boolean cooling) {
		activity.cooling = cooling;
	}

	public static View getSpinner(MainActivity activity) {
		return activity.spinner;
	}

	public static RelativeLayout getStartLayout(MainActivity activity) {
		return activity.startLayout;
	}

	public static TextView getStatusText(MainActivity activity) {
		return activity.statusText;
	}

	public static View getStatusView(MainActivity activity) {
		return activity.statusView;
	}

	public static Drawable[] getStatusDrawables(MainActivity activity) {
		return activity.statusDrawables;
	}

	public static void setPendingShow(MainActivity activity, boolean pendingShow) {
		activity.pendingShow = pendingShow;
	}

	public static Button getActionButton(MainActivity activity) {
		return activity.actionButton;
	}
}
