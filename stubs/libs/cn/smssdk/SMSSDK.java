/*
 * Plain stand-in for SMSSDK (cn.smssdk.SMSSDK), written for this build; it is not the library and
 * sends no SMS. It answers as the service does, on the main thread, to the handlers the app has
 * registered: the supported countries come from the small table below (zone code and the pattern a
 * phone number must match); a request for a verify code is answered "sent" when the number fits
 * its zone's pattern, else with the service's error 603 (bad number) or 604 (zone not served).
 * Whether a code typed in is right is for the app's cloud (its stand-in) to say, as in the
 * service, where the cloud checks the code: a code "sent" is handed to the CodeSender that the host
 * stand-in sets (it has its cloud issue the code, which a test then reads there); with none set, no
 * code goes anywhere.
 */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SMSSDK {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final String ANY_NUMBER = "^\\d{4,15}$";

    /** id, name, zone code, mobile country code, pattern of a phone number. */
    private static final String[][] COUNTRIES = {
            {"1", "Australia", "61", "505", ANY_NUMBER},
            {"2", "Brazil", "55", "724", ANY_NUMBER},
            {"3", "Canada", "1", "302", ANY_NUMBER},
            {"42", "China", "86", "460", "^1\\d{10}$"},
            {"4", "France", "33", "208", ANY_NUMBER},
            {"5", "Germany", "49", "262", ANY_NUMBER},
            {"6", "Hong Kong", "852", "454", ANY_NUMBER},
            {"7", "India", "91", "404", ANY_NUMBER},
            {"8", "Indonesia", "62", "510", ANY_NUMBER},
            {"9", "Italy", "39", "222", ANY_NUMBER},
            {"10", "Japan", "81", "440", ANY_NUMBER},
            {"11", "Korea", "82", "450", ANY_NUMBER},
            {"12", "Macao", "853", "455", ANY_NUMBER},
            {"13", "Malaysia", "60", "502", ANY_NUMBER},
            {"14", "Mexico", "52", "334", ANY_NUMBER},
            {"15", "Netherlands", "31", "204", ANY_NUMBER},
            {"16", "New Zealand", "64", "530", ANY_NUMBER},
            {"17", "Philippines", "63", "515", ANY_NUMBER},
            {"18", "Russia", "7", "250", ANY_NUMBER},
            {"19", "Singapore", "65", "525", ANY_NUMBER},
            {"20", "Spain", "34", "214", ANY_NUMBER},
            {"21", "Taiwan", "886", "466", ANY_NUMBER},
            {"22", "Thailand", "66", "520", ANY_NUMBER},
            {"23", "United Kingdom", "44", "234", ANY_NUMBER},
            {"24", "United States", "1", "310", ANY_NUMBER},
            {"25", "Vietnam", "84", "452", ANY_NUMBER},
    };

    private static final List<EventHandler> handlers = new ArrayList<>();

    /** Delivers a verify code to zone/phone and returns it; set by the host stand-in. */
    public interface CodeSender {
        String send(String zone, String phone);
    }

    private static CodeSender codeSender;

    public static void setCodeSender(CodeSender sender) {
        codeSender = sender;
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
        handler.onRegister();
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /** Answers with a list of maps holding "zone" and "rule", one per country served. */
    public static void getSupportedCountries() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            HashMap<String, Object> entry = new HashMap<>();
            entry.put("zone", country[2]);
            entry.put("rule", country[4]);
            list.add(entry);
        }
        deliver(EVENT_GET_SUPPORTED_COUNTRIES, RESULT_COMPLETE, list);
    }

    /** zone is the code without "+", e.g. "86". */
    public static void getVerificationCode(String zone, String phone) {
        String rule = null;
        for (String[] country : COUNTRIES) {
            if (country[2].equals(zone)) {
                rule = country[4];
                break;
            }
        }
        if (rule == null) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":604,\"detail\":\"This zone is not served\"}"));
        } else if (phone == null || !phone.matches(rule)) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":603,\"detail\":\"The phone number is not valid\"}"));
        } else {
            if (codeSender != null) {
                codeSender.send(zone, phone);
            }
            // false: a code was sent (not a "smart" verification without a code).
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
        }
    }

    /** {name, zone code, id} of the country with this id, or null. */
    public static String[] getCountry(String id) {
        for (String[] country : COUNTRIES) {
            if (country[0].equals(id)) {
                return new String[]{country[1], country[2], country[0]};
            }
        }
        return null;
    }

    /** {name, zone code, id} of the country of this mobile network code ("46000" -> China), or null. */
    public static String[] getCountryByMCC(String mcc) {
        if (mcc == null || mcc.length() < 3) {
            return null;
        }
        for (String[] country : COUNTRIES) {
            if (country[3].equals(mcc.substring(0, 3))) {
                return new String[]{country[1], country[2], country[0]};
            }
        }
        return null;
    }

    /** The countries as {name, zone code, id}, grouped under the first letter of the name. */
    public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
        HashMap<Character, ArrayList<String[]>> groups = new HashMap<>();
        for (String[] country : COUNTRIES) {
            char letter = Character.toUpperCase(country[1].charAt(0));
            ArrayList<String[]> group = groups.get(letter);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(letter, group);
            }
            group.add(new String[]{country[1], country[2], country[0]});
        }
        return groups;
    }

    private static void deliver(final int event, final int result, final Object data) {
        final List<EventHandler> targets;
        synchronized (handlers) {
            targets = new ArrayList<>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
