/*
 * Wraps one BaseReadHistory record under the read_log field.
 */
package com.valvadex.com.model;

public class ReadLogHistory {
    public   BaseReadHistory read_log;
    public BaseReadHistory getRead_log() {
        return read_log;
    }

    public void setRead_log(BaseReadHistory read_log) {
        this.read_log = read_log;
    }
}
