/*
 * Provides one RecyclerView row type that shows a day counted forward from today, with its weekday
 * label and day of month. The row position is the day offset: position 0 is today, 1 is tomorrow,
 * and so on. The static helpers apply that offset to the current Calendar time. The holder reads
 * the selection flag for the position and switches the check state and text colours to match.
 */
package com.evmeza.ui.activity.person.interview.delegate;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.recycleviewbase.BaseDelegate;
import com.evmeza.base.recycleviewbase.BaseViewHolder;
import com.evmeza.databinding.AaitemWeekBinding;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WeekDelegate extends BaseDelegate {
    /**
     * Rebound on every bind, so it holds whichever row was bound last, not one binding per row.
     */
    AaitemWeekBinding binding;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.aaitem_week;
    }

    @Override
    public View getItemView(ViewGroup parent, int viewType) {
        return super.getItemView(parent, viewType);
    }

    @Override
    public int getItemViewType(Object data, int position) {
        return 0; // no differential view
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the single layout from getLayoutId, since every item reports view type 0.
        return new WeekPricesHolder(parent, getItemView(parent, viewType));
    }

    public class WeekPricesHolder extends BaseViewHolder {

        public WeekPricesHolder(ViewGroup parent, View itemView) {
            super(parent, itemView);
        }

        public WeekPricesHolder(ViewGroup parent, View itemView, int viewType) {
            super(parent, itemView, viewType);
        }

        @Override
        public void findViews() {

        }

        @Override
        public void onBindViewHolder(Object item, SparseBooleanArray selectItems, int position) {
            // SparseBooleanArray returns false for positions never stored, so unmarked rows render
            // as unselected.
            boolean select = selectItems.get(position);
            binding= DataBindingUtil.bind(itemView);

            if (select) {
                binding.tagbg.setChecked(true);
                binding.textWeek.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.white));
                binding.textDay.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.white));
            } else {
                binding.tagbg.setChecked(false);
                binding.textWeek.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.black));
                binding.textDay.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.black));
            }
            binding.textWeek.setText(""+getWeek(position));
            // Position 0 gets a fixed label in place of the day number.
            if (position == 0) {
                binding.textDay.setText( "今天");
            } else {
                binding.textDay.setText(""+getDay(position));
            }
            // The log value is the start-of-day timestamp for this row's offset, computed with the
            // default zone.
            Log.e("onBindViewHolder", "select" + select + getStartTimeOfDay(position, null));
            super.onBindViewHolder(item, selectItems, position);
        }
    }

    public static String getWeek(int position) {
        String week = "";
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year, so any offset gives a valid date.
        calendar.add(Calendar.DATE, position);
        // DAY_OF_WEEK is always one of the seven constants, so one case always matches.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "周日";
                break;

            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
        }
        return week;
    }

    public static int getDay(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, position);
        // With today the 31st of a 31-day month, position 1 gives 1.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 获取时间戳毫秒
     */
    public static long getMills(int position) {
        // Keeps the current time of day, so the result is now plus the offset in whole days, not
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, position);
        long mills = calendar.getTimeInMillis();//毫秒
        return mills;
    }

    private long getStartTimeOfDay(long dateTime, String tz) {
        // The first argument is taken as a day offset and turned into a timestamp before rounding.
        dateTime = getMills((int) dateTime);
        TimeZone timeZone = TimeZone.getTimeZone(
                TextUtils.isEmpty(tz) ? "GMT+8" : tz);
        // Worked example with 100000000 ms: the remainder 13600000 leaves 86400000 (UTC midnight),
        // and subtracting the GMT+8 raw offset of 28800000 gives 57600000.
        long startTime = dateTime - (dateTime % TimeUnit.DAYS.toMillis(1)) - timeZone.getRawOffset();
        return startTime;
    }
}
