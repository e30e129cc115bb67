/*
 * Shows a year-month-day picker limited to a given range, writes the chosen day into a TextView,
 * and keeps its millisecond time for getmilsls.
 */
package com.evmeza.utils.pckerview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择：选中后把"yyyy-MM-dd"写进TextView，并记下所选日期的毫秒时间戳
 */
public class PickerViewManage {
    /**
     * Is 0 until a date is picked, and each pick overwrites it.
     */
    private long milsls;

    /**
     * startDate/endDate 格式 "yyyy-MM-dd HH:mm"，为可选日期的范围
     */
    public void initTimePickerViewDay(Activity activity, final TextView tv, String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar start = Calendar.getInstance();
        // Both bounds default to now, so an unparsable bound leaves that end of the range at the
        // current time.
        Calendar end = Calendar.getInstance();
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The listener runs when a date is confirmed, and only then updates the TextView and the
        // timestamp.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                milsls = date.getTime();
                tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(start, end)
                .build().show();
    }

    /**
     * 所选日期的毫秒时间戳
     */
    public long getmilsls() {
        return milsls;
    }
}
