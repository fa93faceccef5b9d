/*
 * Sorts folders ahead of regular files, then sorts by name ignoring case. For example, folder "b"
 * comes before "A.txt", and "a.txt" comes before "B.txt".
 */
package com.zalnovia.com.common.activity.filepicker.util;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File o1, File o2) {
        if (o1 == o2) {
            return 0;
        } else if (o1.isDirectory() && o2.isFile()) {
            return -1;
        } else if (o1.isFile() && o2.isDirectory()) {
            return 1;
        } else {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }
}
