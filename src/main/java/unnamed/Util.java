/*
 * Static helpers that give an inclusive random integer and the current year, month, day and hour
 * from the default calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.Random;

public class Util {

	private static final Random random = new Random();

	// min 与 max 都可能返回
	public static int random(int min, int max) {
		// nextInt needs a positive bound, so max must not be below min; random(1, 3) calls
		// nextInt(3) and yields 1, 2 or 3.
		return min + random.nextInt(max - min + 1);
	}

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMonth() {
		// Calendar months start at 0, so the added 1 makes January return 1.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
}
