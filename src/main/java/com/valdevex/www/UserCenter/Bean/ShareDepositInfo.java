package com.valdevex.www.UserCenter.Bean;

/**
 * The share deposit: car_rental is what is still to pay, share_rental the least deposit and
 * customer_rental what the user has.
 */
public class ShareDepositInfo {
    private double car_rental;
    private double share_rental;
    private double customer_rental;

    public double getCar_rental() {
        return car_rental;
    }

    public double getShare_rental() {
        return share_rental;
    }

    public double getCustomer_rental() {
        return customer_rental;
    }
}
