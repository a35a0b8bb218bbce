// Stand-in for the outside library class org.amic.util.date.CheckDate, which can't be had; only the members called here.
package org.amic.util.date;

import java.util.Calendar;
import java.util.Date;

public class CheckDate {

	private Calendar calendar = Calendar.getInstance();

	public CheckDate(Date date) {
		calendar.setTime(date);
	}

	/** 1 is January. */
	public CheckDate setMonth(int month) {
		calendar.set(Calendar.MONTH, month - 1);
		return this;
	}

	public CheckDate setDay(int day) {
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return this;
	}

	public Date getDate() {
		return calendar.getTime();
	}
}
