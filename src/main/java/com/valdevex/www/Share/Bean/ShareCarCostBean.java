/*
 * Holds eleven values exactly as they are set: total_cost is not computed from the other fields
 * here, and no setter checks its input. Numeric fields read 0 and string fields read null until
 * they are set. remainMileage and use_cen are kept as strings, unlike the other figures, so
 * callers must parse them before doing arithmetic.
 */
package com.valdevex.www.Share.Bean;

public class ShareCarCostBean {
    private int car_type;
    /**
     * no_deductible is a string both here and in StoreDetailBean, and neither class interprets it.
     */
    private String no_deductible;
    private double km_cost;
    private double cen_cost;
    private int power;
    private double single_cen;
    private String remainMileage;
    private String use_cen;
    private double single_km;
    private double use_km;
    private double total_cost;


    public int getCar_type() {
        return car_type;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public String getNo_deductible() {
        return no_deductible;
    }

    public void setNo_deductible(String no_deductible) {
        this.no_deductible = no_deductible;
    }

    public double getUse_km() {
        return use_km;
    }

    public void setUse_km(double use_km) {
        this.use_km = use_km;
    }

    public double getSingle_km() {
        return single_km;
    }

    public void setSingle_km(double single_km) {
        this.single_km = single_km;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getUse_cen() {
        return use_cen;
    }

    public void setUse_cen(String use_cen) {
        this.use_cen = use_cen;
    }

    public double getCen_cost() {
        return cen_cost;
    }

    public void setCen_cost(double cen_cost) {
        this.cen_cost = cen_cost;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getSingle_cen() {
        return single_cen;
    }

    public void setSingle_cen(double single_cen) {
        this.single_cen = single_cen;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public double getKm_cost() {
        return km_cost;
    }

    public void setKm_cost(double km_cost) {
        this.km_cost = km_cost;
    }
}
