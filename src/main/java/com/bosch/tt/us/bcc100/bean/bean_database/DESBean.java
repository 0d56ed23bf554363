/*
 * Persists a single string field, key, through LitePal's DataSupport base class.
 */
package com.bosch.tt.us.bcc100.bean.bean_database;

import org.litepal.crud.DataSupport;

public class DESBean extends DataSupport {
    public String key;
}
