package com.brivelin.tool.coolmaster;

import android.app.Activity;

import unnamed.Analytics;
import unnamed.AppEnv;

public class MyActivity extends Activity {

	protected final String className = getClass().getSimpleName();

	public Activity activity = this;

	@Override
	protected void onPause() {
		super.onPause();

		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Analytics.onResume(this);
        if(AppEnv.initMark == 0){
            AppEnv.init(this);
        }
	}
}
