/*
 * A persisted module record (id, name, icon, reserve price) stored through Realm. Its realmGet$
 * and realmSet$ accessors read and write the public fields directly and satisfy
 * ModuleRealmInterface.
 */
package com.jalvotec.carbehalf.model.bean;

import io.realm.annotations.PrimaryKey;

import unnamed.ModuleRealmInterface;
import unnamed.RealmBaseObject;
import unnamed.RealmObjectContextHolder;

public class ModuleBean extends RealmBaseObject implements ModuleRealmInterface {

    /**
     * Realm primary key, so each stored ModuleBean needs a distinct id.
     */
    @PrimaryKey
    public int id;

    public String module_name;
    public String module_icon;
    public int reserve_price;

    /**
     * The cast and context injection run only when the runtime instance is a
     * RealmObjectContextHolder; other instances skip them and keep their plain field values.
     */
    public ModuleBean() {
        if (this instanceof RealmObjectContextHolder) {
            ((RealmObjectContextHolder) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$module_name() {
        return module_name;
    }

    @Override
    public String realmGet$module_icon() {
        return module_icon;
    }

    @Override
    public int realmGet$reserve_price() {
        return reserve_price;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$module_name(String module_name) {
        this.module_name = module_name;
    }

    @Override
    public void realmSet$module_icon(String module_icon) {
        this.module_icon = module_icon;
    }

    @Override
    public void realmSet$reserve_price(int reserve_price) {
        this.reserve_price = reserve_price;
    }
}
