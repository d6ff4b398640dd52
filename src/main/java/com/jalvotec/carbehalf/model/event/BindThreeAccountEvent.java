/*
 * Empty marker event reporting a successful third-party account binding; it carries no data.
 */
package com.jalvotec.carbehalf.model.event;

/**
 * Description  绑定三方账号成功事件
 */
public class BindThreeAccountEvent {
    public BindThreeAccountEvent() {
    }

}
