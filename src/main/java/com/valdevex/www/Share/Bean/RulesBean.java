package com.valdevex.www.Share.Bean;

/**
 * One long-rent fee setting: its id, the number of days and the rent, deposit and no-deductible
 * amounts.
 */
public class RulesBean {
    private String id;
    private int day_cost;
    private double single_cost;
    private double deposit_cost;
    private double no_deductible;

    public String getId() {
        return id;
    }

    public int getDay_cost() {
        return day_cost;
    }

    public double getSingle_cost() {
        return single_cost;
    }

    public double getDeposit_cost() {
        return deposit_cost;
    }

    public double getNo_deductible() {
        return no_deductible;
    }
}
