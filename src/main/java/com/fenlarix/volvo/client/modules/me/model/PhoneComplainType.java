/*
 * Holds one selectable code, made of an int codeId, its codeName text and an int isselected flag.
 * The presenters read lists of it from the data field of the type queries, and a single one for
 * the device type code.
 */
package com.fenlarix.volvo.client.modules.me.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class PhoneComplainType extends DataSupport implements Serializable {
    private String codeName;
    private int codeId;
    private int isselected;

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public int getIsselected() {
        return isselected;
    }

    public void setIsselected(int isselected) {
        this.isselected = isselected;
    }
}
