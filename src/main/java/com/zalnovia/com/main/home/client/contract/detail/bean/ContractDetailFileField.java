package com.zalnovia.com.main.home.client.contract.detail.bean;

import android.os.Parcel;

/**
 * Attachment field. The files themselves live on the contract (Contract.getFiles), which both the
 * detail and the edit rows show, so the field carries only the base definition.
 */
public class ContractDetailFileField extends ContractDetailBaseField {

    public ContractDetailFileField() {

    }

    /**
     * Reads only the base fields, because writeToParcel is not overridden here. Adding a field
     * needs both changed together.
     */
    public ContractDetailFileField(Parcel in) {
        super(in);
    }
}
