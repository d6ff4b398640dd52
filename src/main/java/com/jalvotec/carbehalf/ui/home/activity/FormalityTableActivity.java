/*
 * Form screen with three date fields sharing one year-month-day picker. initEventAndData builds
 * the picker, and each tap on a date field shows it with that field as its target view; the
 * selection callback casts the view back and fills it with the formatted date. The submit button
 * and the right toolbar view are bound but get no handler in this class.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateFormatUtil;
import unnamed.EmptyPresenter;
import unnamed.EmptyView;
import com.bigkoo.pickerview.TimePickerView;

public class FormalityTableActivity extends ToolbarActivity<EmptyPresenter> implements EmptyView {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    @BindView(R.id.duration_of_insurance)
    TextView mDurationOfInsurance;
    @BindView(R.id.drive_license_time)
    TextView mDriveLicenseTime;
    @BindView(R.id.drive_licence_date)
    TextView mDriveLicenceDate;
    @BindView(R.id.formality_table_submit)
    Button mFormalityTableSubmit;
    /**
     * Created in initTimePicker; onViewClicked assumes it already exists.
     */
    private TimePickerView timePicker;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_formality_table;
    }

    @Override
    protected void initEventAndData() {
        initTimePicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.formality_table);
    }

    @Override
    public void showError(String msg) {

    }


    @OnClick({R.id.drive_licence_date, R.id.drive_license_time, R.id.duration_of_insurance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drive_licence_date:
                // show passes the tapped field through to onTimeSelect as v.
                timePicker.show(mDriveLicenceDate);
                break;
            case R.id.drive_license_time:
                timePicker.show(mDriveLicenseTime);
                break;
            case R.id.duration_of_insurance:
                timePicker.show(mDurationOfInsurance);
                break;
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Months are zero-based, so the range runs from January 1 seventy years back to December
        // 28 of the current year; for year Y that is Y−70 to Y.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        startDate.set(year - 70, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(year, 11, 28);
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view given to show, which is always one of the three TextViews here, so
                // the cast holds.
                TextView textView = (TextView) v;
                textView.setText(DateFormatUtil.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

    }
}
