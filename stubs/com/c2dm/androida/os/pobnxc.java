// Stand-in for an ad SDK's offer wall: plain. Points start at 0; only a test's awardPoints gives any.
package com.c2dm.androida.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class pobnxc {

	private final Context context;
	private final SharedPreferences points;

	private pobnxc(Context context) {
		this.context = context;
		points = context.getSharedPreferences("offer_wall", Context.MODE_PRIVATE);
	}

	public static pobnxc getInstance(Context context) {
		return new pobnxc(context);
	}

	public void sdewxl() {
	}

	public void sdevxl() {
	}

	public void showOffers() {
		Toast.makeText(context, "积分墙：当前积分 " + queryPoints(), Toast.LENGTH_SHORT).show();
	}

	public int queryPoints() {
		return points.getInt("points", 0);
	}

	public void spendPoints(int amount) {
		points.edit().putInt("points", queryPoints() - amount).commit();
	}

	public void awardPoints(int amount) {
		points.edit().putInt("points", queryPoints() + amount).commit();
	}
}
