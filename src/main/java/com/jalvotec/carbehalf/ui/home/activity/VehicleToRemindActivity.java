/*
 * Lets the user set three vehicle reminder dates and a next-service mileage, and shows the saved
 * values. On creation it shows a loading dialog and asks the presenter for the user's expiration
 * records; showExpirationTimes fills the text views and hides the dialog. Tapping one of three
 * date fields opens one shared date picker for that view and records a remind type of 1, 2 or 3.
 * The picker callback writes the chosen date into that view and saves it under that type. The
 * mileage row opens a dialog whose input plus 5000 is saved, and a successful action reported to
 * onActionResult fetches the records again.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.ExpirationTimeBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.DateFormatUtil;
import unnamed.KilometerDialog;
import com.bigkoo.pickerview.TimePickerView;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.VehicleToRemindContract;
import unnamed.VehicleToRemindPresenter;

public class VehicleToRemindActivity extends ToolbarActivity<VehicleToRemindPresenter> implements VehicleToRemindContract.VehicleToRemindView {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.txt_user)
    TextView mTxtUser;
    @BindView(R.id.txt_car_number)
    TextView mTxtCarNumber;
    @BindView(R.id.txt_vehicle_register)
    TextView mTxtVehicleRegister;
    @BindView(R.id.txt_driving_licence_date)
    TextView mTxtDrivingLicenceDate;
    @BindView(R.id.txt_insurance_date)
    TextView mTxtInsuranceDate;
    @BindView(R.id.txt_vehicle_register_show)
    TextView mTxtVehicleRegisterShow;
    @BindView(R.id.txt_kilometer)
    TextView mTxtKilometer;
    private TimePickerView datePicker;

    /**
     * Last picked date as formatted by DateFormatUtil, read by saveRemindDate; the local Calendar
     * of the same name in initDatePicker shadows it there.
     */
    private String selectedDate;
    /**
     * Which reminder the shared picker is editing: 1 for the vehicle register field, 2 for the
     * driving licence field, 3 for the insurance field, set in onViewClicked when a field is
     * tapped.
     */
    private int remindType = 1;
    private KilometerDialog kilometerDialog;
    /**
     * Trimmed text from the kilometer dialog; nextCheckKm is derived from it by adding 5000.
     */
    private String kilometerInput;
    private int nextCheckKm;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_to_remind;
    }

    @Override
    protected void initEventAndData() {

        initDatePicker();

    }

    /**
     * Opens this screen with no extras; everything it shows is fetched for the current user id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VehicleToRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.title_vehicle_to_remind);
        // The loading dialog stays up until showExpirationTimes or showError hides it.
        showDialog();
        // 请求获取提醒数据
        mPresenter.fetchExpirationTimes(UserInfoHelper.getUserId());
    }

    /**
     * One picker serves all three date fields and shows year, month and day only. Calendar months
     * are zero-based, so for current year Y the range runs from 1 January of Y-70 to 28 December
     * of Y+70, and the initial selection is today.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        startDate.set(currentYear - 70, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, 11, 28);
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker hands back the view it was shown for, so this one callback updates
                // whichever date field was tapped.
                TextView tv = ((TextView) v);
                VehicleToRemindActivity.this.selectedDate = DateFormatUtil.formatDate(date);
                tv.setText(VehicleToRemindActivity.this.selectedDate);
                // Saved under the remindType that was set when the field was tapped.
                saveRemindDate();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * 保存提醒的时间
     */
    private void saveRemindDate() {
        // The request is keyed by the user id and the remind type; type 1 sends the date as
        // start_time through saveStartTime, types 2 and 3 send it as end_time through saveEndTime.
        Map<String, Object> paras = new HashMap<>();
        paras.put("id", UserInfoHelper.getUserId());
        paras.put("remind_type_id", remindType);
        if (remindType == 1) {
            paras.put("start_time", selectedDate);
            mPresenter.saveStartTime(paras);
        } else {
            paras.put("end_time", selectedDate);
            mPresenter.saveEndTime(paras);
        }
    }

    /**
     * Sends the derived nextCheckKm, not the raw input.
     */
    private void saveKilometer() {
        Map<String, Object> paras = new HashMap<>();
        paras.put("id", UserInfoHelper.getUserId());
        paras.put("next_check_km", nextCheckKm);
        mPresenter.saveNextCheckKm(paras);
    }

    @Override
    public void showError(String msg) {
        // Hides the loading dialog so a failed fetch does not leave it on screen.
        hideDialog();
        ToastUtils.showFailure(msg);
    }

    @OnClick({R.id.txt_vehicle_register, R.id.txt_driving_licence_date, R.id.txt_insurance_date, R.id.lyt_kilometer})
    public void onViewClicked(View view) {
        // The picker is shown before remindType is set; this order is harmless because the type is
        // read only later, when a date is chosen.
        switch (view.getId()) {
            case R.id.txt_vehicle_register:
                datePicker.show(mTxtVehicleRegister);
                remindType = 1;
                break;
            case R.id.txt_driving_licence_date:
                datePicker.show(mTxtDrivingLicenceDate);
                remindType = 2;
                break;
            case R.id.txt_insurance_date:
                datePicker.show(mTxtInsuranceDate);
                remindType = 3;
                break;
            case R.id.lyt_kilometer:
                showKilometerDialog();
                break;
        }
    }

    @Override
    public void onActionResult(boolean isSuccess, String msg) {
        // The message is shown for both outcomes; only success triggers a refetch, which refreshes
        // the displayed dates and mileage.
        ToastUtils.showReusableToast(msg);
        if (isSuccess) {
            // 重新提取到期时间和公里数
            mPresenter.fetchExpirationTimes(UserInfoHelper.getUserId());
        }

    }

    /**
     * 展示到期时间
     */
    @Override
    public void showExpirationTimes(ResultListBean<ExpirationTimeBean> object) {
        hideDialog();
        // Type 1 fills the separate display view rather than the tappable register field, while
        // types 2 and 3 overwrite their own tappable fields. Any record with a non-zero
        // next_check_km sets the mileage text, so the last such record wins. A null or empty list
        // leaves every view unchanged.
        if (object.data != null && object.data.size() > 0) {
            for (int i = 0; i < object.data.size(); i++) {
                if (object.data.get(i).remind_type_id == 1) {
                    mTxtVehicleRegisterShow.setText(object.data.get(i).end_time);
                }
                if (object.data.get(i).remind_type_id == 2) {
                    mTxtDrivingLicenceDate.setText(object.data.get(i).end_time);
                }
                if (object.data.get(i).remind_type_id == 3) {
                    mTxtInsuranceDate.setText(object.data.get(i).end_time);
                }
                if (object.data.get(i).next_check_km != 0) {
                    mTxtKilometer.setText("" + object.data.get(i).next_check_km);
                }
            }
        }
    }

    /**
     * 展示输入里程数的对话框
     */
    public void showKilometerDialog() {
        // Created once on first use and reused for later taps.
        if (kilometerDialog == null) {
            kilometerDialog = new KilometerDialog(this, kilometerDialogListener);
        }
        kilometerDialog.show();
    }

    private View.OnClickListener kilometerDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_set_kilometer:
                    // The dialog closes whatever was entered; empty input saves nothing. For
                    // example, entering 12000 gives nextCheckKm 17000.
                    kilometerDialog.hide();
                    kilometerInput = kilometerDialog.editKilometer.getText().toString().trim();
                    if (!kilometerInput.isEmpty()) {
                        nextCheckKm = Integer.parseInt(kilometerInput) + 5000;
                        saveKilometer();
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
