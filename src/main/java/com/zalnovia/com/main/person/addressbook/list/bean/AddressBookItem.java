/*
 * Represents one address book entry that carries a type code along with a user and a department,
 * either of which may be null. It can be passed in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.zalnovia.com.main.person.addressbook.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressBookItem implements Parcelable {

  public static final int TYPE_DEPARTMENT = 2;

  public static final int TYPE_USER = 1;

  /**
   * Source-only retention, so lint checks the allowed values where the annotation is used and
   * nothing is kept at runtime.
   */
  @IntDef({TYPE_DEPARTMENT, TYPE_USER})
  @Retention(RetentionPolicy.SOURCE)
  @interface AddressBookItemType {
  }

  private int mType;

  private User mUser;

  private Department mDepartment;

  public AddressBookItem() {
  }

  /**
   * Reads the type, then the user, then the department, which is the order writeToParcel writes
   * them.
   */
  protected AddressBookItem(Parcel in) {
    mType = in.readInt();
    mUser = in.readParcelable(User.class.getClassLoader());
    mDepartment = in.readParcelable(Department.class.getClassLoader());
  }

  public static final Creator<AddressBookItem> CREATOR = new Creator<AddressBookItem>() {
    @Override
    public AddressBookItem createFromParcel(Parcel in) {
      return new AddressBookItem(in);
    }

    @Override
    public AddressBookItem[] newArray(int size) {
      return new AddressBookItem[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are held, so 0 is returned.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mType);
    // writeParcelable writes a null marker when the user is null, and readParcelable then gives
    // null back.
    dest.writeParcelable(mUser, flags);
    dest.writeParcelable(mDepartment, flags);
  }

  public int getType() {
    return mType;
  }

  public void setType(int type) {
    mType = type;
  }

  public User getUser() {
    return mUser;
  }

  public void setUser(User user) {
    mUser = user;
  }

  public Department getDepartment() {
    return mDepartment;
  }

  public void setDepartment(Department department) {
    mDepartment = department;
  }
}
