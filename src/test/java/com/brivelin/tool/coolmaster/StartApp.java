/*
 * Native graphics mode makes drawing the launched decor view into an ARGB bitmap produce real
 * pixels. The text dump walks the view tree depth first, each parent before its children.
 */
package com.brivelin.tool.coolmaster;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Starts the app from its launcher: mvn -q test -Dtest=StartApp
// writes the main screen to target/main-screen.png and prints its texts.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
		// The size comes from the laid-out decor view; a width or height of 0 would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(bitmap));
		// PNG is lossless, so the quality argument 100 is ignored; the target folder that Maven
		// builds into must already exist.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
		print(screen);
	}

	static void print(View view) {
		// isShown is false under an invisible or gone ancestor, so hidden texts are not printed.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		// The ViewGroup check sits in the loop condition, so a leaf view simply runs no
		// iterations.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
