/*
 * Accepts only entries that File.isHidden reports as not hidden.
 */
package com.zalnovia.com.common.activity.filepicker.util;

import java.io.File;
import java.io.FileFilter;

public class FilePickerFilter implements FileFilter {

    @Override
    public boolean accept(File pathName) {
        return !pathName.isHidden();
    }
}
