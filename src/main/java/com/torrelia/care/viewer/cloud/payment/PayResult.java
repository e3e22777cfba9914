/*
 * Holds the outcome string of a payment call. The string is split on ';' into key={value} fields
 * for resultStatus, result and memo. The private parseSign method can then pull the sign value out
 * of the '&'-separated result text.
 */
package com.torrelia.care.viewer.cloud.payment;

import android.text.TextUtils;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String sign;

    public void parse(String s) {
        // A null or empty string leaves all fields as they were.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        String[] resultParams = s.split(";");

        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = extractField(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = extractField(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = extractField(resultParam, "memo");
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    private String extractField(String data, String key) {
        key = key + "={";
        // Returns the text between "key={" and the last '}'; for "memo={ok}" it returns "ok".
        return data.substring(data.indexOf(key) + key.length(), data.lastIndexOf("}"));
    }

    /**
     * Extracts the sign value from the result.
     *
     * @see #sign
     */
    private void parseSign() {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String sResult = result;

        // The result text is a list of key="value" pairs joined by '&', the same layout
        // AlipayPayment builds.
        String[] resultParams = sResult.split("&");

        if (resultParams == null) {
            return;
        }

        for (String resultParam : resultParams) {
            if (resultParam.startsWith("sign=")) {
                // Skips the 6 characters of sign=" and the closing quote, so sign="abc" gives abc.
                sign = resultParam.substring(6, resultParam.length() - 1);
                break;
            }
        }

    }

    public String getResultStatus() {
            return resultStatus;
        }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    /**
     * Lets a caller set the status directly without calling parse.
     */
    public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
    }
};
