// Stand-in for Android-PickerView (not served here): what a builder hands to the picker view it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /**
     * Defaults to 0 here, whereas the library's options pick a default layout by picker type.
     */
    public int layoutRes;
    public CustomListener customListener;
    public Calendar date, startDate, endDate;
    public String textContentTitle = "", textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorTitle = Color.BLACK, textColorConfirm = Color.BLUE, textColorCancel = Color.BLUE;
    public int bgColorTitle = Color.WHITE, bgColorWheel = Color.WHITE;
    public int textSizeTitle = 18;
    public boolean cancelable = true;
}
