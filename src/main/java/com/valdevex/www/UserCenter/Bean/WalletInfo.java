package com.valdevex.www.UserCenter.Bean;

import java.util.List;

/**
 * The user's wallet: balance, lease and share deposits, points, whether the balance can be
 * withdrawn (balance_type true hides it), the recharge notice and the reminder lines.
 */
public class WalletInfo {
    private double balance;
    private double sxcDeposit;
    private double shareDeposit;
    private int integral;
    private boolean balance_type;
    private String balance_message;
    private List<String> pointOut;

    public double getBalance() {
        return balance;
    }

    public double getSxcDeposit() {
        return sxcDeposit;
    }

    public double getShareDeposit() {
        return shareDeposit;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isBalance_type() {
        return balance_type;
    }

    public String getBalance_message() {
        return balance_message;
    }

    public List<String> getPointOut() {
        return pointOut;
    }
}
