/*
 * Carries a username and password in public fields; the no-argument constructor leaves both null.
 */
package com.jalvotec.carbehalf.model.event;

public class AccountEvent{
    public String mUsername;
    public String mPassword;

    public AccountEvent(){
    }

    public AccountEvent(String username, String password){
        mUsername = username;
        mPassword = password;
    }
}
