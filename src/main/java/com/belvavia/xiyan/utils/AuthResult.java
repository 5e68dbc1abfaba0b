package com.belvavia.xiyan.utils;

import java.util.Map;

/**
 * Reads the result map that Alipay's PayTask.payV2 returns: resultStatus, and result_code from
 * the "key=value&key=value" string under result.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        for (String pair : rawResult.get("result").split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) {
                    // Drop surrounding quotes, as in result_code="200".
                    resultCode = resultCode.replaceAll("^\"|\"$", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
