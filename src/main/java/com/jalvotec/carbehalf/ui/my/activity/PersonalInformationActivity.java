/*
 * Lets the user view and edit their profile: avatar, nickname, sex, birthday and location, with
 * the phone number shown but changed on another screen. onCreate asks the presenter for the data,
 * and showPersonalData stores it as originalData and fills the views. Every edit, whether typed,
 * picked from a sheet or chosen in the date picker, re-runs isDataChanged, which enables the save
 * button only while the shown values differ from originalData. saveInfo and onActivityResult send
 * changes through the presenter behind a progress dialog, and showUpdateResult or showError hides
 * it again.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.rallavel.library.widget.RoundImageView;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.PersonalDataBean;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.widget.CustomEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import com.bigkoo.alertview.OnItemClickListener;
import unnamed.PictureUtils;
import unnamed.DateFormatUtil;
import unnamed.ImageLoader2;
import com.zhihu.matisse.Matisse;
import unnamed.Logger;
import unnamed.PersonalDataPresenter;
import unnamed.PersonalDataContract;
import unnamed.RequestBodies;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jakewharton.rxbinding2.widget.RxTextView;
import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.bigkoo.pickerview.TimePickerView;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

public class PersonalInformationActivity extends ToolbarActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.img_avatar)
    RoundImageView mImgAvatar;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.edt_nickname)
    CustomEditText mEdtNickname;
    @BindView(R.id.txt_sex)
    TextView mTxtSex;
    @BindView(R.id.txt_birthday)
    TextView mTxtBirthday;
    @BindView(R.id.edt_location)
    CustomEditText mEdtLocation;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Stays null until showPersonalData runs. Until then isDataChanged returns false and saveInfo
     * refuses to send.
     */
    private PersonalDataBean originalData;
    /**
     * These four fields hold the trimmed view values from the last isDataChanged run made while
     * data was loaded. saveInfo sends them as they are and does not re-read the views.
     */
    private String nickname;
    private String sex;
    private String birthday;
    private String location;
    private String avatarUrl;
    // 选择生日的日期弹框
    private TimePickerView datePicker;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initEventAndData() {
        // The picker is built once here and then reused for every tap on the birthday row.
        initDatePicker();
    }

    /**
     * 监听昵称和地点字段的变化
     */
    private void observeInputChanges() {
        // The text-change stream also emits once when subscribed, so the save button's state is
        // set as soon as this runs, and it is false while originalData is null. Every change
        // re-checks the whole form, not just this field.
        Disposable disposableNickName = RxTextView.afterTextChangeEvents(mEdtNickname)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        mBtnSave.setEnabled(isDataChanged());
                    }
                });
        // The subscription is handed to mPresenter through addDisposable instead of being stored
        // on the activity.
        mPresenter.addDisposable(disposableNickName);

        Disposable disposablePlace = RxTextView.afterTextChangeEvents(mEdtLocation)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        mBtnSave.setEnabled(isDataChanged());
                    }
                });
        mPresenter.addDisposable(disposablePlace);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading and watching begin only after super.onCreate because both use mPresenter and the
        // bound views. The loaded data arrives later through showPersonalData.
        mPresenter.loadPersonalData(UserInfoHelper.getUserId());
        observeInputChanges();
    }

    /**
     * 数据是否有改变
     */
    private boolean isDataChanged() {
        if (originalData != null) {
            // Each value is trimmed before the comparison, and the fields are updated as a side
            // effect, which is what saveInfo later sends.
            nickname = mEdtNickname.getText().toString().trim();
            sex = mTxtSex.getText().toString().trim();
            birthday = mTxtBirthday.getText().toString().trim();
            location = mEdtLocation.getText().toString().trim();

            // The check compares the two beans' toString output, so it covers exactly the fields
            // that toString prints.
            PersonalDataBean bean = new PersonalDataBean();
            bean.nick_name = nickname;
            bean.sex = sex;
            bean.brithday = birthday;
            bean.native_place = location;
            return !bean.toString().equals(originalData.toString());
        }
        return false;
    }

    /**
     * 初始化选择时间的日期选择器
     */
    private void initDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//当前时间
        //设置起始时间
        Calendar startDate = Calendar.getInstance();//起始时间
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // With a current year Y, birthdays range from 1 January of Y-70 to 28 December of Y.
        startDate.set(year - 70, Calendar.JANUARY, 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();//终止时间
        endDate.set(year, Calendar.DECEMBER, 28);

        //时间选择器
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view passed to datePicker.show, which is mTxtBirthday for the only
                // caller, so the cast holds.
                TextView textView = (TextView) v;
                textView.setText(DateFormatUtil.formatDate(date));
                // 出生时间改变，触发数据改变事件
                mBtnSave.setEnabled(isDataChanged());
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

    @Override
    public void showError(String msg) {
        // Hides the progress dialog shown by saveInfo or onActivityResult, so a failed request
        // does not leave it open.
        Logger.logDefault(msg);
        ToastUtils.showFailure(msg);
        hideDialog();
    }

    //接受选择的图片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code handed to PictureUtils.pickPicture in onViewClicked. A cancelled
        // pick, or any other request, is ignored here.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Only the first selected path is used, and it is sent as the multipart field
            // head_img.
            avatarUrl = Matisse.obtainPathResult(data).get(0);
            MultipartBody.Part avatar = RequestBodies.createPart("head_img", avatarUrl);
            mPresenter.uploadAvatar(UserInfoHelper.getUserId(),avatar);
            // The dialog opens after the upload is requested and closes in showUpdateResult or
            // showError.
            showDialog();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.lyt_avatar, R.id.lyt_phone, R.id.lyt_sex, R.id.lyt_birthday, R.id.btn_save})
    public void onViewClicked(View view) {
        // Clicks from the five bound ids arrive here. The avatar and sex rows open action sheets,
        // the birthday row opens the date picker, the phone row opens another screen, and save
        // submits the form.
        switch (view.getId()) {
            case R.id.lyt_avatar:
                // 选择相册
                new AlertView("更改头像", null, "取消", null, new String[]{"从相册中选择"},
                        this,
                        AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemSelect(Object o, int position) {
                        // Position 0 is the only item. The picker opens only when all three
                        // permissions are granted; a denial warns, and an error does nothing.
                        if (position == 0) {
                            RxPermissions rxPermissions = new RxPermissions(PersonalInformationActivity.this);
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // Request code 23 matches the check in
                                                // onActivityResult, where the chosen path is read.
                                                PictureUtils.pickPicture(PersonalInformationActivity.this, 1, 23);
                                            } else {
                                                ToastUtils.showWarning("需要相应的权限");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        }
                    }
                }).show();
                break;
            case R.id.lyt_sex:
                // 选择性别
                final String[] sexOptions = {"男", "女", "保密"};
                // sexOptions is final so the listener below can index it. The chosen label is
                // written to mTxtSex as shown text, and that text is what isDataChanged reads and
                // saveInfo sends.
                new AlertView(null, null, "取消", null, sexOptions,
                        this,
                        AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemSelect(Object o, int position) {
                        // Negative positions are ignored. Any other position indexes into sexOptions.
                        if (position >= 0) {
                            mTxtSex.setText(sexOptions[position]);
                            mBtnSave.setEnabled(isDataChanged());
                        }
                    }
                }).show();
                break;
            case R.id.lyt_birthday:
                // 选择生日
                datePicker.show(mTxtBirthday);
                break;
            case R.id.lyt_phone:
                // The phone number cannot be edited on this screen; the change happens in
                // ChangeMobilePhoneActivity.
                ChangeMobilePhoneActivity.start(this);
                break;
            case R.id.btn_save:
                // 保存修改
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // Without loaded data the four fields are still null, because isDataChanged fills them
        // only after originalData is set.
        if (originalData == null) {
            ToastUtils.showFailure("没有你的信息");
            return;
        }
        // The keys use the bean's field names, moblie_no and brithday included. The phone number
        // comes from its view, and the rest come from the fields last set by isDataChanged.
        Map<String, Object> map = new HashMap();
        map.put("id", UserInfoHelper.getUserId());
        map.put("moblie_no", mTxtPhone.getText().toString().trim());
        map.put("nick_name", nickname);
        map.put("sex", sex);
        map.put("brithday", birthday);
        map.put("native_place", location);
        // The dialog stays open until showUpdateResult or showError runs.
        showDialog();
        mPresenter.editPersonal(map);
    }

    @Override
    public void showPersonalData(PersonalDataBean bean) {
        // The bean is stored as the baseline before the blanks below are replaced. The same object
        // is then changed in place, so originalData also ends up holding the empty strings.
        originalData = bean;
        // avatarUrl points at the server copy here. After a new image is picked it holds the local
        // path, and showUpdateResult reloads from that.
        avatarUrl = "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + bean.head_img;
        ImageLoader2.load(this,avatarUrl,R.mipmap.ic_avatar,R.mipmap.ic_avatar,mImgAvatar);
        // Empty or null values become "", so the baseline holds the same empty strings that
        // isDataChanged reads back from blank views.
        if (TextUtils.isEmpty(bean.nick_name)) bean.nick_name = "";
        if (TextUtils.isEmpty(bean.sex)) bean.sex = "";
        if (TextUtils.isEmpty(bean.brithday)) bean.brithday = "";
        if (TextUtils.isEmpty(bean.native_place)) bean.native_place = "";
        mTxtPhone.setText(TextUtils.isEmpty(bean.moblie_no) ? "" : bean.moblie_no);
        // Setting these texts fires the watchers from observeInputChanges, which re-run
        // isDataChanged against the new baseline.
        mEdtNickname.setText(bean.nick_name);
        mTxtSex.setText(bean.sex);
        mTxtBirthday.setText(bean.brithday);
        mEdtLocation.setText(bean.native_place);
    }

    @Override
    public void showCertification(CertificationBean bean) {
    }

    @Override
    public void showUpdateResult(boolean isSuccess, String msg) {
        // The dialog is hidden before either branch, so neither a failure nor a success leaves it
        // open.
        hideDialog();
        Logger.logMessage(msg);
        if (!isSuccess) {
            ToastUtils.showFailure(msg);
            return;
        }
        ToastUtils.showSuccess("保存成功");
        // 数据改变更新ui
        ImageLoader2.load(this,avatarUrl,R.mipmap.ic_avatar,R.mipmap.ic_avatar,mImgAvatar);
        // After a save the data is read back, so it counts as the loaded data again.
        // RefreshEvent(4) tells other screens to reload.
        mBtnSave.setEnabled(false);
        mPresenter.loadPersonalData(UserInfoHelper.getUserId());
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_MyFragment));
    }

}
