package unnamed;

/** Stand-in for the accessors Realm generates for ModuleBean (ModuleBeanRealmProxyInterface). */
public interface ModuleRealmInterface {
    int realmGet$id();

    String realmGet$module_name();

    void realmSet$module_name(String value);

    String realmGet$module_icon();

    void realmSet$module_icon(String value);

    int realmGet$reserve_price();

    void realmSet$reserve_price(int value);
}
