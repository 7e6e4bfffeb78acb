/*
 * Holds one vehicle record as a flat, mutable set of private fields, each reached only through its
 * own getter and setter. No method computes anything: every setter stores its argument as given,
 * and every getter returns whatever was last stored, or the field's default (null, 0 or 0.0) if
 * nothing was. No method reads or writes any field but its own, so setters can be called in any
 * order and any number of times, with the last call winning. The same split of types runs through
 * the whole class: most values are Strings, a few are long or double primitives, and a set of
 * loosely typed Object and List<?> fields must be checked by the caller before use. The nested
 * MapBean type is empty and only gives the map field a type.
 */
package com.valdevex.www.Buy.Bean;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one that leaves every
 * field at its default. No equals, hashCode or toString is overridden either, so two instances
 * with identical field values are still unequal under equals and hash by identity, and any
 * comparison of records has to be done field by field by the caller.
 */
public class OldVechileInformation {

    /**
     * Stays null until setMap is called, so getMap on a fresh instance returns null. Because
     * MapBean declares no fields, a non-null value here carries no data beyond the fact that one
     * was set.
     */
    private MapBean map;
    /**
     * Stored exactly as passed, with no check against a set of allowed values, so any string, the
     * empty string or null is accepted here and by the ob_type field below.
     */
    private String cnd_type;
    private String ob_type;
    /**
     * The identifier is held as a String, not a number, so two ids must be compared with equals
     * rather than ==; two equal ids built separately, for example by concatenation at run time,
     * can be different objects and fail an == test.
     */
    private String id;
    private String vehicle_source_type;
    private String owned_store_id;
    private String technician_id;
    private String state;
    /**
     * Kept as text, so values with leading zeros or letters survive unchanged; nothing here
     * validates its format or its uniqueness across records.
     */
    private String vehicle_source_number;
    private String owner_name;
    /**
     * Typed as Object rather than String, so anything can be stored and the getter gives no type
     * guarantee; a caller that casts without an instanceof check gets a ClassCastException when a
     * different type was set.
     */
    private Object owner_profession;
    private String owner_prov_id;
    private String owner_city_id;
    private String owner_dict_id;
    private String owner_details_address;
    private String owner_phone;
    /**
     * A primitive long, so it is never null: an instance on which setLicensing_time was never
     * called reports 0, and a caller cannot tell that apart from an explicit 0. The class gives no
     * unit for the value and does no conversion.
     */
    private long licensing_time;
    private String licensing_prov_id;
    private String licensing_city_id;
    /**
     * Stored as a double with no range check, so negative values, NaN and infinities are accepted
     * as given. Sums of such values carry binary rounding, for example 0.1 + 0.2 yields
     * 0.30000000000000004, so exact comparisons of mileage figures are unreliable.
     */
    private double mileage;
    /**
     * Held as a String even though it reads as a count, so arithmetic needs parsing first:
     * Integer.parseInt("3") gives 3, while a non-numeric value, an empty string or null makes
     * parseInt throw NumberFormatException.
     */
    private String transfer_count;
    /**
     * This and the two end-time fields below are primitive longs, each defaulting to 0 and set
     * independently; nothing here checks them against each other or against licensing_time.
     */
    private long annual_inspection_end_time;
    private long tcl_end_time;
    private long vcl_end_time;
    private String instruction;
    /**
     * No method keeps last_modify_time at or after create_time; each setter writes only its own
     * field, so the two can be set in any order or left inconsistent, and neither is updated
     * automatically when other setters run.
     */
    private long create_time;
    private long last_modify_time;
    private String vehicle_brand_id;
    private String vehicle_serise_id;
    private String vehicle_model_id;
    private String color_custom_id;
    private String vehicle_model_custom;
    private String firm;
    private String vechile_level;
    private String engine;
    private String gearbox;
    /**
     * Unlike the String gearbox field above it, this one is an Object, so its getter needs an
     * instanceof check before any cast, and a String written to gearbox is never mirrored here.
     */
    private Object gearbox_type;
    private String length_width_height;
    private String bodywork;
    /**
     * Typed as Object although its matching maximum_speed_is_modified field is a String, so the
     * two members of that pair are read differently by callers.
     */
    private Object maximum_speed;
    private String wheelbase;
    private String trunk_volume;
    private String curb_weight;
    private String displacement;
    private String intake_form;
    private String cylinder;
    private String max_horsepower;
    private String max_torque;
    private String fuel_type;
    private String roz;
    private String oil_supply_mode;
    private String emission_standard;
    private String drive_type;
    private String front_suspension_type;
    private String rear_suspension_type;
    private String booster_type;
    private String front_brake_type;
    private String rear_brake_type;
    private String parking_brake_type;
    private String front_tyre_specification;
    private String rear_tyre_specification;
    private String main_copilot_seat_airbag;
    private String front_rear_airbag;
    private String front_rear_head_airbag;
    private String tire_pressure_monitoring_device;
    private String inside_the_control;
    /**
     * Another Object-typed feature field among String neighbours; whatever type is set is returned
     * as is, and nothing converts it to match the String-typed features around it.
     */
    private Object iso_fix;
    private String keyless_go;
    private String anti_lock_braking_system;
    private String power_sunroof;
    private String panoramic_sunroof;
    private String xenon_headlights;
    private String led_headlight;
    private String automatic_headlights;
    private String front_fog_lamps;
    private String front_rear_power_windows;
    private String rearview_mirror_electric_adjustment;
    private String rearview_mirror_heating;
    private String leather_seat;
    private String seat_heating;
    private String seat_ventilation;
    private String multifunction_steering_wheel;
    private String cruise_control;
    private String gps_navigation;
    private String reverse_sensor;
    private String rear_camera_parking_aid;
    private String air_conditioning_control_mode;
    private String vehicle_stability_control;
    /**
     * Kept as text like transfer_count, so a seat count must be parsed before comparison; as
     * Strings, "10" sorts before "9" because comparison is character by character.
     */
    private String seating_num;
    /**
     * The fields from here to vehicle_stability_control_is_modified pair by name with the feature
     * fields above, such as firm with firm_is_modified. The pairing exists only in the names:
     * setting firm does not touch firm_is_modified and the reverse, so a caller that changes one
     * side must set the other itself.
     */
    private String firm_is_modified;
    private String vechile_level_is_modified;
    private String engine_is_modified;
    private String gearbox_is_modified;
    /**
     * The only member of the is_modified block typed as Object; every other one is a String, so
     * code that loops over the flags as Strings must treat this one separately.
     */
    private Object gearbox_type_is_modified;
    private String length_width_height_is_modified;
    private String bodywork_is_modified;
    private String maximum_speed_is_modified;
    private String wheelbase_is_modified;
    private String trunk_volume_is_modified;
    private String curb_weight_is_modified;
    private String displacement_is_modified;
    private String intake_form_is_modified;
    private String cylinder_is_modified;
    private String max_horsepower_is_modified;
    private String max_torque_is_modified;
    private String fuel_type_is_modified;
    private String roz_is_modified;
    private String oil_supply_mode_is_modified;
    private String emission_standard_is_modified;
    private String drive_type_is_modified;
    private String front_suspension_type_is_modified;
    private String rear_suspension_type_is_modified;
    private String booster_type_is_modified;
    private String front_brake_type_is_modified;
    private String rear_brake_type_is_modified;
    private String parking_brake_type_is_modified;
    private String front_tyre_specification_is_modified;
    private String rear_tyre_specification_is_modified;
    private String main_copilot_seat_airbag_is_modified;
    private String front_rear_airbag_is_modified;
    private String front_rear_head_airbag_is_modified;
    private String tire_pressure_monitoring_device_is_modified;
    private String inside_the_control_is_modified;
    /**
     * A String, while its partner iso_fix is an Object, so this pair mixes types in the opposite
     * way from the maximum_speed pair.
     */
    private String iso_fix_is_modified;
    private String keyless_go_is_modified;
    private String anti_lock_braking_system_is_modified;
    private String power_sunroof_is_modified;
    private String panoramic_sunroof_is_modified;
    private String xenon_headlights_is_modified;
    private String led_headlight_is_modified;
    private String automatic_headlights_is_modified;
    private String front_fog_lamps_is_modified;
    private String front_rear_power_windows_is_modified;
    private String rearview_mirror_electric_adjustment_is_modified;
    private String rearview_mirror_heating_is_modified;
    private String leather_seat_is_modified;
    private String seat_heating_is_modified;
    private String seat_ventilation_is_modified;
    private String multifunction_steering_wheel_is_modified;
    private String cruise_control_is_modified;
    private String gps_navigation_is_modified;
    private String reverse_sensor_is_modified;
    private String rear_camera_parking_aid_is_modified;
    private String air_conditioning_control_mode_is_modified;
    private String vehicle_stability_control_is_modified;
    /**
     * Both this and new_vehicle_price are primitive doubles defaulting to 0.0 with no relation
     * enforced between them. Any ratio a caller builds from them is plain double division: 50000.0
     * / 0.0 gives Infinity and 0.0 / 0.0 gives NaN, and neither throws, so a zero price should be
     * checked first.
     */
    private double owner_quote;
    private double new_vehicle_price;
    /**
     * Another primitive long that reads 0 until set, with no link to create_time or
     * last_modify_time.
     */
    private long audit_time;
    /**
     * brand_name, series_name and model_name are Strings, while bName, mName and sName further
     * down are Objects; the two groups are separate fields and setting one never fills the other.
     */
    private String brand_name;
    private String series_name;
    private String model_name;
    /**
     * From here to owner_dict_name, most name fields are Objects, yet licensing_city_name and
     * licensing_prov_name are Strings, so the owner and licensing name pairs are read differently.
     */
    private Object store_name;
    private Object vehicle_model_name;
    private Object licensing_name_di;
    private Object owner_name_di;
    private Object owner_city_name;
    private Object owner_prov_name;
    private String licensing_city_name;
    private String licensing_prov_name;
    private Object owner_dict_name;
    /**
     * This and oper_time are Objects, not longs like the other time fields, so they can hold null
     * or values of any type and cannot be compared numerically without a cast.
     */
    private Object transaction_time;
    private Object oper_time;
    private Object user_name;
    /**
     * bugs, engines, trims and exteriors are each a bare Object; whether a collection or a single
     * value is stored is up to the caller, and reading one as a list needs an instanceof check.
     */
    private Object bugs;
    private Object engines;
    private Object trims;
    private Object exteriors;
    /**
     * Bound fields typed as Object; nothing keeps licensing_time_min at or below
     * licensing_time_max, and neither constrains the long licensing_time field.
     */
    private Object licensing_time_min;
    private Object licensing_time_max;
    private Object check_id;
    private Object order_id;
    /**
     * Its accessor pair is getCity_Name and setCity_Name; under the JavaBeans naming rule the
     * property name is decapitalized from City_Name to city_Name, which matches this field.
     */
    private Object city_Name;
    /**
     * Its accessor is getBName, and the JavaBeans rule leaves a name unchanged when its first two
     * letters are both capitals, so introspection reports a property named BName while the field
     * is bName; the same holds for mName and sName.
     */
    private Object bName;
    private Object mName;
    private Object sName;
    private String img;
    private String allBrandInfoName;
    /**
     * A wildcard list: code holding it through this type can read elements only as Object and can
     * add nothing but null, so a typed list such as a List of String passed to the setter cannot
     * be extended through the getter.
     */
    private List<?> relationModelList;
    private List<?> orderByModelList;

    /**
     * Returns the stored reference itself, so a caller that kept the MapBean it passed in sees the
     * same object here.
     */
    public MapBean getMap() {
        return map;
    }

    /**
     * Accepts null, which makes later getMap calls return null again.
     */
    public void setMap(MapBean map) {
        this.map = map;
    }

    public String getCnd_type() {
        return cnd_type;
    }

    public void setCnd_type(String cnd_type) {
        this.cnd_type = cnd_type;
    }

    public String getOb_type() {
        return ob_type;
    }

    public void setOb_type(String ob_type) {
        this.ob_type = ob_type;
    }

    /**
     * Returns null on an instance whose setId was never called, so callers must guard before using
     * the value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicle_source_type() {
        return vehicle_source_type;
    }

    public void setVehicle_source_type(String vehicle_source_type) {
        this.vehicle_source_type = vehicle_source_type;
    }

    public String getOwned_store_id() {
        return owned_store_id;
    }

    public void setOwned_store_id(String owned_store_id) {
        this.owned_store_id = owned_store_id;
    }

    public String getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(String technician_id) {
        this.technician_id = technician_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The getter hands back the stored String reference unchanged; since Strings are immutable,
     * callers cannot alter the field through it.
     */
    public String getVehicle_source_number() {
        return vehicle_source_number;
    }

    public void setVehicle_source_number(String vehicle_source_number) {
        this.vehicle_source_number = vehicle_source_number;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    /**
     * Return type is Object, so a caller wanting text should test with instanceof String before
     * casting rather than assume the type.
     */
    public Object getOwner_profession() {
        return owner_profession;
    }

    public void setOwner_profession(Object owner_profession) {
        this.owner_profession = owner_profession;
    }

    public String getOwner_prov_id() {
        return owner_prov_id;
    }

    public void setOwner_prov_id(String owner_prov_id) {
        this.owner_prov_id = owner_prov_id;
    }

    public String getOwner_city_id() {
        return owner_city_id;
    }

    public void setOwner_city_id(String owner_city_id) {
        this.owner_city_id = owner_city_id;
    }

    public String getOwner_dict_id() {
        return owner_dict_id;
    }

    public void setOwner_dict_id(String owner_dict_id) {
        this.owner_dict_id = owner_dict_id;
    }

    public String getOwner_details_address() {
        return owner_details_address;
    }

    public void setOwner_details_address(String owner_details_address) {
        this.owner_details_address = owner_details_address;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    /**
     * Returns a primitive, never null; a value of 0 means either that 0 was set or that
     * setLicensing_time was never called.
     */
    public long getLicensing_time() {
        return licensing_time;
    }

    /**
     * Takes a primitive long, so passing a null Long from boxed code throws NullPointerException
     * during unboxing before the field is written.
     */
    public void setLicensing_time(long licensing_time) {
        this.licensing_time = licensing_time;
    }

    public String getLicensing_prov_id() {
        return licensing_prov_id;
    }

    public void setLicensing_prov_id(String licensing_prov_id) {
        this.licensing_prov_id = licensing_prov_id;
    }

    public String getLicensing_city_id() {
        return licensing_city_id;
    }

    public void setLicensing_city_id(String licensing_city_id) {
        this.licensing_city_id = licensing_city_id;
    }

    /**
     * Returns exactly what was stored, including NaN or a negative value, because the setter does
     * no filtering.
     */
    public double getMileage() {
        return mileage;
    }

    /**
     * Overwrites the previous mileage with no check; calling it twice keeps only the second value.
     */
    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    /**
     * Returns text, so a caller doing arithmetic must parse it and handle both null and
     * NumberFormatException.
     */
    public String getTransfer_count() {
        return transfer_count;
    }

    public void setTransfer_count(String transfer_count) {
        this.transfer_count = transfer_count;
    }

    public long getAnnual_inspection_end_time() {
        return annual_inspection_end_time;
    }

    public void setAnnual_inspection_end_time(long annual_inspection_end_time) {
        this.annual_inspection_end_time = annual_inspection_end_time;
    }

    /**
     * Like the other end-time getters, returns 0 on an unset instance, so a check of whether an
     * end time has passed should treat 0 as missing rather than as an early time.
     */
    public long getTcl_end_time() {
        return tcl_end_time;
    }

    public void setTcl_end_time(long tcl_end_time) {
        this.tcl_end_time = tcl_end_time;
    }

    public long getVcl_end_time() {
        return vcl_end_time;
    }

    public void setVcl_end_time(long vcl_end_time) {
        this.vcl_end_time = vcl_end_time;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Reports only what setLast_modify_time last stored; no other setter refreshes it, so it does
     * not change when other fields change.
     */
    public long getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(long last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public String getVehicle_brand_id() {
        return vehicle_brand_id;
    }

    public void setVehicle_brand_id(String vehicle_brand_id) {
        this.vehicle_brand_id = vehicle_brand_id;
    }

    public String getVehicle_serise_id() {
        return vehicle_serise_id;
    }

    public void setVehicle_serise_id(String vehicle_serise_id) {
        this.vehicle_serise_id = vehicle_serise_id;
    }

    public String getVehicle_model_id() {
        return vehicle_model_id;
    }

    public void setVehicle_model_id(String vehicle_model_id) {
        this.vehicle_model_id = vehicle_model_id;
    }

    public String getColor_custom_id() {
        return color_custom_id;
    }

    public void setColor_custom_id(String color_custom_id) {
        this.color_custom_id = color_custom_id;
    }

    public String getVehicle_model_custom() {
        return vehicle_model_custom;
    }

    public void setVehicle_model_custom(String vehicle_model_custom) {
        this.vehicle_model_custom = vehicle_model_custom;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getVechile_level() {
        return vechile_level;
    }

    public void setVechile_level(String vechile_level) {
        this.vechile_level = vechile_level;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    /**
     * Return type is Object even though the neighbouring getGearbox returns String, so code
     * reading both must handle them differently.
     */
    public Object getGearbox_type() {
        return gearbox_type;
    }

    public void setGearbox_type(Object gearbox_type) {
        this.gearbox_type = gearbox_type;
    }

    public String getLength_width_height() {
        return length_width_height;
    }

    public void setLength_width_height(String length_width_height) {
        this.length_width_height = length_width_height;
    }

    public String getBodywork() {
        return bodywork;
    }

    public void setBodywork(String bodywork) {
        this.bodywork = bodywork;
    }

    /**
     * Returns the Object stored by setMaximum_speed; a numeric value set as an Integer comes back
     * as an Integer and needs a cast or instanceof check to be used as a number.
     */
    public Object getMaximum_speed() {
        return maximum_speed;
    }

    public void setMaximum_speed(Object maximum_speed) {
        this.maximum_speed = maximum_speed;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    public String getTrunk_volume() {
        return trunk_volume;
    }

    public void setTrunk_volume(String trunk_volume) {
        this.trunk_volume = trunk_volume;
    }

    public String getCurb_weight() {
        return curb_weight;
    }

    public void setCurb_weight(String curb_weight) {
        this.curb_weight = curb_weight;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getIntake_form() {
        return intake_form;
    }

    public void setIntake_form(String intake_form) {
        this.intake_form = intake_form;
    }

    public String getCylinder() {
        return cylinder;
    }

    public void setCylinder(String cylinder) {
        this.cylinder = cylinder;
    }

    public String getMax_horsepower() {
        return max_horsepower;
    }

    public void setMax_horsepower(String max_horsepower) {
        this.max_horsepower = max_horsepower;
    }

    public String getMax_torque() {
        return max_torque;
    }

    public void setMax_torque(String max_torque) {
        this.max_torque = max_torque;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getRoz() {
        return roz;
    }

    public void setRoz(String roz) {
        this.roz = roz;
    }

    public String getOil_supply_mode() {
        return oil_supply_mode;
    }

    public void setOil_supply_mode(String oil_supply_mode) {
        this.oil_supply_mode = oil_supply_mode;
    }

    public String getEmission_standard() {
        return emission_standard;
    }

    public void setEmission_standard(String emission_standard) {
        this.emission_standard = emission_standard;
    }

    public String getDrive_type() {
        return drive_type;
    }

    public void setDrive_type(String drive_type) {
        this.drive_type = drive_type;
    }

    public String getFront_suspension_type() {
        return front_suspension_type;
    }

    public void setFront_suspension_type(String front_suspension_type) {
        this.front_suspension_type = front_suspension_type;
    }

    public String getRear_suspension_type() {
        return rear_suspension_type;
    }

    public void setRear_suspension_type(String rear_suspension_type) {
        this.rear_suspension_type = rear_suspension_type;
    }

    public String getBooster_type() {
        return booster_type;
    }

    public void setBooster_type(String booster_type) {
        this.booster_type = booster_type;
    }

    public String getFront_brake_type() {
        return front_brake_type;
    }

    public void setFront_brake_type(String front_brake_type) {
        this.front_brake_type = front_brake_type;
    }

    public String getRear_brake_type() {
        return rear_brake_type;
    }

    public void setRear_brake_type(String rear_brake_type) {
        this.rear_brake_type = rear_brake_type;
    }

    public String getParking_brake_type() {
        return parking_brake_type;
    }

    public void setParking_brake_type(String parking_brake_type) {
        this.parking_brake_type = parking_brake_type;
    }

    public String getFront_tyre_specification() {
        return front_tyre_specification;
    }

    public void setFront_tyre_specification(String front_tyre_specification) {
        this.front_tyre_specification = front_tyre_specification;
    }

    public String getRear_tyre_specification() {
        return rear_tyre_specification;
    }

    public void setRear_tyre_specification(String rear_tyre_specification) {
        this.rear_tyre_specification = rear_tyre_specification;
    }

    public String getMain_copilot_seat_airbag() {
        return main_copilot_seat_airbag;
    }

    public void setMain_copilot_seat_airbag(String main_copilot_seat_airbag) {
        this.main_copilot_seat_airbag = main_copilot_seat_airbag;
    }

    public String getFront_rear_airbag() {
        return front_rear_airbag;
    }

    public void setFront_rear_airbag(String front_rear_airbag) {
        this.front_rear_airbag = front_rear_airbag;
    }

    public String getFront_rear_head_airbag() {
        return front_rear_head_airbag;
    }

    public void setFront_rear_head_airbag(String front_rear_head_airbag) {
        this.front_rear_head_airbag = front_rear_head_airbag;
    }

    public String getTire_pressure_monitoring_device() {
        return tire_pressure_monitoring_device;
    }

    public void setTire_pressure_monitoring_device(String tire_pressure_monitoring_device) {
        this.tire_pressure_monitoring_device = tire_pressure_monitoring_device;
    }

    public String getInside_the_control() {
        return inside_the_control;
    }

    public void setInside_the_control(String inside_the_control) {
        this.inside_the_control = inside_the_control;
    }

    /**
     * Returns whatever object was set, possibly of a different type from the String values
     * returned by the neighbouring feature getters.
     */
    public Object getIso_fix() {
        return iso_fix;
    }

    public void setIso_fix(Object iso_fix) {
        this.iso_fix = iso_fix;
    }

    public String getKeyless_go() {
        return keyless_go;
    }

    public void setKeyless_go(String keyless_go) {
        this.keyless_go = keyless_go;
    }

    public String getAnti_lock_braking_system() {
        return anti_lock_braking_system;
    }

    public void setAnti_lock_braking_system(String anti_lock_braking_system) {
        this.anti_lock_braking_system = anti_lock_braking_system;
    }

    public String getPower_sunroof() {
        return power_sunroof;
    }

    public void setPower_sunroof(String power_sunroof) {
        this.power_sunroof = power_sunroof;
    }

    public String getPanoramic_sunroof() {
        return panoramic_sunroof;
    }

    public void setPanoramic_sunroof(String panoramic_sunroof) {
        this.panoramic_sunroof = panoramic_sunroof;
    }

    public String getXenon_headlights() {
        return xenon_headlights;
    }

    public void setXenon_headlights(String xenon_headlights) {
        this.xenon_headlights = xenon_headlights;
    }

    public String getLed_headlight() {
        return led_headlight;
    }

    public void setLed_headlight(String led_headlight) {
        this.led_headlight = led_headlight;
    }

    public String getAutomatic_headlights() {
        return automatic_headlights;
    }

    public void setAutomatic_headlights(String automatic_headlights) {
        this.automatic_headlights = automatic_headlights;
    }

    public String getFront_fog_lamps() {
        return front_fog_lamps;
    }

    public void setFront_fog_lamps(String front_fog_lamps) {
        this.front_fog_lamps = front_fog_lamps;
    }

    public String getFront_rear_power_windows() {
        return front_rear_power_windows;
    }

    public void setFront_rear_power_windows(String front_rear_power_windows) {
        this.front_rear_power_windows = front_rear_power_windows;
    }

    public String getRearview_mirror_electric_adjustment() {
        return rearview_mirror_electric_adjustment;
    }

    public void setRearview_mirror_electric_adjustment(String rearview_mirror_electric_adjustment) {
        this.rearview_mirror_electric_adjustment = rearview_mirror_electric_adjustment;
    }

    public String getRearview_mirror_heating() {
        return rearview_mirror_heating;
    }

    public void setRearview_mirror_heating(String rearview_mirror_heating) {
        this.rearview_mirror_heating = rearview_mirror_heating;
    }

    public String getLeather_seat() {
        return leather_seat;
    }

    public void setLeather_seat(String leather_seat) {
        this.leather_seat = leather_seat;
    }

    public String getSeat_heating() {
        return seat_heating;
    }

    public void setSeat_heating(String seat_heating) {
        this.seat_heating = seat_heating;
    }

    public String getSeat_ventilation() {
        return seat_ventilation;
    }

    public void setSeat_ventilation(String seat_ventilation) {
        this.seat_ventilation = seat_ventilation;
    }

    public String getMultifunction_steering_wheel() {
        return multifunction_steering_wheel;
    }

    public void setMultifunction_steering_wheel(String multifunction_steering_wheel) {
        this.multifunction_steering_wheel = multifunction_steering_wheel;
    }

    public String getCruise_control() {
        return cruise_control;
    }

    public void setCruise_control(String cruise_control) {
        this.cruise_control = cruise_control;
    }

    public String getGps_navigation() {
        return gps_navigation;
    }

    public void setGps_navigation(String gps_navigation) {
        this.gps_navigation = gps_navigation;
    }

    public String getReverse_sensor() {
        return reverse_sensor;
    }

    public void setReverse_sensor(String reverse_sensor) {
        this.reverse_sensor = reverse_sensor;
    }

    public String getRear_camera_parking_aid() {
        return rear_camera_parking_aid;
    }

    public void setRear_camera_parking_aid(String rear_camera_parking_aid) {
        this.rear_camera_parking_aid = rear_camera_parking_aid;
    }

    public String getAir_conditioning_control_mode() {
        return air_conditioning_control_mode;
    }

    public void setAir_conditioning_control_mode(String air_conditioning_control_mode) {
        this.air_conditioning_control_mode = air_conditioning_control_mode;
    }

    public String getVehicle_stability_control() {
        return vehicle_stability_control;
    }

    public void setVehicle_stability_control(String vehicle_stability_control) {
        this.vehicle_stability_control = vehicle_stability_control;
    }

    /**
     * Returns the stored text; numeric comparison needs parsing, since string order puts "10"
     * before "9".
     */
    public String getSeating_num() {
        return seating_num;
    }

    public void setSeating_num(String seating_num) {
        this.seating_num = seating_num;
    }

    /**
     * Returns only the flag's own stored value; it does not compare firm with any earlier value,
     * so a change to firm is never reflected here unless the caller sets it.
     */
    public String getFirm_is_modified() {
        return firm_is_modified;
    }

    public void setFirm_is_modified(String firm_is_modified) {
        this.firm_is_modified = firm_is_modified;
    }

    public String getVechile_level_is_modified() {
        return vechile_level_is_modified;
    }

    public void setVechile_level_is_modified(String vechile_level_is_modified) {
        this.vechile_level_is_modified = vechile_level_is_modified;
    }

    public String getEngine_is_modified() {
        return engine_is_modified;
    }

    public void setEngine_is_modified(String engine_is_modified) {
        this.engine_is_modified = engine_is_modified;
    }

    public String getGearbox_is_modified() {
        return gearbox_is_modified;
    }

    public void setGearbox_is_modified(String gearbox_is_modified) {
        this.gearbox_is_modified = gearbox_is_modified;
    }

    /**
     * The only flag getter returning Object, so loops that read all flags as Strings need an
     * instanceof check here.
     */
    public Object getGearbox_type_is_modified() {
        return gearbox_type_is_modified;
    }

    public void setGearbox_type_is_modified(Object gearbox_type_is_modified) {
        this.gearbox_type_is_modified = gearbox_type_is_modified;
    }

    public String getLength_width_height_is_modified() {
        return length_width_height_is_modified;
    }

    public void setLength_width_height_is_modified(String length_width_height_is_modified) {
        this.length_width_height_is_modified = length_width_height_is_modified;
    }

    public String getBodywork_is_modified() {
        return bodywork_is_modified;
    }

    public void setBodywork_is_modified(String bodywork_is_modified) {
        this.bodywork_is_modified = bodywork_is_modified;
    }

    public String getMaximum_speed_is_modified() {
        return maximum_speed_is_modified;
    }

    public void setMaximum_speed_is_modified(String maximum_speed_is_modified) {
        this.maximum_speed_is_modified = maximum_speed_is_modified;
    }

    public String getWheelbase_is_modified() {
        return wheelbase_is_modified;
    }

    public void setWheelbase_is_modified(String wheelbase_is_modified) {
        this.wheelbase_is_modified = wheelbase_is_modified;
    }

    public String getTrunk_volume_is_modified() {
        return trunk_volume_is_modified;
    }

    public void setTrunk_volume_is_modified(String trunk_volume_is_modified) {
        this.trunk_volume_is_modified = trunk_volume_is_modified;
    }

    public String getCurb_weight_is_modified() {
        return curb_weight_is_modified;
    }

    public void setCurb_weight_is_modified(String curb_weight_is_modified) {
        this.curb_weight_is_modified = curb_weight_is_modified;
    }

    public String getDisplacement_is_modified() {
        return displacement_is_modified;
    }

    public void setDisplacement_is_modified(String displacement_is_modified) {
        this.displacement_is_modified = displacement_is_modified;
    }

    public String getIntake_form_is_modified() {
        return intake_form_is_modified;
    }

    public void setIntake_form_is_modified(String intake_form_is_modified) {
        this.intake_form_is_modified = intake_form_is_modified;
    }

    public String getCylinder_is_modified() {
        return cylinder_is_modified;
    }

    public void setCylinder_is_modified(String cylinder_is_modified) {
        this.cylinder_is_modified = cylinder_is_modified;
    }

    public String getMax_horsepower_is_modified() {
        return max_horsepower_is_modified;
    }

    public void setMax_horsepower_is_modified(String max_horsepower_is_modified) {
        this.max_horsepower_is_modified = max_horsepower_is_modified;
    }

    public String getMax_torque_is_modified() {
        return max_torque_is_modified;
    }

    public void setMax_torque_is_modified(String max_torque_is_modified) {
        this.max_torque_is_modified = max_torque_is_modified;
    }

    public String getFuel_type_is_modified() {
        return fuel_type_is_modified;
    }

    public void setFuel_type_is_modified(String fuel_type_is_modified) {
        this.fuel_type_is_modified = fuel_type_is_modified;
    }

    public String getRoz_is_modified() {
        return roz_is_modified;
    }

    public void setRoz_is_modified(String roz_is_modified) {
        this.roz_is_modified = roz_is_modified;
    }

    public String getOil_supply_mode_is_modified() {
        return oil_supply_mode_is_modified;
    }

    public void setOil_supply_mode_is_modified(String oil_supply_mode_is_modified) {
        this.oil_supply_mode_is_modified = oil_supply_mode_is_modified;
    }

    public String getEmission_standard_is_modified() {
        return emission_standard_is_modified;
    }

    public void setEmission_standard_is_modified(String emission_standard_is_modified) {
        this.emission_standard_is_modified = emission_standard_is_modified;
    }

    public String getDrive_type_is_modified() {
        return drive_type_is_modified;
    }

    public void setDrive_type_is_modified(String drive_type_is_modified) {
        this.drive_type_is_modified = drive_type_is_modified;
    }

    public String getFront_suspension_type_is_modified() {
        return front_suspension_type_is_modified;
    }

    public void setFront_suspension_type_is_modified(String front_suspension_type_is_modified) {
        this.front_suspension_type_is_modified = front_suspension_type_is_modified;
    }

    public String getRear_suspension_type_is_modified() {
        return rear_suspension_type_is_modified;
    }

    public void setRear_suspension_type_is_modified(String rear_suspension_type_is_modified) {
        this.rear_suspension_type_is_modified = rear_suspension_type_is_modified;
    }

    public String getBooster_type_is_modified() {
        return booster_type_is_modified;
    }

    public void setBooster_type_is_modified(String booster_type_is_modified) {
        this.booster_type_is_modified = booster_type_is_modified;
    }

    public String getFront_brake_type_is_modified() {
        return front_brake_type_is_modified;
    }

    public void setFront_brake_type_is_modified(String front_brake_type_is_modified) {
        this.front_brake_type_is_modified = front_brake_type_is_modified;
    }

    public String getRear_brake_type_is_modified() {
        return rear_brake_type_is_modified;
    }

    public void setRear_brake_type_is_modified(String rear_brake_type_is_modified) {
        this.rear_brake_type_is_modified = rear_brake_type_is_modified;
    }

    public String getParking_brake_type_is_modified() {
        return parking_brake_type_is_modified;
    }

    public void setParking_brake_type_is_modified(String parking_brake_type_is_modified) {
        this.parking_brake_type_is_modified = parking_brake_type_is_modified;
    }

    public String getFront_tyre_specification_is_modified() {
        return front_tyre_specification_is_modified;
    }

    public void setFront_tyre_specification_is_modified(String front_tyre_specification_is_modified) {
        this.front_tyre_specification_is_modified = front_tyre_specification_is_modified;
    }

    public String getRear_tyre_specification_is_modified() {
        return rear_tyre_specification_is_modified;
    }

    public void setRear_tyre_specification_is_modified(String rear_tyre_specification_is_modified) {
        this.rear_tyre_specification_is_modified = rear_tyre_specification_is_modified;
    }

    public String getMain_copilot_seat_airbag_is_modified() {
        return main_copilot_seat_airbag_is_modified;
    }

    public void setMain_copilot_seat_airbag_is_modified(String main_copilot_seat_airbag_is_modified) {
        this.main_copilot_seat_airbag_is_modified = main_copilot_seat_airbag_is_modified;
    }

    public String getFront_rear_airbag_is_modified() {
        return front_rear_airbag_is_modified;
    }

    public void setFront_rear_airbag_is_modified(String front_rear_airbag_is_modified) {
        this.front_rear_airbag_is_modified = front_rear_airbag_is_modified;
    }

    public String getFront_rear_head_airbag_is_modified() {
        return front_rear_head_airbag_is_modified;
    }

    public void setFront_rear_head_airbag_is_modified(String front_rear_head_airbag_is_modified) {
        this.front_rear_head_airbag_is_modified = front_rear_head_airbag_is_modified;
    }

    public String getTire_pressure_monitoring_device_is_modified() {
        return tire_pressure_monitoring_device_is_modified;
    }

    public void setTire_pressure_monitoring_device_is_modified(String tire_pressure_monitoring_device_is_modified) {
        this.tire_pressure_monitoring_device_is_modified = tire_pressure_monitoring_device_is_modified;
    }

    public String getInside_the_control_is_modified() {
        return inside_the_control_is_modified;
    }

    public void setInside_the_control_is_modified(String inside_the_control_is_modified) {
        this.inside_the_control_is_modified = inside_the_control_is_modified;
    }

    /**
     * Returns a String while getIso_fix returns an Object, so this flag and its feature cannot be
     * handled through one typed helper.
     */
    public String getIso_fix_is_modified() {
        return iso_fix_is_modified;
    }

    public void setIso_fix_is_modified(String iso_fix_is_modified) {
        this.iso_fix_is_modified = iso_fix_is_modified;
    }

    public String getKeyless_go_is_modified() {
        return keyless_go_is_modified;
    }

    public void setKeyless_go_is_modified(String keyless_go_is_modified) {
        this.keyless_go_is_modified = keyless_go_is_modified;
    }

    public String getAnti_lock_braking_system_is_modified() {
        return anti_lock_braking_system_is_modified;
    }

    public void setAnti_lock_braking_system_is_modified(String anti_lock_braking_system_is_modified) {
        this.anti_lock_braking_system_is_modified = anti_lock_braking_system_is_modified;
    }

    public String getPower_sunroof_is_modified() {
        return power_sunroof_is_modified;
    }

    public void setPower_sunroof_is_modified(String power_sunroof_is_modified) {
        this.power_sunroof_is_modified = power_sunroof_is_modified;
    }

    public String getPanoramic_sunroof_is_modified() {
        return panoramic_sunroof_is_modified;
    }

    public void setPanoramic_sunroof_is_modified(String panoramic_sunroof_is_modified) {
        this.panoramic_sunroof_is_modified = panoramic_sunroof_is_modified;
    }

    public String getXenon_headlights_is_modified() {
        return xenon_headlights_is_modified;
    }

    public void setXenon_headlights_is_modified(String xenon_headlights_is_modified) {
        this.xenon_headlights_is_modified = xenon_headlights_is_modified;
    }

    public String getLed_headlight_is_modified() {
        return led_headlight_is_modified;
    }

    public void setLed_headlight_is_modified(String led_headlight_is_modified) {
        this.led_headlight_is_modified = led_headlight_is_modified;
    }

    public String getAutomatic_headlights_is_modified() {
        return automatic_headlights_is_modified;
    }

    public void setAutomatic_headlights_is_modified(String automatic_headlights_is_modified) {
        this.automatic_headlights_is_modified = automatic_headlights_is_modified;
    }

    public String getFront_fog_lamps_is_modified() {
        return front_fog_lamps_is_modified;
    }

    public void setFront_fog_lamps_is_modified(String front_fog_lamps_is_modified) {
        this.front_fog_lamps_is_modified = front_fog_lamps_is_modified;
    }

    public String getFront_rear_power_windows_is_modified() {
        return front_rear_power_windows_is_modified;
    }

    public void setFront_rear_power_windows_is_modified(String front_rear_power_windows_is_modified) {
        this.front_rear_power_windows_is_modified = front_rear_power_windows_is_modified;
    }

    public String getRearview_mirror_electric_adjustment_is_modified() {
        return rearview_mirror_electric_adjustment_is_modified;
    }

    public void setRearview_mirror_electric_adjustment_is_modified(String rearview_mirror_electric_adjustment_is_modified) {
        this.rearview_mirror_electric_adjustment_is_modified = rearview_mirror_electric_adjustment_is_modified;
    }

    public String getRearview_mirror_heating_is_modified() {
        return rearview_mirror_heating_is_modified;
    }

    public void setRearview_mirror_heating_is_modified(String rearview_mirror_heating_is_modified) {
        this.rearview_mirror_heating_is_modified = rearview_mirror_heating_is_modified;
    }

    public String getLeather_seat_is_modified() {
        return leather_seat_is_modified;
    }

    public void setLeather_seat_is_modified(String leather_seat_is_modified) {
        this.leather_seat_is_modified = leather_seat_is_modified;
    }

    public String getSeat_heating_is_modified() {
        return seat_heating_is_modified;
    }

    public void setSeat_heating_is_modified(String seat_heating_is_modified) {
        this.seat_heating_is_modified = seat_heating_is_modified;
    }

    public String getSeat_ventilation_is_modified() {
        return seat_ventilation_is_modified;
    }

    public void setSeat_ventilation_is_modified(String seat_ventilation_is_modified) {
        this.seat_ventilation_is_modified = seat_ventilation_is_modified;
    }

    public String getMultifunction_steering_wheel_is_modified() {
        return multifunction_steering_wheel_is_modified;
    }

    public void setMultifunction_steering_wheel_is_modified(String multifunction_steering_wheel_is_modified) {
        this.multifunction_steering_wheel_is_modified = multifunction_steering_wheel_is_modified;
    }

    public String getCruise_control_is_modified() {
        return cruise_control_is_modified;
    }

    public void setCruise_control_is_modified(String cruise_control_is_modified) {
        this.cruise_control_is_modified = cruise_control_is_modified;
    }

    public String getGps_navigation_is_modified() {
        return gps_navigation_is_modified;
    }

    public void setGps_navigation_is_modified(String gps_navigation_is_modified) {
        this.gps_navigation_is_modified = gps_navigation_is_modified;
    }

    public String getReverse_sensor_is_modified() {
        return reverse_sensor_is_modified;
    }

    public void setReverse_sensor_is_modified(String reverse_sensor_is_modified) {
        this.reverse_sensor_is_modified = reverse_sensor_is_modified;
    }

    public String getRear_camera_parking_aid_is_modified() {
        return rear_camera_parking_aid_is_modified;
    }

    public void setRear_camera_parking_aid_is_modified(String rear_camera_parking_aid_is_modified) {
        this.rear_camera_parking_aid_is_modified = rear_camera_parking_aid_is_modified;
    }

    public String getAir_conditioning_control_mode_is_modified() {
        return air_conditioning_control_mode_is_modified;
    }

    public void setAir_conditioning_control_mode_is_modified(String air_conditioning_control_mode_is_modified) {
        this.air_conditioning_control_mode_is_modified = air_conditioning_control_mode_is_modified;
    }

    public String getVehicle_stability_control_is_modified() {
        return vehicle_stability_control_is_modified;
    }

    public void setVehicle_stability_control_is_modified(String vehicle_stability_control_is_modified) {
        this.vehicle_stability_control_is_modified = vehicle_stability_control_is_modified;
    }

    /**
     * Returns the stored double, 0.0 when never set, so a zero quote is not distinguishable from a
     * missing one.
     */
    public double getOwner_quote() {
        return owner_quote;
    }

    public void setOwner_quote(double owner_quote) {
        this.owner_quote = owner_quote;
    }

    public double getNew_vehicle_price() {
        return new_vehicle_price;
    }

    /**
     * Accepts any double, including 0.0 and negatives; divisions by the stored value later produce
     * Infinity or NaN instead of throwing.
     */
    public void setNew_vehicle_price(double new_vehicle_price) {
        this.new_vehicle_price = new_vehicle_price;
    }

    /**
     * Returns 0 when setAudit_time was never called, which callers may need to treat as missing.
     */
    public long getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(long audit_time) {
        this.audit_time = audit_time;
    }

    /**
     * Returns a String independent of getBName; a record can have one set and the other null.
     */
    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    /**
     * Typed as Object, so a name set as a String must be cast back; a different type set earlier
     * comes back as that type.
     */
    public Object getStore_name() {
        return store_name;
    }

    public void setStore_name(Object store_name) {
        this.store_name = store_name;
    }

    public Object getVehicle_model_name() {
        return vehicle_model_name;
    }

    public void setVehicle_model_name(Object vehicle_model_name) {
        this.vehicle_model_name = vehicle_model_name;
    }

    public Object getLicensing_name_di() {
        return licensing_name_di;
    }

    public void setLicensing_name_di(Object licensing_name_di) {
        this.licensing_name_di = licensing_name_di;
    }

    public Object getOwner_name_di() {
        return owner_name_di;
    }

    public void setOwner_name_di(Object owner_name_di) {
        this.owner_name_di = owner_name_di;
    }

    public Object getOwner_city_name() {
        return owner_city_name;
    }

    public void setOwner_city_name(Object owner_city_name) {
        this.owner_city_name = owner_city_name;
    }

    public Object getOwner_prov_name() {
        return owner_prov_name;
    }

    public void setOwner_prov_name(Object owner_prov_name) {
        this.owner_prov_name = owner_prov_name;
    }

    /**
     * Returns a String while getOwner_city_name returns an Object, so owner and licensing city
     * names need different handling.
     */
    public String getLicensing_city_name() {
        return licensing_city_name;
    }

    public void setLicensing_city_name(String licensing_city_name) {
        this.licensing_city_name = licensing_city_name;
    }

    public String getLicensing_prov_name() {
        return licensing_prov_name;
    }

    public void setLicensing_prov_name(String licensing_prov_name) {
        this.licensing_prov_name = licensing_prov_name;
    }

    public Object getOwner_dict_name() {
        return owner_dict_name;
    }

    public void setOwner_dict_name(Object owner_dict_name) {
        this.owner_dict_name = owner_dict_name;
    }

    /**
     * Returns an Object, so unlike the long time getters it can return null and needs a type check
     * before numeric use.
     */
    public Object getTransaction_time() {
        return transaction_time;
    }

    public void setTransaction_time(Object transaction_time) {
        this.transaction_time = transaction_time;
    }

    public Object getOper_time() {
        return oper_time;
    }

    public void setOper_time(Object oper_time) {
        this.oper_time = oper_time;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public Object getBugs() {
        return bugs;
    }

    public void setBugs(Object bugs) {
        this.bugs = bugs;
    }

    public Object getEngines() {
        return engines;
    }

    public void setEngines(Object engines) {
        this.engines = engines;
    }

    public Object getTrims() {
        return trims;
    }

    public void setTrims(Object trims) {
        this.trims = trims;
    }

    public Object getExteriors() {
        return exteriors;
    }

    public void setExteriors(Object exteriors) {
        this.exteriors = exteriors;
    }

    /**
     * Neither this getter nor getLicensing_time_max checks the pair for order; a minimum above the
     * maximum is stored and returned as set.
     */
    public Object getLicensing_time_min() {
        return licensing_time_min;
    }

    public void setLicensing_time_min(Object licensing_time_min) {
        this.licensing_time_min = licensing_time_min;
    }

    public Object getLicensing_time_max() {
        return licensing_time_max;
    }

    public void setLicensing_time_max(Object licensing_time_max) {
        this.licensing_time_max = licensing_time_max;
    }

    public Object getCheck_id() {
        return check_id;
    }

    public void setCheck_id(Object check_id) {
        this.check_id = check_id;
    }

    public Object getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Object order_id) {
        this.order_id = order_id;
    }

    /**
     * The accessor name with its underscore and capital N maps under the JavaBeans rule to
     * property city_Name, matching the field name.
     */
    public Object getCity_Name() {
        return city_Name;
    }

    public void setCity_Name(Object city_Name) {
        this.city_Name = city_Name;
    }

    /**
     * Under the JavaBeans rule this getter defines property BName, not bName, because its first
     * two letters after get are both capitals; tools matching by field name and tools matching by
     * property name see different keys.
     */
    public Object getBName() {
        return bName;
    }

    public void setBName(Object bName) {
        this.bName = bName;
    }

    /**
     * Same capitalisation rule as getBName: the bean property is MName while the field is mName.
     */
    public Object getMName() {
        return mName;
    }

    public void setMName(Object mName) {
        this.mName = mName;
    }

    /**
     * Same rule again: the bean property is SName while the field is sName.
     */
    public Object getSName() {
        return sName;
    }

    public void setSName(Object sName) {
        this.sName = sName;
    }

    /**
     * Returns the stored String with no processing; an empty string and null are both possible and
     * mean different things to callers.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAllBrandInfoName() {
        return allBrandInfoName;
    }

    public void setAllBrandInfoName(String allBrandInfoName) {
        this.allBrandInfoName = allBrandInfoName;
    }

    /**
     * Returns the stored list itself, not a copy, so clear or remove on the result changes the
     * list this bean holds and any other holder of that list sees it too.
     */
    public List<?> getRelationModelList() {
        return relationModelList;
    }

    /**
     * Stores the reference it receives without copying, so later changes by the caller to that
     * list show up through getRelationModelList; passing null makes the getter return null.
     */
    public void setRelationModelList(List<?> relationModelList) {
        this.relationModelList = relationModelList;
    }

    /**
     * Also returns the live stored list; callers that only read should not mutate it, since the
     * change reaches every holder of the same list.
     */
    public List<?> getOrderByModelList() {
        return orderByModelList;
    }

    /**
     * Accepts a list of any element type through the wildcard; the element type is lost, and reads
     * through the getter yield Object.
     */
    public void setOrderByModelList(List<?> orderByModelList) {
        this.orderByModelList = orderByModelList;
    }

    /**
     * Static, so it can be created without an outer instance as new
     * OldVechileInformation.MapBean(); it declares no members, so every instance holds no data and
     * only the default constructor and the methods inherited from Object are available.
     */
    public static class MapBean {
    }
}
