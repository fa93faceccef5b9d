/*
 * Plain mutable holder for a contract query: a field index, a client id and a type, each read and
 * written through its own getter and setter with no checks.
 */
package com.zalnovia.com.main.home.client.contract.list.bean;

public class ContractQueryParam {
    private int mFieldIndex;
    private String mClientId;
    private String mType;

    public int getFieldIndex() {
        return mFieldIndex;
    }

    public void setFieldIndex(int fieldIndex) {
        mFieldIndex = fieldIndex;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
