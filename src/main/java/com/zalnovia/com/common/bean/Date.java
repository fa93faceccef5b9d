/*
 * Wraps a java.util.Date and offers calendar arithmetic that returns new wrapped instances: day,
 * week and month boundaries, neighbouring days and same-day tests. Every calculation starts from
 * the wrapped date field, copies it into a fresh Calendar with the default time zone and locale,
 * adjusts it and wraps the result, so none of these methods changes the instance itself. Day
 * comparisons go through DateUtil formatting with a yyyy-MM-dd pattern.
 */
package com.zalnovia.com.common.bean;

import com.zalnovia.com.utils.DateUtil;

import java.text.ParseException;
import java.util.Calendar;

public class Date extends java.util.Date {

    /**
     * Source of all calculations and of equals; the inherited millisecond value is set only once,
     * in the constructor.
     */
    java.util.Date date;

    /**
     * Passing null throws a NullPointerException from getTime before anything is stored.
     */
    public Date(java.util.Date date) {
        super(date.getTime());
        this.date = date;
    }

    /**
     * Equal only to another instance of this class whose wrapped dates are equal; a plain
     * java.util.Date argument never matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Date) {
            return date.equals(((Date) obj).date);
        }
        return false;
    }

    /**
     * Compares calendar days as formatted yyyy-MM-dd strings, so two times on the same day match
     * whatever their hour.
     */
    public boolean sameDay(Date otherDay) {
        String day1 = DateUtil.formatDate(this, "yyyy-MM-dd");
        String day2 = DateUtil.formatDate(otherDay, "yyyy-MM-dd");
        if (day1.equals(day2)) {
            return true;
        }
        return false;
    }

    /**
     * Formats now with a date-only pattern and parses it back to drop the time of day, so a time
     * earlier today does not count as before today.
     */
    public boolean beforeToday() throws ParseException {
        String todayStr = DateUtil.formatDate(new java.util.Date(), "yyyy-MM-dd");
        java.util.Date today = DateUtil.getDate(todayStr, "yyyy-MM-dd");
        return date.before(today);
    }

    public boolean beforeDate(java.util.Date day) throws ParseException {
        return date.before(day);
    }

    public Date beginningOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return new Date(calendar.getTime());
    }

    public Date endOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return new Date(calendar.getTime());
    }

    public Date previousDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return new Date(calendar.getTime());
    }

    public Date nextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return new Date(calendar.getTime());
    }

    public Date firstDayOfTheWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves to the locale's first weekday within the current week.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return new Date(calendar.getTime());
    }

    public Date lastDayOfTheWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Picks the weekday just before the first weekday, wrapping from 1 to 7. With SUNDAY (1)
        // first: (1+5)%7+1 = 7, SATURDAY; with MONDAY (2) first: 7%7+1 = 1, SUNDAY.
        calendar.set(Calendar.DAY_OF_WEEK, (calendar.getFirstDayOfWeek() + 5) % 7 + 1);
        return new Date(calendar.getTime());
    }

    public Date firstDayOfLastWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Shifts by a week first, then picks the weekday inside that week.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return new Date(calendar.getTime());
    }

    public Date lastDayOfLastWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        calendar.set(Calendar.DAY_OF_WEEK, (calendar.getFirstDayOfWeek() + 5) % 7 + 1);
        return new Date(calendar.getTime());
    }

    public Date firstDayOfNextWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return new Date(calendar.getTime());
    }

    public Date lastDayOfNextWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.set(Calendar.DAY_OF_WEEK, (calendar.getFirstDayOfWeek() + 5) % 7 + 1);
        return new Date(calendar.getTime());
    }

    public Date firstDayOfTheMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public Date lastDayOfTheMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum reflects the month's real length, for example 30 for April.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public Date firstDayOfLastMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public Date lastDayOfLastMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The month is shifted before the day is set; from March 31 the add clamps to the last day
        // of February, whose actual maximum is then 28 or 29.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public Date firstDayOfNextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public Date lastDayOfNextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return new Date(calendar.getTime());
    }

    public boolean isToday() {
        return sameDay(new Date(new java.util.Date()));
    }

    public boolean isTomorrow() {
        // Compares against the day after the current day.
        return sameDay(new Date(new java.util.Date()).nextDay());
    }

    /**
     * Moves back num days; a negative num moves forward.
     */
    public Date beforeDay(int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -num);
        return new Date(calendar.getTime());
    }

}
