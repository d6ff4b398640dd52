/*
 * Shows the signed-in user's account records for a date range as a paged list. onCreate sets both
 * dates to today and asks the presenter for the first ten rows. Each reply arrives in
 * showAccountDetails, which adds rows to the list or replaces it, depending on loadingMore. One
 * shared date picker edits either date, chosen by pickerTarget, and every pick queries again from
 * offset 0. Scrolling to the end asks for the next page, starting at the number of rows already
 * shown; showError ends a pending load-more so the user can retry.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ListActivity;
import com.jalvotec.carbehalf.model.bean.AccountDetailsBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AccountDetailsContract;
import unnamed.AccountDetailsPresenterImpl;
import unnamed.DateFormatUtil;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bigkoo.pickerview.TimePickerView;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class AccountDetailsActivity extends ListActivity implements AccountDetailsContract.AccountDetailsView {


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (AccountDetailsBean)item);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(AccountDetailsActivity.this);
    }

    private String startDate;
    private String endDate;
    /**
     * Which date label opened the picker: 1 for start, 2 for end. onClickView sets it before
     * showing the picker, and onTimeSelect reads it.
     */
    private int pickerTarget;
    private TimePickerView timePicker;

    /**
     * Offset of the next page, taken from the adapter's row count when a load-more starts.
     */
    private int pageOffset = 0;//分页参数
    private int pageSize = 10;
    /**
     * True from a load-more request until its reply or error. It tells showAccountDetails to
     * append instead of replace, and stops a second request while one is pending.
     */
    private boolean loadingMore = false;//是否是分页加载信息
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_details;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_account_details;
    }

    @Override
    protected void initEventAndData() {
        initDatePicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("账户明细");
        // Both dates start as today in yyyy-MM-dd, so the first query covers a single day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        startDate = df.format(new Date());
        endDate = df.format(new Date());
        txtStartTime.setText(startDate);
        txtEndTime.setText(endDate);

        mRefreshLayout.setEnableRefresh(false);//禁上刷新

        ((AccountDetailsPresenterImpl) mPresenter).queryAccountDetails(UserInfoHelper.getUserId(), startDate, endDate, 0, 10);
    }

    /**
     * Fills one row from a record; amount + "" turns the number into text for setText.
     */
    protected void bindItem(BaseViewHolder helper, AccountDetailsBean item) {
        helper.setText(R.id.txt_account_detail_name, item.source_name);
        helper.setText(R.id.txt_account_detail_money, item.amount + "");
        helper.setText(R.id.txt_account_detail_time, item.flow_time);
    }

    @Override
    public void showAccountDetails(ResultListBean<AccountDetailsBean> data) {
        // Only a pending load-more appends. The first query and every query after a date pick
        // start at offset 0 and replace the whole list.
        if (loadingMore) {
            mAdapter.addData(data.data);
            finishLoadmore();
            loadingMore = false;
        } else
            mAdapter.setNewData(data.data);
        // Also fires when a load-more page comes back empty, so reaching the end of the data shows
        // the same warning.
        if (data.data.size() == 0) {
            ToastUtils.showWarning("暂无数据");
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // With 10 rows shown, pageOffset becomes 10 and loadPage asks for rows 10 to 19 with
        // pageSize 10.
        if (!loadingMore) {
            pageOffset = mAdapter.getData().size();
            loadPage();
            loadingMore = true;
        }
    }

    private void loadPage() {
        ((AccountDetailsPresenterImpl) mPresenter).queryAccountDetails(UserInfoHelper.getUserId(), startDate, endDate, pageOffset, pageSize);
    }

    @OnClick({R.id.lyt_end_time, R.id.lyt_start_time})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lyt_start_time:
                pickerTarget = 1;
                // The label view passed here comes back as v in onTimeSelect, which writes the new
                // date into it.
                timePicker.show(txtStartTime);
                break;
            case R.id.lyt_end_time:
                pickerTarget = 2;
                timePicker.show(txtEndTime);
                break;
        }
    }

    /**
     * Opens the screen with no extras; all its inputs come from UserInfoHelper and the picker.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountDetailsActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void showError(String msg) {
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);
        // Ends the load-more spinner and clears the flag so the next scroll can request the page
        // again.
        finishLoadmore();
        loadingMore = false;
    }

    /**
     * Builds the shared picker: its flags show only year, month and day, with empty unit labels,
     * and it opens on the current date.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // These local Calendars shadow the String date fields. That is why the callback reaches
        // the fields through AccountDetailsActivity.this.
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The picker range runs from January 1, 70 years back, to December 28, 70 years ahead.
        startDate.set(currentYear - 70, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, Calendar.DECEMBER, 28);
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // v is whichever label was passed to timePicker.show.
                TextView textView = (TextView) v;
                // A new start or end date re-queries from offset 0.
                if (pickerTarget == 1) {
                    AccountDetailsActivity.this.startDate = DateFormatUtil.formatDate(date);
                    textView.setText(AccountDetailsActivity.this.startDate);
                }
                if (pickerTarget == 2) {
                    AccountDetailsActivity.this.endDate = DateFormatUtil.formatDate(date);
                    textView.setText(AccountDetailsActivity.this.endDate);

                }
                ((AccountDetailsPresenterImpl) mPresenter).queryAccountDetails(UserInfoHelper.getUserId(),
                        AccountDetailsActivity.this.startDate, AccountDetailsActivity.this.endDate, 0, 10);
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
