package com.brivelin.tool.coolmaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.StartHardwareListener;
import unnamed.ConfirmListener;
import unnamed.GetPointsListener;

public class PromptActivity extends MyActivity {

	private boolean ready;
	private TextView titleText;
	private TextView subtitleText;
	private TextView hintText;
	private Button actionButton;

	public static void setReady(PromptActivity activity, boolean ready) {
		activity.ready = ready;
	}

	public static boolean isReady(PromptActivity activity) {
		return activity.ready;
	}

	public static TextView getTitleText(PromptActivity activity) {
		return activity.titleText;
	}

	public static TextView getSubtitleText(PromptActivity activity) {
		return activity.subtitleText;
	}

	public static TextView getHintText(PromptActivity activity) {
		return activity.hintText;
	}

	public static Button getActionButton(PromptActivity activity) {
		return activity.actionButton;
	}

	public static void open(Context context, int tag) {
		context.startActivity(new Intent(context, PromptActivity.class).putExtra("TAG", tag));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prompt);

		int flag = getIntent().getIntExtra("TAG", -1);
		if (flag == -1) {
			finish();
			return;
		}

		titleText = findViewById(R.id.titleText);
		subtitleText = findViewById(R.id.subtitleText);
		hintText = findViewById(R.id.hintText);
		actionButton = findViewById(R.id.actionButton);

		switch (flag) {
		case 0:
			titleText.setText("立即启动“");
			subtitleText.setText("硬件降温”");
			hintText.setText("提升降温效果");
			actionButton.setText("立即启动");
			actionButton.setOnClickListener(new StartHardwareListener(this));
			break;
		case 1:
			titleText.setText("恭喜您，已成功启动“");
			subtitleText.setText("硬件降温");
			hintText.setText("”");
			actionButton.setText("我知道了");
			actionButton.setOnClickListener(new ConfirmListener(this));
			HardwareActivity.markStarted(activity);
			break;
		case 2:
		case 3:
			// TAG = 3 为试用结束
			if (flag == 2) {
				titleText.setText("亲，免费获取");
				subtitleText.setText("50积分");
				hintText.setText("可激活此功能");
			} else {
				titleText.setText("试用结束，免费获取");
				subtitleText.setText("50积分");
				hintText.setText("永久激活");
			}
			if (HardwareActivity.getFreeTimes(this) == -1) {
				titleText.setText("已升级，请重新获取");
				subtitleText.setText("50积分");
				hintText.setText("激活");
			}
			actionButton.setText("获取积分激活");
			actionButton.setOnClickListener(new GetPointsListener(this));
			break;
		}
	}
}
