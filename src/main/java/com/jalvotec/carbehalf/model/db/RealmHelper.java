/*
 * Opens one Realm database file in the constructor and keeps that single instance for storing and
 * reading splash records and module records. Each insert writes the whole list in one transaction,
 * and each query copies every stored record of its type into a new ArrayList. The instance stays
 * open for the helper's lifetime, so closeRealm must follow the last insert or query, and
 * isCloseRealm lets a caller check first.
 */
package com.jalvotec.carbehalf.model.db;

import android.content.Context;

import com.jalvotec.carbehalf.model.bean.ModuleBean;
import com.jalvotec.carbehalf.model.bean.Splash;

import java.util.ArrayList;
import java.util.List;

import unnamed.Realm;
import unnamed.RealmConfiguration;
import unnamed.RealmResults;

public class RealmHelper {

    /**
     * 数据库文件的名称
     */
    private static final String DB_NAME = "CarBehalf.realm";
    private Realm mRealm;

    /**
     * 构造函数在这里将RealmConfiguration设置或者Realm调用init()初始化
     *
     * @param context 上下文
     */
    public RealmHelper(Context context) {
        // Realm.init must run before getInstance; with deleteRealmIfMigrationNeeded, a changed
        // model schema wipes the stored file instead of migrating it.
        Realm.init(context);
        mRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .name(DB_NAME)
                        .build()
        );
    }

    /**
     * 判断realm是否关闭
     *
     * @return true关闭，false没有关闭
     */
    public boolean isCloseRealm() {
        return mRealm.isClosed();
    }

    /**
     * 关闭realm
     */
    public void closeRealm() {
        mRealm.close();
    }

    /**
     * 新增/更新
     */
    public void insertSplash(List<Splash> splashes) {
        mRealm.beginTransaction();
        // Records whose primary key is already stored are overwritten; the rest are added.
        mRealm.copyToRealmOrUpdate(splashes);
        mRealm.commitTransaction();
    }

    /**
     * 境界内所有数据，获取RealmResults
     */
    public List<Splash> querySplashes() {
        RealmResults<Splash> allRealmResult = mRealm.where(Splash.class).findAll();
        List<Splash> allResult = new ArrayList<>();
        // An empty table gives an empty list, never null.
        allResult.addAll(allRealmResult);
        return allResult;
    }

    /**
     * 新增/更新
     */
    public void insertModule(List<ModuleBean> moduleBeans) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(moduleBeans);
        mRealm.commitTransaction();
    }

    /**
     * 境界内所有数据，获取RealmResults
     */
    public List<ModuleBean> queryModules() {
        RealmResults<ModuleBean> allRealmResult = mRealm.where(ModuleBean.class).findAll();
        List<ModuleBean> allResult = new ArrayList<>();
        allResult.addAll(allRealmResult);
        return allResult;
    }
}
