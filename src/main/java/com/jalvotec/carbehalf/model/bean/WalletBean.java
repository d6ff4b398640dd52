/*
 * Holds a wallet's balance and rental amount, both as strings.
 */
package com.jalvotec.carbehalf.model.bean;

public class WalletBean {
    public String balance;
    public String rental;

}
