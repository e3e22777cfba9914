package com.ixvevan.client.constant;

/**
 * Codes have gaps (14-19, 21-22, 27-31, 34-99, 105-199). valueOfInt must list every constant, because
 * an unlisted code falls through to MOTION.
 */
public enum DACDevice {
    REMOTE_CTRLER(0), //    Remote control
    DOOR_SWITCH(1), //door switch
    SMOKE_TRANSDUCER(2),//Smoke sensor
    GAS_SENSOR(3),//Combustible gas sensor
    LIGHT_SWITCH(4), //Light switch
    CURTAIN(5), // Curtains
    JACK(6),
    PIR(7), //infrared alarm
    WAT(8), //water alarm
    ERG(9),
    ALARM_BEER(10),
    JCAK_HVAC(11), //    Central air conditioning
    MULTI_SWITCH(12),//Multi - channel switch
    SHUTTER_MOTOR(13),//Roller shutter
    GLASSBROKEN_SENSOR(20),//glass broken alarm
    INFRARED_SENSOR(23),//infrared alarm
    BATTERY_VALVE(24),//Battery valve
    AIRFLOW_SENSOR(25),//Air flow sensor
    CO_SENSOR(26),//carbon monoxide sensor
    MULTICTR(32),     //multidevice controller
    DOORBELL(33),//doorbell
    MOTION(100), // MOTION
    HUMAN_DETECT(101),//built-in human detection
    INNER_DOORBELL(102),//built-in doorbell button
    INNER_IRLED(103),//built-in IR light
    INNER_LIGHT(104),//built-in light
    LOW_POWER_ALARM(200),//battery low
    LOW_POWER_SHUTDOWN(201),//shut down for low battery
    UNKNOWN(-1);

    private int value;

    private DACDevice(int value) {
        this.value = value;
    }

    /**
     * return int value of the enum
     *
     * @return int
     */
    public int intValue() {
        return value;
    }

    /**
     * return enum according to the int value.
     *
     * @param value the int value of the enum
     * @return corresponding enum; for unknown values, return {@link DACDevice#MOTION}
     */
    public static DACDevice valueOfInt(int value) {
        switch (value) {
            case 0:
                return REMOTE_CTRLER;
            case 1:
                return DOOR_SWITCH;
            case 2:
                return SMOKE_TRANSDUCER;
            case 3:
                return GAS_SENSOR;
            case 4:
                return LIGHT_SWITCH;
            case 5:
                return CURTAIN;
            case 6:
                return JACK;
            case 7:
                return PIR;
            case 8:
                return WAT;
            case 9:
                return ERG;
            case 10:
                return ALARM_BEER;
            case 11:
                return JCAK_HVAC;
            case 12:
                return MULTI_SWITCH;
            case 13:
                return SHUTTER_MOTOR;
            case 20:
                return GLASSBROKEN_SENSOR;
            case 23:
                return INFRARED_SENSOR;
            case 24:
                return BATTERY_VALVE;
            case 25:
                return AIRFLOW_SENSOR;
            case 26:
                return CO_SENSOR;
            case 32:
                return MULTICTR ;
            case 33:
                return DOORBELL;
            case 101:
                return HUMAN_DETECT;
            case 102:
                return INNER_DOORBELL;
            case 103:
                return INNER_IRLED;
            case 104:
                return INNER_LIGHT;
            case 200:
                return LOW_POWER_ALARM;
            case 201:
                return LOW_POWER_SHUTDOWN;
            case -1:
                return UNKNOWN;
            // Any code without a case, for example 14 or -2, returns MOTION, the same as 100.
            // After decoding, an unknown device type cannot be told apart from MOTION.
            default:
                return MOTION;
        }
    }
}
