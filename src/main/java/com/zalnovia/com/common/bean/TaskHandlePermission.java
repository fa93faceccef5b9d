/*
 * Describes one task-handling action a user may take: its numeric type from the PERMISSION_TYPE_
 * constants, whether it is enabled, and the reason texts offered with it.
 */
package com.zalnovia.com.common.bean;

import java.util.List;

/**
 * 任务处理权限
 */
public class TaskHandlePermission {

    // 权限类型：1：关闭；2：标记未解决；3：取消；4：退回任务池；5：挂起
    public static final int PERMISSION_TYPE_CLOSE = 1;
    public static final int PERMISSION_TYPE_FAIL = 2;
    public static final int PERMISSION_TYPE_CANCEL = 3;
    public static final int PERMISSION_TYPE_RETURN_TASK_POOL = 4;
    public static final int PERMISSION_TYPE_SUSPEND = 5;

    /**
     * Expected to hold one of the PERMISSION_TYPE_ values above; the setter accepts any int.
     */
    private int mPermissionType;
    private boolean mEnabled;
    /**
     * Stays null until setReasons is called.
     */
    private List<String> mReasons;

    /**
     * Declares no members and no meta-annotations, so on its own it constrains nothing.
     */
    public @interface PermissionType {}

    public int getPermissionType() {
        return mPermissionType;
    }

    public void setPermissionType(int mPermissionType) {
        this.mPermissionType = mPermissionType;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean mEnabled) {
        this.mEnabled = mEnabled;
    }

    public List<String> getReasons() {
        return mReasons;
    }

    public void setReasons(List<String> mReasons) {
        this.mReasons = mReasons;
    }
}
