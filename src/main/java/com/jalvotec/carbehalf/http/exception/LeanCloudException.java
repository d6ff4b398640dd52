/*
 * Turns a numeric error code into a fixed Chinese message for a small set of known codes, and
 * returns the caller's message for every other code.
 */
package com.jalvotec.carbehalf.http.exception;

public class LeanCloudException {
    /**
     * Each case ends in break, so case order does not matter: getError(211, "x") gives the
     * user-not-found text, while getError(500, "x") gives back "x" unchanged.
     */
    public static String getError(int code, String message) {
        String error = message;
        switch (code) {
            case 202:
                error = "用户名已经被占用";
                break;
            case 210:
                error = "用户名和密码不匹配";
                break;
            case 211:
                error = "找不到用户";
                break;
            case 214:
                error = "此手机已经被占用";
                break;
            case 216:
                error = "未验证的邮箱地址";
                break;
            case 219:
                error = "登录失败次数超过限制，请稍候再试，或者通过忘记密码重设密码。";
                break;
            case 203:
                error = "电子邮箱地址已经被占用";
                break;
            case 204:
                error = "没有提供电子邮箱地址";
                break;
            case 137:
                error = "违反 class 中的唯一性索引约束（unique），尝试存储重复的值";
                break;
        }
        return error;
    }
}
